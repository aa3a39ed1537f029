/*
 * Single callback through which a picker hands back the chosen item together with a tag.
 */
package com.dalsazo.resid.listener;

/**
 * Reports what was chosen in the contacts picker: a person (tag "company") or a priority level
 * (tag "contacts").
 */
public interface BorrowPresenterView {
    void onSelected(Object item, String tag);
}
