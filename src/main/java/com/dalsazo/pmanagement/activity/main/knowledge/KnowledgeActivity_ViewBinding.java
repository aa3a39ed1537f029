/*
 * Binds KnowledgeActivity's views and click handling from a root view, then clears them on demand.
 * The constructor looks up each required view by id, assigns it to the activity's fields and wires
 * both scope layouts to onViewClicked through debouncing click listeners. unbind nulls those
 * fields and detaches the listeners, and it may succeed only once.
 */
package com.dalsazo.pmanagement.activity.main.knowledge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
    private KnowledgeActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View platformView;
    private View enterpriseView;

    /**
     * The description strings name the field and method in the error raised when a required view
     * is missing from the layout.
     */
    public KnowledgeActivity_ViewBinding(final KnowledgeActivity knowledgeActivity, View view) {
        this.target = knowledgeActivity;
        knowledgeActivity.mEd_konwledge = Utils.findRequiredViewAsType(view, R.id.et_knowledge, "field 'mEd_konwledge'", EditText.class);
        View clickView = Utils.findRequiredView(view, R.id.layout_platform, "field 'mLayout_platform' and method 'onViewClicked'");
        knowledgeActivity.mLayout_platform = Utils.castView(clickView, R.id.layout_platform, "field 'mLayout_platform'", ViewGroup.class);
        this.platformView = clickView;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // onViewClicked, which tells the two layouts apart by id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                knowledgeActivity.onViewClicked(view);
            }
        });
        // The same clickView variable is reused for the second layout after the first has been
        // stored in platformView.
        clickView = Utils.findRequiredView(view, R.id.layout_enterprise, "field 'mLayout_enterprise' and method 'onViewClicked'");
        knowledgeActivity.mLayout_enterprise = Utils.castView(clickView, R.id.layout_enterprise, "field 'mLayout_enterprise'", ViewGroup.class);
        this.enterpriseView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                knowledgeActivity.onViewClicked(view);
            }
        });
        knowledgeActivity.mTab = Utils.findRequiredViewAsType(view, R.id.tab, "field 'mTab'", TabLayout.class);
        knowledgeActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_knowledge, "field 'recyclerView'", RecyclerView.class);
        knowledgeActivity.view = Utils.findRequiredViewAsType(view, R.id.layout_nodata, "field 'view'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        KnowledgeActivity knowledgeActivity = this.target;
        // A null target marks bindings as already cleared, so a second call throws instead of
        // dereferencing null views.
        if (knowledgeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        knowledgeActivity.mEd_konwledge = null;
        knowledgeActivity.mLayout_platform = null;
        knowledgeActivity.mLayout_enterprise = null;
        knowledgeActivity.mTab = null;
        knowledgeActivity.recyclerView = null;
        knowledgeActivity.view = null;
        this.platformView.setOnClickListener(null);
        this.platformView = null;
        this.enterpriseView.setOnClickListener(null);
        this.enterpriseView = null;
    }
}
