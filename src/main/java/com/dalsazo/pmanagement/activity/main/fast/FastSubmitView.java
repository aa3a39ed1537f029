/*
 * Callbacks the presenter uses to pass query results and the submission outcome back to the
 * screen, on top of the messaging inherited from BaseView.
 */
package com.dalsazo.pmanagement.activity.main.fast;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.BuildingBean;
import com.dalsazo.pmanagement.entity.HouseBean;
import com.dalsazo.pmanagement.entity.RepairTypeBean;

import java.util.List;

public interface FastSubmitView extends BaseView {
    void onSubmitSuccess();

    void showBuildings(List<BuildingBean> buildings);

    void showHouses(List<HouseBean> houses);

    void showRepairTypes(List<RepairTypeBean> types);
}
