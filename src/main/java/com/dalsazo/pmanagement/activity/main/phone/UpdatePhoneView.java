package com.dalsazo.pmanagement.activity.main.phone;

import com.dalsazo.pmanagement.activity.base.BaseView;

public interface UpdatePhoneView extends BaseView {
    /**
     * Called with a message for each failed check; the activity's version also closes the loading
     * dialog.
     */
    @Override
    void showError(String msg);

    /**
     * The server stored the new number.
     */
    void onPhoneUpdated(String newPhone);
}
