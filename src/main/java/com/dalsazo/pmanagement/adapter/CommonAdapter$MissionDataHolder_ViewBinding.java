/*
 * Wires each view field of a CommonAdapter.MissionDataHolder to a child view of a source view, and
 * clears those fields again on unbind. The constructor looks up twelve views by resource id
 * through ButterKnife's Utils.findRequiredViewAsType, and unbind nulls the same twelve fields; a
 * binding can be cleared only once.
 */
package com.dalsazo.pmanagement.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsazo.pmanagement.R;

public class CommonAdapter$MissionDataHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CommonAdapter.MissionDataHolder target;

    public CommonAdapter$MissionDataHolder_ViewBinding(CommonAdapter.MissionDataHolder target, View source) {
        this.target = target;

        // Each lookup needs the view to exist under source with the given id and to be of the
        // given class; the quoted text names the field in any error that ButterKnife reports.
        target.mMissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_mission_title, "field 'mMissionTitle'", TextView.class);
        target.mMissionDate = Utils.findRequiredViewAsType(source, R.id.tv_mission_date, "field 'mMissionDate'", TextView.class);
        target.mImg_second = Utils.findRequiredViewAsType(source, R.id.img_second, "field 'mImg_second'", ImageView.class);
        target.mTv_second_first = Utils.findRequiredViewAsType(source, R.id.tv_second_first, "field 'mTv_second_first'", TextView.class);
        target.mTv_second_second = Utils.findRequiredViewAsType(source, R.id.tv_second_second, "field 'mTv_second_second'", TextView.class);
        target.mImg_third = Utils.findRequiredViewAsType(source, R.id.img_third, "field 'mImg_third'", ImageView.class);
        target.mTv_third_first = Utils.findRequiredViewAsType(source, R.id.tv_third_first, "field 'mTv_third_first'", TextView.class);
        target.mTv_third_second = Utils.findRequiredViewAsType(source, R.id.tv_third_second, "field 'mTv_third_second'", TextView.class);
        target.mTv_third_third = Utils.findRequiredViewAsType(source, R.id.tv_third_third, "field 'mTv_third_third'", TextView.class);
        target.mTv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTv_status'", TextView.class);
        target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", Button.class);
        // The work-order button field is bound to the id handle1, whose name does not match the
        // field, so a change to either name in the layout must also change this line.
        target.mBtn_workorder = Utils.findRequiredViewAsType(source, R.id.handle1, "field 'mBtn_workorder'", Button.class);
    }

    @Override
    public void unbind() {
        CommonAdapter.MissionDataHolder target = this.target;
        // A second unbind finds the target already null and throws rather than quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views, so the view tree is not
        // kept reachable through the holder after unbinding.
        target.mMissionTitle = null;
        target.mMissionDate = null;
        target.mImg_second = null;
        target.mTv_second_first = null;
        target.mTv_second_second = null;
        target.mImg_third = null;
        target.mTv_third_first = null;
        target.mTv_third_second = null;
        target.mTv_third_third = null;
        target.mTv_status = null;
        target.mHandle = null;
        target.mBtn_workorder = null;
    }
}
