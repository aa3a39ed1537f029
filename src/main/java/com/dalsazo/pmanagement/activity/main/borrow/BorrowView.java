/*
 * Contract through which BorrowPresenter hands loaded borrow records to the screen, extending
 * BaseView.
 */
package com.dalsazo.pmanagement.activity.main.borrow;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.AssetsBorrowBean;

import java.util.List;

public interface BorrowView extends BaseView {

    void showBorrows(List<AssetsBorrowBean> beans);

}
