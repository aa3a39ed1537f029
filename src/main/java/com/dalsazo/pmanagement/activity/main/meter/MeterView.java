/*
 * Callbacks MeterPresenter uses to give the screen buildings, houses, the current input record and
 * submit success, besides the inherited showToast.
 */
package com.dalsazo.pmanagement.activity.main.meter;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.pmanagement.entity.HouseBean;
import com.dalsazo.pmanagement.entity.InputRecordBean;

import java.util.List;

public interface MeterView extends BaseView {

    void showBuildings(List<BuildingBean> buildings);

    void showHouses(List<HouseBean> houses);

    void showInputRecord(InputRecordBean inputRecordBean);

    void onSubmitSuccess();
}
