/*
 * Shows a PDF bundled in the app's assets under a title bar with a back button. start packs the
 * title and asset path into the Intent. onCreate reads them back in initData, then hands the path
 * to the PDFView in initPdfView. The back button only finishes the activity.
 */
package com.dalsazo.pmanagement.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;

public class PDFActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.pv_contain)
    PDFView pvContain;
    private String title;
    private String filePath;

    /**
     * Pages are swiped horizontally starting from page 0. Double-tap is off, and no password or
     * scroll handle is set. The load and page-change listeners do nothing.
     */
    private void initPdfView() {
        pvContain.fromAsset(filePath)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(false)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }

    /**
     * The extra keys "title" and "filePath" must match those read in initData, or the activity
     * receives nulls.
     */
    public static void start(Activity activity,String title,String path){
        Intent intent = new Intent(activity,PDFActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("filePath",path);
        activity.startActivity(intent);
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        filePath = getIntent().getStringExtra("filePath");
        tvTitleName.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initPdfView because initPdfView reads the filePath set there.
        initData();
        initPdfView();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
