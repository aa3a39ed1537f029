/*
 * Shows a drop-down list of buildings under an anchor view and reports which one the user taps.
 * The constructor inflates the layout, which holds the list and a background image, and makes a
 * row tap dismiss the popup and pass the position, the building and the constructor's selectType
 * to the selection listener. setBuildings fills the adapter and then highlights the row whose name
 * equals currentName. showDropDown reveals the background image only when there are buildings, and
 * both dismissal paths hide it again.
 */
package com.dalsazo.pmanagement.activity.main.meter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.adapter.BuildingListAdapter;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.resid.listener.OnItemClickListener3;

import java.util.List;

public class BuildingSpinnerPopup extends PopupWindow {
    /**
     * Called on every row tap once set; while it is null a tap only dismisses the popup.
     */
    private OnItemClickListener3 selectionListener;
    /**
     * The list last given to setBuildings; the click handler reads from it by row position, so it
     * must be the same list the adapter shows.
     */
    private List<BuildingBean> buildings;
    private BuildingListAdapter adapter;
    private ListView listView;
    private View contentView;
    /**
     * Shown by showDropDown when the list is non-empty, hidden by dismissPopup and by onDismiss.
     */
    private ImageView imgBg;
    /**
     * Compared with each building's getName in setBuildings to choose the highlighted row.
     */
    private String currentName;

    @SuppressLint("WrongConstant")
    public BuildingSpinnerPopup(MeterActivity activity, String currentName, final int selectType) {
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow_spinner, null);
        imgBg = contentView.findViewById(R.id.img_bg);
        this.currentName = currentName;
        //设置PopupWindow的View
        this.setContentView(contentView);
        //设置PopupWindow弹窗宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹窗的高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        //背景透明化
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
        // A dismissal that does not go through dismissPopup, such as the back key, still reaches
        // this callback, so the background is hidden here too.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                imgBg.setVisibility(View.GONE);
            }
        });

        this.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        adapter = new BuildingListAdapter<>(activity);
        listView = contentView.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the listener runs, so the listener always sees it
                // already dismissed.
                dismissPopup();
                if (selectionListener !=null){
                    selectionListener.onItemClick(position, buildings.get(position), selectType);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    public void dismissPopup(){
        this.dismiss();
        imgBg.setVisibility(View.GONE);
    }
    /**
     * The highlight runs in a posted Runnable, after the list view has taken the new items. Every
     * matching index is selected in turn, so with two buildings of the same name the later one
     * stays highlighted; with no match setSelectedPosition is never called.
     */
    public void setBuildings(final List<BuildingBean> buildings) {
        this.buildings = buildings;
        adapter.setItems(buildings);
        adapter.notifyDataSetChanged();
        listView.post(new Runnable() {
            @Override
            public void run() {
                // Highlight the entry whose name matches the current selection
                for (int i = 0; i < buildings.size(); i++) {
                    if (currentName.equals(buildings.get(i).getName())) {
                        adapter.setSelectedPosition(i);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void setSelectionListener(OnItemClickListener3 l) {
        selectionListener = l;
    }

    /**
     * Does nothing while the popup is already open. With a null or empty list the popup still
     * opens, but without the background image.
     */
    public void showDropDown(View anchor) {
        if (!isShowing()) {
            this.showAsDropDown(anchor);
            if (this.buildings != null && this.buildings.size() >0){
                imgBg.setVisibility(View.VISIBLE);
            }
        }
    }
}
