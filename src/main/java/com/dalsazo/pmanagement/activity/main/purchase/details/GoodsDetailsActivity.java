/*
 * Shows one goods item passed in through the intent and lets the user pick a specification and a
 * count before adding it to the purchase cart. onCreate reads the GoodsBean. initView then fills
 * the banner, price, name, supplier, stock and HTML remark, and initAdapter lists the item's specs
 * in a wrapping flexbox grid. The spec panel starts hidden and opens from the add-to-cart button.
 * Spec taps set selectedSpec, while the +/- buttons and the input dialog change the count text,
 * which is the sole store of the chosen count. Remark images download on background tasks and
 * refresh the remark text as each one arrives.
 */
package com.dalsazo.pmanagement.activity.main.purchase.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hacknife.carouselbanner.CarouselBanner;
import com.dalsazo.resid.image.ImageLoadListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.purchase.GoodsCartHelper;
import com.dalsazo.pmanagement.activity.main.purchase.PurChaseCartActivity;
import com.dalsazo.pmanagement.adapter.SpecAdapter;
import com.dalsazo.pmanagement.dialog.InputDialog;
import com.dalsazo.pmanagement.entity.GoodsBean;
import com.dalsazo.pmanagement.entity.SpecBean;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both the count input dialog and the spec list, so both callbacks
 * change this activity's state directly.
 */
public class GoodsDetailsActivity extends BaseActivity implements InputDialog.OnInputListener, SpecAdapter.OnSpecSelectListener {

    @BindView(R.id.banner)
    CarouselBanner banner;
    @BindView(R.id.tv_current)
    TextView mTv_current;               // 当前图片位置
    @BindView(R.id.tv_total)
    TextView mTv_total;                 // 图片总数
    @BindView(R.id.layout_price)
    ViewGroup mLayout_price;            // 商品价格
    @BindView(R.id.layout_price1)
    ViewGroup mLayout_price1;           // 物品规格窗口中的价格
    @BindView(R.id.tv_name)
    TextView mTv_name;                  // 商品名称
    @BindView(R.id.tv_supplier)
    TextView mTv_supplier;              // 供应商名称
    @BindView(R.id.tv_stock)
    TextView mTv_stock;                 // 库存
    @BindView(R.id.tv_remark)
    TextView mTv_remarks;               // 商品备注
    @BindView(R.id.layout_spec)
    ViewGroup mLayout_spec;
    @BindView(R.id.img_small)
    ImageView mImg_small;               // 物品规格中的图标主图
    @BindView(R.id.tv_choose_count)
    TextView mTv_choose_count;          // 物品规格窗口中的已选个数
    @BindView(R.id.rv_spec)
    RecyclerView recyclerView;          // 物品规格列表
    @BindView(R.id.tv_ok)
    TextView mTv_OK;                    // 物品规格窗口中的确定按钮

    /**
     * Created in initAdapter; it holds the goods' spec list and reports taps back through
     * onSpecSelect.
     */
    private SpecAdapter specAdapter;
    // 已选规格
    private SpecBean selectedSpec;
    // goods 对象
    private GoodsBean goods;
    // 图片链接
    private List<String> imageUrls = new ArrayList<>();
    // 库存
    private int mStock = 0;

    /**
     * The count is read back from the count TextView, so the cart receives whatever that view
     * shows. The spec name is the spec key, and the one caller runs this only after checking that
     * selectedSpec is non-null.
     */
    private void addToPurchaseCart() {
        int chooseCount = Integer.valueOf(mTv_choose_count.getText().toString());
        GoodsCartHelper.addGoodsToCart(goods, selectedSpec.getName(), chooseCount);
    }

