package com.dalsazo.pmanagement.activity.login;

import com.dalsazo.pmanagement.activity.base.BaseView;

/** 登录界面
 */
public interface LoginView extends BaseView {

    /**
     * 登录完成
     * @param onlyHttpLogin 仅完成接口登录，未登录网易云信
     */
    void onLoginFinished(boolean onlyHttpLogin);
}
