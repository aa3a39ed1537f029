package com.dalsazo.pmanagement.activity.password;

import com.dalsazo.pmanagement.activity.base.BaseView;

/**
 * 修改密码接口
 */
public interface UpdatePwdView extends BaseView {

    /**
     * 修改密码成功
     */
    void onSuccess();

}
