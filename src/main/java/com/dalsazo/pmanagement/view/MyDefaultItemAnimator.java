/*
 * Keeps RecyclerView's default add, remove and move animations but turns off change animations for
 * every list it is set on.
 */
package com.dalsazo.pmanagement.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator for editable lists: rows changed in place are redrawn without the cross-fade,
 * so a row does not flicker when its count or check state changes.
 */
public class MyDefaultItemAnimator extends DefaultItemAnimator {
    public MyDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
