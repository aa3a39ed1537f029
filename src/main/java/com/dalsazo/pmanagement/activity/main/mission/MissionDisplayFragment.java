/*
 * Shows a list of mixed task rows, or an empty-state placeholder, and opens the matching details
 * screen when a row is tapped. Callers hand in rows through setMissions, which stores the list and
 * calls refreshView. onCreateView builds the adapter, pushes whatever list is already stored and
 * then attaches the click listener. The row's type code decides which screen opens and whether the
 * id extra is sent as text or as a number.
 */
package com.dalsazo.pmanagement.activity.main.mission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseFragment;
import com.dalsazo.pmanagement.activity.main.check.work.CheckWorkActivity;
import com.dalsazo.pmanagement.activity.main.patrol.details.PatrolDetailsActivity;
import com.dalsazo.pmanagement.activity.main.quality.details.QualityDetailsActivity;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.adapter.CommonAdapter;
import com.dalsazo.pmanagement.entity.CommonBean;
import com.dalsazo.resid.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MissionDisplayFragment extends BaseFragment {

    @BindView(R.id.recycle_mission)
    RecyclerView mRecycleView;
    @BindView(R.id.layout_nodata)
    ViewGroup view;
    /**
     * Null until onCreateView runs initAdapter. refreshView checks for that, so a list set earlier
     * is kept in missions and pushed later.
     */
    private CommonAdapter adapter;
    /**
     * Starts empty, so if no list is set before the view is built, the placeholder is shown.
     */
    private List<CommonBean> missions = new ArrayList<>();

    private void initItemClick(){
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String id, View v, int type, int position) {
                // The row's type code from the adapter, not the row position, is what picks the
                // details screen in openDetails.
                openDetails(id, type);
            }
        });
    }

    /**
     * Maps a type code to a details screen. Type 0 passes the id as a String, and types 1 to 3
     * parse it with Integer.valueOf, which throws NumberFormatException for a non-numeric id. For
     * example, type 2 with id "15" starts CheckWorkActivity with the Integer 15 under "number".
     * Any other code returns without starting anything.
     */
    private void openDetails(String id, int type) {
        Intent intent;
        switch (type) {
            case 0:
                intent = new Intent(getActivity(), WorkOrderDetailsActivity.class);
                intent.putExtra("number", id);
                break;
            case 1:
                intent = new Intent(getActivity(), PatrolDetailsActivity.class);
                intent.putExtra("number", Integer.valueOf(id));
                // From this list, patrol details are always opened with complete set to false.
                intent.putExtra("complete", false);
                break;
            case 2:
                intent = new Intent(getActivity(), CheckWorkActivity.class);
                intent.putExtra("number", Integer.valueOf(id));
                break;
            case 3:
                intent = new Intent(getActivity(), QualityDetailsActivity.class);
                intent.putExtra("number", Integer.valueOf(id));
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    private void initAdapter() {
        adapter = new CommonAdapter(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up on the
     * next refresh.
     */
    public void setMissions(List<CommonBean> missions) {
        this.missions = missions;
        refreshView();
    }

    public void refreshView() {
        // An empty list shows the placeholder instead of the list and returns before the adapter
        // is touched. A null list hides the placeholder and still reaches the adapter.
        if (missions != null && missions.size() == 0) {
            view.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.setData(missions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter must exist before refreshView, or the stored list is not pushed, and before
        // initItemClick, which calls setListener on it.
        initAdapter();
        refreshView();
        //点击事件
        initItemClick();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission;
    }
}
