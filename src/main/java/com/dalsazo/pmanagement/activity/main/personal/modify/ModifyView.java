/*
 * Screen contract for showing the loaded person and reacting to a finished update.
 */
package com.dalsazo.pmanagement.activity.main.personal.modify;

import com.dalsazo.pmanagement.activity.base.BaseView;
import com.dalsazo.pmanagement.entity.UserPersonBean;

public interface ModifyView extends BaseView {
    void showPerson(UserPersonBean person);

    void onUpdateSuccess(UserPersonBean p);
}
