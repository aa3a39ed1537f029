/*
 * Screen for recording one meter reading for one house. The user picks a meter kind (the water,
 * electric or gas layout, held in meterType as 8, 7 or 9). A house is then chosen either through
 * cascading region, tung, unit and room popups or from a searchable house list, and the presenter
 * returns that house's last record for the kind. Buildings and houses are requested in onCreate
 * and kept in regions and houses; tungs, units and rooms are rebuilt from them as each level is
 * picked, and the *Selected flags decide which selector layouts are enabled. On submit, usage is
 * computed as current minus last reading and sent with the remarks and an optional photo path.
 */
package com.dalsazo.pmanagement.activity.main.meter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.adapter.HouseAdapter;
import com.dalsazo.pmanagement.dialog.PhotoDialog;
import com.dalsazo.pmanagement.dialog.ShowImageDialog;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.pmanagement.entity.HouseBean;
import com.dalsazo.pmanagement.entity.InputRecordBean;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.DateUtils;
import com.dalsazo.pmanagement.utils.ImageUtils;
import com.dalsazo.pmanagement.utils.KeyboardUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.pmanagement.utils.UriUtils;
import com.dalsazo.resid.listener.OnItemClickListener3;
import com.dalsazo.resid.image.ImageLoadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Popup picks arrive through this class's own onItemClick; the house list uses a separate
 * anonymous listener that calls selectHouse.
 */
public class MeterActivity extends BaseActivity<MeterPresenter> implements MeterView, OnItemClickListener3 {
    @BindView(R.id.layout_region)
    ViewGroup mLayout_region;
    @BindView(R.id.layout_tung)
    ViewGroup mLayout_tung;
    @BindView(R.id.layout_unit)
    ViewGroup mLayout_unit;
    @BindView(R.id.layout_number)
    ViewGroup mLayout_number;
    @BindView(R.id.layout_water)
    ViewGroup mLayout_water;
    @BindView(R.id.layout_electric)
    ViewGroup mLayout_electric;
    @BindView(R.id.layout_gas)
    ViewGroup mLayout_gas;

