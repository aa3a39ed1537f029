/*
 * Lets a presenter report text to its screen without knowing whether the screen is an Activity or
 * a Fragment.
 */
package com.dalsazo.pmanagement.activity.base;

/**
 * Every screen's view interface extends this. Presenters report text through one of the three
 * methods; BaseActivity and BaseFragment show each as a toast, so a screen overrides only the one
 * it wants to handle differently.
 */
public interface BaseView {
    void showError(String message);

    void showMessage(String message);

    void showToast(String message);
}
