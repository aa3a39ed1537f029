/*
 * One-method callback notified after an entry in a list is edited.
 */
package com.dalsazo.resid.listener;

/**
 * Told that the user changed an entry of a list.
 */
public interface ModifyListener {
    void onModify();
}