    @BindView(R.id.rc_allhouse)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_meter)
    EditText mEd_meter;
    @BindView(R.id.tv_meter_last_reading)
    TextView mTv_starttime;
    @BindView(R.id.tv_meter_current_reading)
    TextView mTv_endtime;
    @BindView(R.id.tv_meter_last)
    TextView mTv_endPoint;
    @BindView(R.id.tv_meter_current)
    EditText mEd_currentPoint;
    @BindView(R.id.ed_meter)
    EditText mEd_remarks;
    @BindView(R.id.btn_sumbit)
    Button mBtn_sumbit;

    @BindView(R.id.tv_region)
    TextView mTv_region;
    @BindView(R.id.tv_tung)
    TextView mTv_tung;
    @BindView(R.id.tv_unit)
    TextView mTv_unit;
    @BindView(R.id.tv_number)
    TextView mTv_number;

    @BindView(R.id.loadImage)
    ImageView loadImage;
    @BindView(R.id.img_delete)
    ImageView imgdelete;

    //结构类型改变，同时houseNumber和建筑数据等需要重置
    //结构类型不变，houseNumber不需要重置。

    private String photoPath;

    /**
     * Filled by showBuildings; each region's children become tungs in loadTungs.
     */
    private List<BuildingBean> regions = new ArrayList<>();
    /**
     * Rebuilt by loadTungs from the children of the region with the matching area number.
     */
    private List<BuildingBean> tungs = new ArrayList<>();
    /**
     * Rebuilt by loadUnits from tungs, so it is only current after loadTungs has run.
     */
    private List<BuildingBean> units = new ArrayList<>();
    /**
     * Houses of the chosen unit, sorted by name; filled by filterRooms.
     */
    private List<BuildingBean> rooms = new ArrayList<>();
    //query houseBean basic list
    private List<HouseBean> houses = new ArrayList<>();
    /**
     * Last record returned by the presenter for the chosen house and meter kind; null means there
     * is none.
     */
    private InputRecordBean inputRecord;

    /**
     * Chosen room's house number, or -1 after resetNumber; sent as text on submit.
     */
    private int houseNumber;

    /**
     * Starts at 8 to match the water layout that initView selects first.
     */
    private int meterType = 8;
    private HouseAdapter adapter;
    /**
     * Each of these four holds either a picked raw name or the placeholder text written by its
     * reset method.
     */
    private String number;
    private String region;
    private String tung;
    private String unit;

    /**
     * Read only by updateLayoutEnabled to enable each selector after the level above it is chosen.
     */
    private boolean regionSelected = false;
    private boolean tungSelected = false;
    private boolean unitSelected = false;


    /**
     * Results come back asynchronously through showBuildings and showHouses.
     */
    private void initData() {
        getPresenter().loadBuildings();
        getPresenter().loadHouses();
    }

    private void selectLayout(View view) {
        clearLayoutSelection();
        view.setSelected(true);
    }

    /**
     * Returns early if any of the three meter layouts is not bound yet.
     */
    private void clearLayoutSelection() {
        if (mLayout_water == null || mLayout_electric == null || mLayout_gas == null) {
            return;
        }
        mLayout_water.setSelected(false);
        mLayout_electric.setSelected(false);
        mLayout_gas.setSelected(false);
    }

    /**
     * resetNumber also clears the readings, remarks and photo, and the final call disables every
     * selector below region.
     */
    private void resetSelections() {
        resetRegion();
        resetTung();
        resetUnit();
        resetNumber();
        updateLayoutEnabled();
    }

    /**
     * Clearing mEd_currentPoint fires its watcher, which disables the submit button.
     */
    private void clearInputs(){
        mTv_endPoint.setText("");
        mTv_starttime.setText("");
        mTv_endtime.setText("");
        mEd_currentPoint.setText("");
        mEd_remarks.setText("");
        photoPath = null;
        imgdelete.setVisibility(View.GONE);
        loadImage.setImageResource(R.drawable.icon_load);
    }

    /**
     * The room placeholder set here is what the current-reading watcher checks to keep submit
     * disabled until a room is picked.
     */
    private void resetNumber() {
        mLayout_number.setSelected(false);
        number = "房号";
        mTv_number.setText(number);
        houseNumber = -1;

        clearInputs();
    }

    private void resetRegion() {
        mLayout_region.setSelected(false);
        region = "区域";
        mTv_region.setText(region);
        regionSelected = false;
    }

    private void resetTung() {
        mLayout_tung.setSelected(false);
        tung = "楼栋";
        mTv_tung.setText(tung);
        tungSelected = false;
    }

    private void resetUnit() {
        mLayout_unit.setSelected(false);
        unit = "单元";
        mTv_unit.setText(unit);
        unitSelected = false;
    }

    //根据houseNum，metertype，加载meterRecord
    private void loadRecord(int houseNum) {
        getPresenter().loadMeter(meterType, houseNum);
    }

    /**
     * Unlike the other setters, this keeps no flag, since no selector depends on the room.
     */
    private void setNumber(String number) {
        mLayout_number.setSelected(true);
        this.number = number;
        mTv_number.setText(number);
    }

    private void setRegion(String region) {
        mLayout_region.setSelected(true);
        this.region = region;
        mTv_region.setText(region);
        regionSelected = true;
    }

    /**
     * Stores the raw name but shows it with a suffix, so comparisons in onItemClick use the raw
     * name.
     */
    private void setTung(String tung) {
        mLayout_tung.setSelected(true);
        this.tung = tung;
        mTv_tung.setText(tung + "栋");
        tungSelected = true;
    }

    private void setUnit(String unit) {
        mLayout_unit.setSelected(true);
        this.unit = unit;
        mTv_unit.setText(unit + "单元");
        unitSelected = true;
    }

    /**
     * Type 0 to 3 picks the list and the current value for region, tung, unit or room; the popup
     * reports a pick back through onItemClick with the same type.
     */
    private void showSelector(View anchor, int type) {
        List<BuildingBean> buildings = null;
        String current = null;
        switch (type) {
            case 0:
                buildings = regions;
                current = region;
                break;
            case 1:
                buildings = tungs;
                current = tung;
                break;
            case 2:
                buildings = units;
                current = unit;
                break;
            case 3:
                buildings = rooms;
                current = number;
                break;
        }

        BuildingSpinnerPopup popup = new BuildingSpinnerPopup(this, current, type);
        popup.setBuildings(buildings);
        popup.setSelectionListener(this);
        popup.showDropDown(anchor);
    }

    /**
     * String comparison of names, so "10" sorts before "9".
     */
    private void sortBuildings(List<BuildingBean> buildings) {
        Collections.sort(buildings, new Comparator<BuildingBean>() {
            @Override
            public int compare(BuildingBean o1, BuildingBean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initAdapter();
        initView();

        resetSelections();
    }

    /**
     * The list stays hidden until text is typed into the search field.
     */
    private void initAdapter() {
        adapter = new HouseAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setVisibility(View.GONE);

        adapter.setOnItemClickListener(new OnItemClickListener3() {
            @Override
            public void onItemClick(int position, Object obj, int type) {
                // Clearing the search text fires its watcher, which hides the list again.
                mEd_meter.setText("");
                HouseBean house = (HouseBean) obj;
                selectHouse(house);
            }
        });
    }

    /**
     * Water is selected to match the default meterType.
     */
    private void initView() {
        selectLayout(mLayout_water);

        mLayout_tung.setEnabled(false);
        mLayout_unit.setEnabled(false);
        mLayout_number.setEnabled(false);

        mEd_meter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty search hides the list; otherwise the adapter filters the houses given
                // to it in showHouses.
                if (StringUtils.isEmpty(mEd_meter.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEd_currentPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when a reading is typed and a room has been picked,
                // meaning the room label is no longer the placeholder.
                if (StringUtils.isEmpty(mEd_currentPoint.getText().toString())
                        || "房号".equals(number)) {
                    setSubmitEnabled(false);
                } else {
                    setSubmitEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEd_currentPoint.setOnEditorActionListener(((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(mEd_currentPoint);
            }
            // Returning false lets the default editor action still run after the keyboard is
            // hidden.
            return false;
        }));

    }

    /**
     * Orders houses by their sort key before they go to the adapter.
     */
    private void sortHouses(List<HouseBean> houses) {
        Collections.sort(houses, new Comparator<HouseBean>() {
            @Override
            public int compare(HouseBean o1, HouseBean o2) {
                return o1.getSort().compareTo(o2.getSort());
            }
        });
    }


    /**
     * The presenter gets the house, meter kind, readings, usage, remarks and photo path (null when
     * none) before submit is called.
     */
    private void submitRecord(String endPoint, String usage, String currentPoint) {
        getPresenter().initParams(String.valueOf(houseNumber), meterType, endPoint, currentPoint, usage, mEd_remarks.getText().toString(), photoPath);
        getPresenter().submit();
    }


    @OnClick({R.id.layout_water, R.id.layout_electric, R.id.layout_gas, R.id.layout_region, R.id.layout_tung, R.id.layout_unit, R.id.layout_number, R.id.btn_sumbit, R.id.loadImage, R.id.img_delete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_water:
                selectLayout(mLayout_water);
                // A different kind resets the whole selection; tapping the current kind keeps it.
                if (meterType != 8) {
                    resetSelections();
                }
                meterType = 8;
                break;
            case R.id.layout_electric:
                selectLayout(mLayout_electric);
                if (meterType != 7) {
                    resetSelections();
                }
                meterType = 7;
                break;
            case R.id.layout_gas:
                selectLayout(mLayout_gas);
                if (meterType != 9) {
                    resetSelections();
                }
                meterType = 9;
                break;

            case R.id.layout_region:
                showSelector(v, 0);
                break;
            case R.id.layout_tung:
                showSelector(v, 1);
                break;
            case R.id.layout_unit:
                showSelector(v, 2);
                break;
            case R.id.layout_number:
                showSelector(v, 3);
                break;
            case R.id.btn_sumbit:
                // With no previous reading shown, the last reading counts as 0, so the whole
                // current reading becomes usage.
                String endPoint = mTv_endPoint.getText().toString();
                if (StringUtils.isEmpty(endPoint)) {
                    endPoint = "0";
                }
                String currentPoint = mEd_currentPoint.getText().toString();
                if (StringUtils.isEmpty(currentPoint)) {
                    ToastUtils.show(this, "请填写当前读数", -1);
                    return;
                }

                // Example: last "120.5" and current "130" give usage 9.5, sent as "9.5"; current
                // "100" gives -20.5 and is rejected. Equal readings give 0 and pass.
                float lastReading = Float.valueOf(endPoint);

                float currentReading = Float.valueOf(currentPoint);
                float usage = currentReading - lastReading;
                if (usage < 0) {
                    ToastUtils.show(this, "当前读数有误，需要大于上次读数", -1);
                    return;
                }


                submitRecord(endPoint, String.valueOf(usage), currentPoint);
                break;
            case R.id.loadImage:
                // The delete icon's visibility marks whether a photo is attached: hidden opens the
                // photo picker dialog, visible previews the current photo.
                if (imgdelete.getVisibility() == View.GONE) {
                    new PhotoDialog(this).show();
                } else {
                    if (StringUtils.isNotEmpty(photoPath)) {
                        ShowImageDialog dialog = new ShowImageDialog(this);
                        dialog.setImageUrl(photoPath);
                        dialog.show();
                    }

                }
                break;
            case R.id.img_delete:
                // Removes the photo, so the next tap on the image opens the picker again.
                imgdelete.setVisibility(View.GONE);
                loadImage.setImageResource(R.drawable.icon_load);
                photoPath = null;
                break;
        }
    }


    @Override
    public MeterPresenter createPresenter() {
        return new MeterPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.show(this, "提交成功", -1);
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(this, error, -1);
    }

    @Override
    public void showBuildings(List<BuildingBean> buildings) {
        regions.clear();
        if (buildings != null && buildings.size() > 0) {
            regions.addAll(buildings);
        }
    }


    @Override
    public void showHouses(List<HouseBean> houseBeans) {
        houses.clear();
        houses.addAll(houseBeans);
        if (houses.size() > 0) {
            sortHouses(houses);
            adapter.setData(houses);
            adapter.setFilterSource(houses);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Keeps houses whose area, building and unit numbers all equal those of the given bean, then
     * sorts them by name.
     */
    private void filterRooms(BuildingBean building) {
        rooms.clear();

        int areaNumber = building.getBuildingAreaNumber();
        int tungNumber = building.getBuildingNumber();
        int unitNumber = building.getBuildUnitNumber();

        for (HouseBean house : houses) {
            if (areaNumber == house.getBuildingAreaNumber()
                    && tungNumber == house.getBuildingNumber()
                    && unitNumber == house.getBuildUnitNumber()) {
                rooms.add(house);
            }
        }

        if (rooms != null && rooms.size() > 0) {
            sortBuildings(rooms);
        }
    }


    /**
     * Records the path first so preview and delete can use it; the load icon shows while loading
     * and on error, and the delete icon is shown to mark a photo as attached.
     */
    private void showPhoto(String imgPath) {
        photoPath = imgPath;
        RequestBuilder<?> builder = Glide.with(this)
                .asBitmap()
                .placeholder(R.drawable.icon_load)
                .error(R.drawable.icon_load);

        builder.load(imgPath);
        builder.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new ImageLoadListener(this))
                .into(loadImage);
        imgdelete.setVisibility(View.VISIBLE);
    }

    /**
     * Fills all four levels straight from the house without the reset calls, so the entered
     * reading is kept and submit is enabled if one is typed.
     */
    private void selectHouse(HouseBean house) {
        houseNumber = house.getHouseNumber();

        setRegion(house.getBuildingAreanName());
        setTung(house.getBuildingName());
        setUnit(house.getBuildUnitName());
        setNumber(house.getName());

        loadRecord(houseNumber);
        if (StringUtils.isNotEmpty(mEd_currentPoint.getText().toString())) {
            setSubmitEnabled(true);
        }
        updateLayoutEnabled();
        // loadUnits reads tungs, so it must follow loadTungs; the house itself carries the area,
        // building and unit numbers filterRooms matches on.
        loadTungs(house.getBuildingAreaNumber());
        loadUnits(house.getBuildingNumber());
        filterRooms(house);
    }

    /**
     * Each level enables the next and disables everything below when unset. Example: region
     * picked, tung not: tung enabled, unit and number disabled.
     */
    private void updateLayoutEnabled() {
        if (regionSelected) {
            mLayout_tung.setEnabled(true);
        } else {
            mLayout_tung.setEnabled(false);
            mLayout_unit.setEnabled(false);
            mLayout_number.setEnabled(false);
        }

        if (tungSelected) {
            mLayout_unit.setEnabled(true);
        } else {
            mLayout_unit.setEnabled(false);
            mLayout_number.setEnabled(false);
        }

        if (unitSelected) {
            mLayout_number.setEnabled(true);
        } else {
            mLayout_number.setEnabled(false);
        }
    }

    /**
     * With no record, clearInputs also wipes the typed reading, remarks and photo. Otherwise the
     * last end point and its creation time are shown, with the current time as the end time.
     */
    private void showInputRecord() {

        if (inputRecord == null) {
            clearInputs();
        } else {
            mTv_endPoint.setText(String.valueOf(inputRecord.getEndPoint()));
            mTv_starttime.setText(inputRecord.getCreateTime());
            mTv_endtime.setText(DateUtils.nowSecond());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current photo unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // picked from gallery: compress when larger than 1 MB
        if (requestCode == 10) {
            String originPath = UriUtils.getPath(this, data.getData());

            File file = new File(originPath);
            // Size in whole kilobytes, e.g. 1,500,000 bytes gives 1464 and is compressed;
            // 1,048,576 bytes gives 1024 and is kept as is.
            long length = file.length() / 1024;

            if (length > 1024) {
                originPath = ImageUtils.compress(originPath, false);
            }
            showPhoto(originPath);
        }
        // taken with the camera
        if (requestCode == 4) {
            // The camera photo is always compressed, and the stored camera path is cleared once it
            // has been read.
            String originPath = CameraUtils.getPhotoPath();
            originPath = ImageUtils.compress(originPath,true);
            CameraUtils.clearPhotoPath();
            showPhoto(originPath);
        }
    }

    private void setSubmitEnabled(boolean flag) {
        mBtn_sumbit.setEnabled(flag);
    }

    /**
     * Collects tungs from every region with this area number.
     */
    private void loadTungs(int regionNumber) {
        tungs.clear();
        for (BuildingBean building : regions) {
            if (regionNumber == building.getBuildingAreaNumber()) {
                tungs.addAll(building.getChildren());
            }
        }
    }

    /**
     * Searches only the current tungs, so units come from the region chosen last.
     */
    private void loadUnits(int tungNumber) {
        units.clear();
        for (BuildingBean building : tungs) {
            if (tungNumber == building.getBuildingNumber()) {
                units.addAll(building.getChildren());
            }
        }
    }

    /**
     * Handles a pick from the selector popup. The type is the one passed to showSelector: 0
     * region, 1 tung, 2 unit, 3 room. A new region, tung or unit clears houseNumber (resetNumber),
     * so a room must be chosen again before its number is submitted; picking the same one keeps it.
     */
    @Override
    public void onItemClick(int position, Object obj, int type) {
        BuildingBean building = (BuildingBean) obj;
        String name = building.getName();

        // Picking the name already shown at this level changes nothing; a new one resets every
        // lower level, then reloads the next level's list.
        if (type == 0) {
            if (StringUtils.isNotEmpty(region) && !region.equals(name)) {
                resetTung();
                resetUnit();
                resetNumber();
                setRegion(name);
                loadTungs(building.getBuildingAreaNumber());
            }
        } else if (type == 1) {
            if (StringUtils.isNotEmpty(tung) && !tung.equals(name)) {
                resetUnit();
                resetNumber();
                setTung(name);
                loadUnits(building.getBuildingNumber());
            }
        } else if (type == 2) {
            if (StringUtils.isNotEmpty(unit) && !unit.equals(name)) {
                resetNumber();
                setUnit(name);
                filterRooms(building);
            }
        } else if (type == 3) {
            // Picking a room resets nothing; it requests that room's record for the current meter
            // kind.
            setNumber(name);
            houseNumber = building.getHouseNumber();
            loadRecord(houseNumber);
            if (StringUtils.isNotEmpty(mEd_currentPoint.getText().toString())) {
                setSubmitEnabled(true);
            }
        }

        // Runs after every pick, so selector enabling matches the updated flags.
        updateLayoutEnabled();
    }

    @Override
    public void showInputRecord(InputRecordBean record) {
        inputRecord = record;
        showInputRecord();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search list before leaving the screen.
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
