/*
 * Screen for filing a quick repair work order. The user picks a work order type, walks down the
 * area, tower, unit and house pickers to choose a room, types details, attaches a photo and
 * submits. On create, the screen asks the presenter for repair types, the building tree and all
 * houses. The view callbacks fill parallel lists of beans and display names. One ChooseTypeDialog
 * shows each list, and onItemClick uses the dialog's type to record the choice, narrow the next
 * level and open it. Submitting copies the chosen numbers, the text and the image path into the
 * presenter.
 */
package com.dalsazo.pmanagement.activity.main.fast;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.dialog.ChooseTypeDialog;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.pmanagement.entity.HouseBean;
import com.dalsazo.pmanagement.entity.RepairTypeBean;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.UriUtils;
import com.dalsazo.resid.listener.OnItemClickListener3;
import com.dalsazo.resid.image.ImageLoadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FastSumbitActivity extends BaseActivity<FastSubmitPresenter> implements FastSubmitView, OnItemClickListener3 {
    @BindView(R.id.ed_info)
    EditText mEd_info;
    @BindView(R.id.tv_type)
    TextView mTv_type;
    @BindView(R.id.layout_house)
    ViewGroup mLayout_house;
    @BindView(R.id.tv_house)
    TextView mTv_house;
    @BindView(R.id.tv_person)
    TextView mTv_person;
    @BindView(R.id.tv_phone)
    TextView mTv_phone;
    @BindView(R.id.layout_type)
    ViewGroup mLayout_type;
    @BindView(R.id.layout_person)
    ViewGroup mLayout_person;
    @BindView(R.id.img_load)
    ImageView mImg_load;
    @BindView(R.id.layout_phone)
    ViewGroup mLayout_phone;
    @BindView(R.id.tv_community)
    TextView mTv_community;
    @BindView(R.id.layout_community)
    ViewGroup mLayout_comm;

    /**
     * Built up across the picker chain and started afresh whenever an area is picked. For example,
     * area "A", tower "3", unit "2" and house "101" give "A-3栋-2单元-101".
     */
    private StringBuilder locationBuilder;
    /**
     * 区
     */
    private List<BuildingBean> areaBeans = new ArrayList<>();
    /**
     * Each names list stays index-aligned with its bean list, because the dialog's click position
     * is used to index the beans.
     */
    private List<String> areaNames = new ArrayList<>();
    /**
     * 栋
     */
    private List<BuildingBean> towerBeans = new ArrayList<>();
    private List<String> towerNames = new ArrayList<>();
    /**
     * 单元
     */
    private List<BuildingBean> unitBeans = new ArrayList<>();
    private List<String> unitNames = new ArrayList<>();
    /**
     * 户室
     */
    private List<BuildingBean> houseBeans = new ArrayList<>();
    private List<String> houseNames = new ArrayList<>();
    /**
     * 所有户室
     */
    private List<HouseBean> houses = new ArrayList<>();
    /**
     * 工单类型
     */
    private List<RepairTypeBean> repairTypes = new ArrayList<>();
    private List<String> repairTypeNames = new ArrayList<>();

    private String imagePath;
    /**
     * 选择框
     */
    private ChooseTypeDialog chooseTypeDialog;
    /**
     * Both stay -1 until chosen, and the presenter treats -1 as a missing type or house.
     */
    private int serviceNumber = -1;
    private int houseNumber = -1;

    /**
     * The building query comes before the house query because the first opens the loading dialog
     * and only the second one's callbacks close it.
     */
    private void loadData() {
        getPresenter().loadRepairTypes();
        getPresenter().loadBuildings();
        getPresenter().loadHouses();
    }

    /**
     * Sorts the list in place by the numeric value of each name, so "2" comes before "10". Every
     * name must parse as an int, otherwise Integer.valueOf throws NumberFormatException.
     */
    private void sortBuildings(List<BuildingBean> buildingBeans) {
        Collections.sort(buildingBeans, new Comparator<BuildingBean>() {
            @Override
            public int compare(BuildingBean t1, BuildingBean t2) {
                int num1 = Integer.valueOf(t1.getName());
                int num2 = Integer.valueOf(t2.getName());
                return Integer.valueOf(num1).compareTo(num2);
            }
        });
    }

    private void submit() {
        // The presenter validates these values. A -1 number, empty text or no image path makes it
        // show a prompt instead of posting.
        getPresenter().setRepairParams(serviceNumber, mEd_info.getText().toString(), imagePath, houseNumber);
        getPresenter().submit();
    }

    private void toggleCommunityLayout(boolean flag){
        // true shows the community row in place of the house picker, for the internal type that
        // needs no room.
        if(flag){
            mLayout_comm.setVisibility(View.VISIBLE);
            mLayout_house.setVisibility(View.GONE);
        }else{
            mLayout_comm.setVisibility(View.GONE);
            mLayout_house.setVisibility(View.VISIBLE);
        }
    }

    private void loadHousesForUnit(BuildingBean unitBean) {
        houseBeans.clear();
        houseNames.clear();
        int buildingAreaNumber = unitBean.getBuildingAreaNumber();
        int buildingNumber = unitBean.getBuildingNumber();
        int unitNumber = unitBean.getBuildUnitNumber();
        // Keeps only the houses whose area, building and unit numbers all equal the chosen unit's.
        // HouseBean entries are read as BuildingBean here.
        for (BuildingBean houseBean : houses) {
            if (buildingAreaNumber == houseBean.getBuildingAreaNumber() && buildingNumber == houseBean.getBuildingNumber() && unitNumber == houseBean.getBuildUnitNumber()) {
                houseBeans.add(houseBean);
            }
        }
        if (houseBeans != null && houseBeans.size() > 0) {
            // The sort happens before the names are rebuilt, so names and beans share the same
            // order.
            sortBuildings(houseBeans);
        }
        for (BuildingBean houseBean : houseBeans) {
            houseNames.add(houseBean.getName());
        }
    }

    private void showPhoto(String path) {
        // The stored path is what submit uploads. The preview is a center-cropped bitmap in the
        // upload slot.
        imagePath = path;
        com.bumptech.glide.RequestBuilder builder = Glide.with(this)
                .asBitmap();
        builder.load(path);
        ((com.bumptech.glide.RequestBuilder) builder.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new ImageLoadListener(this)))
                .into(mImg_load);
    }

    /**
     * One dialog instance is created on first use and reused for every level. type picks the title
     * and items: 0 work order type, 1 area, 2 tower, 3 unit, 4 house. The same type comes back in
     * onItemClick.
     */
    private void showChooseDialog(int type, String selectedItem) {
        // Created on first use, with this activity as its click listener.
        if (chooseTypeDialog == null) {
            chooseTypeDialog = new ChooseTypeDialog(this);
            chooseTypeDialog.setListener(this);
        }
        if (chooseTypeDialog != null) {
            chooseTypeDialog.setType(type);
            chooseTypeDialog.setSelectedItem(selectedItem);
            chooseTypeDialog.show();
            // A type outside 0 to 4 leaves the title as 0 and the items as null.
            int titleResId = 0;
            List<String> datas = null;
            switch (type) {
                case 0:
                    titleResId = R.string.text_workorder_type_title;
                    datas = repairTypeNames;
                    break;
                case 1:
                    datas = areaNames;
                    titleResId = R.string.text_sumbit_region_title;
                    break;
                case 2:
                    datas = towerNames;
                    titleResId = R.string.text_sumbit_tung_title;
                    break;
                case 3:
                    datas = unitNames;
                    titleResId = R.string.text_sumbit_unit_title;
                    break;
                case 4:
                    datas = houseNames;
                    titleResId = R.string.text_sumbit_house_title;
                    break;
            }
            chooseTypeDialog.setTitle(titleResId);
            chooseTypeDialog.setItems(datas);
        }
    }

    private void loadTowers(int areaNumber) {
        towerBeans.clear();
        towerNames.clear();
        // Takes the children of every area whose number matches the chosen one. These become the
        // tower level.
        for (BuildingBean buildingBean : areaBeans) {
            if (areaNumber == buildingBean.getBuildingAreaNumber()) {
                List<BuildingBean> buildingBeans = buildingBean.getChildren();
                towerBeans.addAll(buildingBeans);
            }
        }
        for (BuildingBean buildingBean : towerBeans) {
            towerNames.add(buildingBean.getName());
        }
    }

    private void loadUnits(int towerNumber) {
        unitBeans.clear();
        unitNames.clear();
        // Takes the children of every tower whose building number matches the chosen one. These
        // become the unit level.
        for (BuildingBean buildingBean : towerBeans) {
            if (towerNumber == buildingBean.getBuildingNumber()) {
                List<BuildingBean> buildingBeans = buildingBean.getChildren();
                unitBeans.addAll(buildingBeans);
            }
        }
        for (BuildingBean buildingBean : unitBeans) {
            unitNames.add(buildingBean.getName());
        }
    }

    private void initView() {
        // Shows the reporter's name, phone number and community from the stored settings.
        mTv_person.setText(AppSettings.getName2());
        mTv_phone.setText(AppSettings.getPhoneNumber2());
        mTv_community.setText(AppSettings.getCommunityName2());
    }

    @OnClick({R.id.img_load, R.id.layout_type, R.id.btn_sumbit, R.id.layout_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_type:
                // The current type label is passed so the dialog can mark it as selected. The
                // house row always starts the chain again at the area level.
                showChooseDialog(0, mTv_type.getText().toString());
                break;
            case R.id.layout_house:
                showChooseDialog(1, null);
                break;
            case R.id.img_load:
                new PhotoDialog(this).show();
                break;
            case R.id.btn_sumbit:
                submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_sumbit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is requested before the user can open any picker. Until the replies arrive, the
        // picker lists are empty.
        loadData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog, which holds this activity as its listener.
        chooseTypeDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == 4) {// 相机拍照
            String photoPath = CameraUtils.getPhotoPath();
            String compressImage = ImageUtils.compressImage(photoPath, true);
            CameraUtils.clearPhotoPath();
            showPhoto(compressImage);
        } else if (data == null) {
            return;
        } else if (requestCode == 10) {// 获取相册图片
            Uri uri = data.getData();
            String wayPath = UriUtils.getPath(this, uri);
            File imgFile = new File(wayPath);
            // Size in KB. Files above 1024 KB are compressed first: 1,572,864 bytes is 1536 KB and
            // gets compressed, while a 900 KB file is used as it is.
            long size = imgFile.length() / 1024;
            if (size > 1024) {
                String compressImage = ImageUtils.compressImage(wayPath, false);
                showPhoto(compressImage);
            } else {
                showPhoto(wayPath);
            }
        }
    }


    @Override
    public FastSubmitPresenter createPresenter() {
        return new FastSubmitPresenter(this);
    }

    @Override
    public void onItemClick(int position, Object value, int type) {
        // type is the level the dialog was opened for, and position indexes the matching bean
        // list.
        if (type == 0) {
            // Position 0 is the internal type added in showRepairTypes, whose service number is 0.
            serviceNumber = repairTypes.get(position).getServiceNumber();
            mTv_type.setText(value.toString());
            // The test compares the displayed title, so the house picker is hidden for any entry
            // titled like the added internal one.
            toggleCommunityLayout(value.toString().equals("内部工单"));
        } else if (type == 1) {
            locationBuilder = new StringBuilder();
            locationBuilder.append(value.toString());
            // The chosen area's number narrows the tower list, and the tower dialog opens right
            // away.
            int areaNumber = areaBeans.get(position).getBuildingAreaNumber();
            loadTowers(areaNumber);
            showChooseDialog(2, null);
        } else if (type == 2) {
            // Each later level appends a separator, its value and a unit word to the location
            // started at the area level.
            locationBuilder.append("-");
            locationBuilder.append(value.toString());
            locationBuilder.append("栋");
            int number = towerBeans.get(position).getBuildingNumber();
            loadUnits(number);
            showChooseDialog(3, null);
        } else if (type == 3) {
            locationBuilder.append("-");
            locationBuilder.append(value.toString());
            locationBuilder.append("单元");
            BuildingBean unitBean = this.unitBeans.get(position);
            loadHousesForUnit(unitBean);
            showChooseDialog(4, null);
        } else if (type == 4) {
            locationBuilder.append("-");
            locationBuilder.append(value.toString());
            mTv_house.setText(locationBuilder.toString());
            // houseNumber is set only when the last level is picked, so leaving the chain midway
            // keeps the previous value.
            houseNumber = houseBeans.get(position).getHouseNumber();
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(this, "提交成功", -1);
        // Closes the screen after a successful submission.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg, -1);
    }

    @Override
    public void showBuildings(List<BuildingBean> buildingBeans) {
        areaBeans.clear();
        areaNames.clear();
        // The tree's top level is the areas. Towers and units are reached later through each
        // node's children.
        if (buildingBeans != null && buildingBeans.size() > 0) {
            areaBeans.addAll(buildingBeans);
        }
        for (BuildingBean buildingBean : areaBeans) {
            areaNames.add(buildingBean.getName());
        }
    }

    @Override
    public void showHouses(List<HouseBean> houses) {
        // Replaces the full house list that loadHousesForUnit filters for each chosen unit.
        this.houses.clear();
        this.houses.addAll(houses);
    }

    @Override
    public void showRepairTypes(List<RepairTypeBean> types) {
        repairTypes.clear();
        repairTypeNames.clear();
        // The internal entry is added first, but only when the server returned at least one type.
        // An empty or null reply leaves the type picker empty.
        if(types != null && types.size() > 0){
            RepairTypeBean typeBean = new RepairTypeBean();//添加内部工单
            typeBean.setServiceNumber(0);
            typeBean.setTitle("内部工单");
            repairTypes.add(typeBean);
            repairTypes.addAll(types);
        }
        for (RepairTypeBean type : repairTypes) {
            repairTypeNames.add(type.getTitle());
        }

    }
}
