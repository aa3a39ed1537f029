/*
 * Holds a screen's view, typed as V, together with the Activity or Fragment it came from. The
 * Activity or Fragment is cast to V, so the screen must implement V. getActivity and getContext go
 * through the fragment when there is one, so they follow its attachment. onDestroy calls detach,
 * after which getView returns null while the activity and fragment references remain.
 */
package com.dalsazo.pmanagement.activity.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Presenter of a screen. The view is the Activity or the Fragment that created it; getView()
 * returns null once the screen has detached it.
 */
public class BasePresenter<V> {
    private Activity activity;
    private Fragment fragment;
    private V view;

    @SuppressWarnings("unchecked")
    public BasePresenter(Activity activity) {
        this.activity = activity;
        // V is erased, so nothing is checked here; a screen that doesn't implement V fails with a
        // ClassCastException only where the caller uses getView's result.
        this.view = (V) activity;
    }

    @SuppressWarnings("unchecked")
    public BasePresenter(Fragment fragment) {
        this.fragment = fragment;
        this.view = (V) fragment;
    }

    public V getView() {
        return view;
    }

    /**
     * Same value as getView.
     */
    public V getBaseView() {
        return getView();
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * For a fragment presenter this is the fragment's current activity, which is null while the
     * fragment is not attached.
     */
    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public Context getContext() {
        // For a fragment presenter this is also null while the fragment is detached.
        return fragment != null ? fragment.getContext() : activity;
    }

    public void detach() {
        // After this, callbacks that arrive late must check getView for null before using it.
        view = null;
    }

    public void onDestroy() {
        detach();
    }
}
