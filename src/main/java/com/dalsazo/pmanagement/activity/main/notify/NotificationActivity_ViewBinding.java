/*
 * Looks up the notification screen's search box, list and placeholder views in the given root view
 * and assigns them to the activity's fields. unbind clears all three.
 */
package com.dalsazo.pmanagement.activity.main.notify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has another class.
        target.mEd_notify = Utils.findRequiredViewAsType(source, R.id.et_notify, "field 'mEd_notify'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notify, "field 'recyclerView'", RecyclerView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw instead of clearing again.
        this.target = null;

        target.mEd_notify = null;
        target.recyclerView = null;
        target.view = null;
    }
}
