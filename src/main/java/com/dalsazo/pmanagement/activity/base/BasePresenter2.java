package com.dalsazo.pmanagement.activity.base;

import android.app.Activity;

/**
 * Presenter of an Activity screen; the activity is its view.
 */
public class BasePresenter2<V> extends BasePresenter<V> {
    public BasePresenter2(Activity activity) {
        super(activity);
    }
}
