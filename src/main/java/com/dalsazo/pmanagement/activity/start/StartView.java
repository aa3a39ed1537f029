/*
 * Callbacks that StartPresenter uses to send the start screen to the main or the login screen.
 */
package com.dalsazo.pmanagement.activity.start;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface StartView extends BaseView {

    void navigateToMain();

    void navigateToLogin();
}
