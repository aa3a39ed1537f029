/*
 * Tells the identity screen that verification succeeded.
 */
package com.dalsazo.pmanagement.activity.password;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface VerifyIdentityView extends BaseView {

    /**
     * 提交成功
     */
    void onSuccess();

}