    @Override
    public void onInputConfirmed(int index, String input) {
        // Empty input is refused with the same minimum-stock message that setChooseCount shows for
        // zero, and the shown count stays as it was. A count too large for an int is ignored.
        if (StringUtils.isEmpty(input)) {
            ToastUtils.showResToast(this, R.string.text_min_stock, -1);
            return;
        }
        try {
            setChooseCount(Integer.valueOf(input));
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * 获取已选商品个数
     * @return 已选商品个数
     */
    private int getChooseCount() {
        String s = mTv_choose_count.getText().toString();
        int chooseCount;
        // An empty count text is treated as 1. So the first '+' on a blank field writes 2, and the
        // first '-' gives 0, which setChooseCount refuses.
        if (StringUtils.isNotEmpty(s)) {
            chooseCount = Integer.valueOf(s).intValue();
        } else {
            chooseCount = 1;
        }
        return chooseCount;
    }

    /**
     * 点击 spec 时处理
     * @param pos 位置
     * @param object 规格对象
     */
    @Override
    public void onSpecSelect(int pos, Object object) {
        // The tapped spec stays selected until another one is tapped; the dialog_add_purchase
        // click checks it for null before adding anything to the cart.
        selectedSpec = (SpecBean) object;
    }

    @Override
    public void onBackPressed() {
        // 如果商品规格选择可见，先隐藏
        if (mLayout_spec.getVisibility() == View.VISIBLE) {
            mLayout_spec.setVisibility(View.GONE);
            // Returning before super keeps the activity open, so the first back press only closes
            // the panel and a second one finishes the page.
            return;
        }

        super.onBackPressed();
    }

    /**
     * 打开采购车页面
     */
    private void openPurchaseCart() {
        startActivity(new Intent(this, PurChaseCartActivity.class));
    }

    /**
     * 用 recycler view 展示商品规格
     */
    private void initAdapter() {
        // 初始化适配器并赋值
        specAdapter = new SpecAdapter(this);
        // Without goods the adapter gets no data and the spec grid stays empty, but it is still
        // attached below.
        if (goods != null) {
            specAdapter.setData(goods.getSpecList());
        }

        // 初始化布局管理器并赋值
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        // A row direction with wrapping and a left start lets spec chips of differing widths flow
        // onto as many lines as they need.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(specAdapter);
        // 设置选择监听
        specAdapter.setOnSpecSelectListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * 给页面上的内容赋值
     */
    private void initView() {
        // All page content depends on goods. When the intent carries none, every view keeps its
        // layout default, including the spec panel's visibility.
        if (goods != null) {
            // 从 goods 中获取图片集并把图片总数显示到页面上
            imageUrls = goods.getImgList();
            // The total is written before the image check, so an item with no images shows 0 and
            // the current-position text is left unset.
            mTv_total.setText("" + imageUrls.size());
            // 设置价格
            ((TextView) mLayout_price.findViewById(R.id.tv_price)).setText(String.valueOf(goods.getPrice()));
            ((TextView) mLayout_price1.findViewById(R.id.tv_price)).setText(String.valueOf(goods.getPrice()));
            // 名称
            mTv_name.setText(goods.getName());
            // 供应商
            mTv_supplier.setText(goods.getSupplierName());
            // 库存
            mStock = goods.getNumber();
            mTv_stock.setText(String.valueOf(mStock));
            // 如果有图片，用 Glide 在规格窗口中加载小图片
            if (imageUrls != null && imageUrls.size() != 0) {
                // The first image URL also serves as the thumbnail in the spec panel,
                // center-cropped to fill mImg_small.
                RequestBuilder<?> requestBuilder = Glide.with(this).asBitmap();
                requestBuilder.load(imageUrls.get(0));
                requestBuilder.transform(new CenterCrop(), new ImageLoadListener(this)
                    ).into(mImg_small);
                // 在 CarouselBanner 控件中显示图片
                banner.initBanner(imageUrls);
                // 设置当前预览图片位置
                mTv_current.setText("1");
            }
            // 默认先隐藏规格选择布局
            mLayout_spec.setVisibility(View.GONE);
            // 设置 carouse 控件的 item 变换监听，每滑动一次，就更新一次待显示的当前数字
            banner.setOnCarouselItemChangeListener(new com.hacknife.carouselbanner.interfaces.OnCarouselItemChangeListener() {
                @Override
                public void onItemChange(int i) {
                    // The banner reports a zero-based index, so item 0 shows as "1", matching the
                    // initial text set above.
                    mTv_current.setText("" + (i + 1));
                }
            });
            // 用 ImageGetter 在获取备注文字时把图片一起获取
            Html.ImageGetter imageGetter = new RemarkImageGetter();
            // Each img tag in the remark HTML calls RemarkImageGetter.getDrawable, which returns
            // an empty placeholder at once; the pictures fill in later through ImageLoadTask.
            Spanned ss = Html.fromHtml(goods.getRemark(), imageGetter, null);
            mTv_remarks.setGravity(Gravity.CENTER_HORIZONTAL);
            mTv_remarks.setText(ss);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 从 intent 中获取 goods 对象
        goods = (GoodsBean) getIntent().getSerializableExtra("data");
        // 给页面上的内容赋值
        initView();
        // 初始化规格列表
        initAdapter();
    }

    /**
     * One handler serves six views, and the view id picks the action.
     */
    @OnClick({R.id.tv_choose_count, R.id.layout_add_purchase, R.id.layout_purchase, R.id.dialog_add_purchase, R.id.btn_add, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_count:
                // 点击已选个数，弹出输入框
                new InputDialog(this, this, mTv_choose_count.getText().toString(), -1).show();
                break;
            case R.id.btn_add:
                // 点击规格窗口中的‘+’
                setChooseCount(getChooseCount() + 1);
                break;
            case R.id.btn_sub:
                // 点击规格窗口中的‘-’
                setChooseCount(getChooseCount() - 1);
                break;
            case R.id.layout_add_purchase:
                // 点击 ‘添加到采购车’
                mLayout_spec.setVisibility(View.VISIBLE);
                // The OK label is set only if a spec was picked earlier; otherwise the button
                // keeps its layout text.
                if (selectedSpec != null) {
                    mTv_OK.setText(R.string.ok);
                }
                break;
            case R.id.dialog_add_purchase:
                // 点击 规格选择窗口中的‘添加到采购车’
                if (selectedSpec != null) {
                    mLayout_spec.setVisibility(View.GONE);
                    ToastUtils.showResToast(this, R.string.text_add_goods_purchase_cart, -1);
                    addToPurchaseCart();
                } else {
                    ToastUtils.showResToast(this, R.string.text_choose_goods_spec, -1);
                }
                break;
            case R.id.layout_purchase:
                // 点击《采购车按钮》
                openPurchaseCart();
                break;
        }
    }

    /**
     * 设置商品选择数目
     * @param n 数目
     */
    private void setChooseCount(int n) {
        // Zero is the one value refused here. Every other value, including one typed into the
        // input dialog, is written to the text that getChooseCount and addToPurchaseCart read
        // back.
        if (n == 0) {
            ToastUtils.showResToast(this, R.string.text_min_stock, -1);
            return;
        }
        mTv_choose_count.setText("" + n);
    }

    /**
     * 加载 imageGetter
     * <br/>Html.fromHtml()使用ImageGetter标签在加载界面时用于处理图片，
     * 这里要注意的是， ImageGetter 的作用是获取资源, 并不直接显示
     */
    private final class RemarkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // A LevelListDrawable starts with no levels, so it draws nothing until ImageLoadTask
            // adds the bitmap at level 1. Html keeps this same object in the span, which is why it
            // can be filled in after fromHtml returns.
            LevelListDrawable drawable = new LevelListDrawable();
            // One task is started per image, and each download runs off the UI thread.
            new ImageLoadTask().execute(source, drawable);
            return drawable;
        }
    }

    /**
     *  异步获取图片
     */
    private final class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask makes the background write
         * visible to the UI-thread callback.
         */
        private LevelListDrawable mDrawable;

        /**
         * 获取网络图片
         * @param params[0] URL 链接
         * @param params[1] LevelListDrawable
         * @return Bitmap 对象
         */
        @Override
        protected Bitmap doInBackground(Object... params) {
            // params must be exactly a String URL followed by the LevelListDrawable, in the order
            // RemarkImageGetter passes them.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];

            // Each failure is printed and falls through to return null, which onPostExecute treats
            // as no image, so the placeholder stays empty.
            try {
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("GoodsDetailsActivity", "" + e);
            } return null;
        }

        /**
         * 在 UI 线程中
         * @param bitmap 图片对象
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // With a null bitmap nothing changes, and the remark text keeps the empty placeholder.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // A Drawable's bounds start at zero size, so setting them to the bitmap's pixel
                // size is what gives the span its real dimensions.
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out again, so the span picks
                // up the new size and the image appears.
                CharSequence t = mTv_remarks.getText();
                mTv_remarks.setText(t);
            }
        }
    }

}
