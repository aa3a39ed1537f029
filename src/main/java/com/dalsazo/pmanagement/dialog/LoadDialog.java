/*
 * Keeps the list screens' loading dialog in its own static field, and builds and closes it with
 * LoadingDialog's helpers. show and dismiss are aliases of showWithMessage and dismissInstance.
 */
package com.dalsazo.pmanagement.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The list screens' "loading data" dialog, one at a time. It works like LoadingDialog but keeps
 * its own instance, so closing one never closes the other.
 */
public class LoadDialog {
    private static Dialog instance;

    public static void showWithMessage(Context context, String message) {
        // The previous dialog is closed first; otherwise replacing the field would leave that
        // dialog on screen with no reference to close it.
        dismissInstance();
        instance = LoadingDialog.create(context, message);
    }

    public static void show(Context context, String message) {
        showWithMessage(context, message);
    }

    /**
     * With no dialog, close returns at once and the field is simply cleared.
     */
    public static void dismissInstance() {
        LoadingDialog.close(instance);
        instance = null;
    }

    public static void dismiss() {
        dismissInstance();
    }
}
