/*
 * Hosts three attendance tabs (clocking, statistics, apply) as fragments stacked in one container,
 * and switches between them by hiding all three and showing one instead of replacing them. On a
 * fresh start, initFragments adds all three in a single transaction and shows the first. After
 * recreation, the fragment references are read back from the saved Bundle and the tab stored under
 * "currentSel" is shown again. selectedIndex (0, 1, 2) is the state shared by tab clicks,
 * onSaveInstanceState and onCreate, so all three must use the same index-to-tab mapping.
 */
package com.dalsazo.pmanagement.activity.main.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.attendance.apply.ApplyFragment;
import com.dalsazo.pmanagement.activity.main.attendance.clocking.AttendanceFragment;
import com.dalsazo.pmanagement.activity.main.attendance.statistics.StatisticsFragment;
import com.dalsazo.pmanagement.utils.ClickUtils;

public class AttendanceActivity extends BaseActivity{
    @BindView(R.id.flv_contain)
    FrameLayout flvContain;
    @BindView(R.id.tv_clocking)
    TextView tvClocking;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * These stay null until initFragments or the restore in onCreate sets them. hideFragments and
     * showFragment need all three to be set.
     */
    private AttendanceFragment attendanceFragment;
    private StatisticsFragment statisticsFragment;
    private ApplyFragment applyFragment;
    /**
     * Index of the visible tab: 0 is clocking, 1 is statistics, 2 is apply. It is saved under
     * "currentSel".
     */
    private int selectedIndex = 0;

    private void hideFragments(FragmentTransaction transaction){
        transaction.hide(attendanceFragment);
        transaction.hide(statisticsFragment);
        transaction.hide(applyFragment);
    }
    private void clearTabSelection(){
        tvClocking.setSelected(false);
        tvStatistics.setSelected(false);
        tvApply.setSelected(false);
    }
    private void initFragments(){
        // All three fragments are added in one transaction before anything is shown. The hide/show
        // transaction committed after it then finds them attached, because commits are executed in
        // the order they are made.
        FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
        attendanceFragment =new AttendanceFragment();
        transaction.add(R.id.flv_contain,attendanceFragment);
        statisticsFragment =new StatisticsFragment();
        transaction.add(R.id.flv_contain,statisticsFragment);
        applyFragment =new ApplyFragment();
        transaction.add(R.id.flv_contain,applyFragment);
        transaction.commit();
        showFragment(attendanceFragment);
        selectTab(tvClocking);
    }
    private void selectTab(TextView tabView){
        // Does nothing while any tab view is still unbound, so it can be called before view
        // binding without throwing.
        if(tvClocking !=null && tvStatistics !=null && tvApply !=null){
            clearTabSelection();
            tabView.setSelected(true);
        }
    }
    /**
     * Each switch opens its own transaction: hide is applied to all three fragments, then show to the
     * chosen one.
     */
    private void showFragment(Fragment fragment){
        FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        transaction.show(fragment);
        transaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the fragments restored with saved state; otherwise creates new fragment instances.
        if(savedInstanceState !=null){
            attendanceFragment =(AttendanceFragment) getSupportFragmentManager().getFragment(
                    savedInstanceState,"attendanceFragment");
            statisticsFragment =(StatisticsFragment) getSupportFragmentManager().getFragment(
                    savedInstanceState,"statisticsFragment");
            applyFragment =(ApplyFragment) getSupportFragmentManager().getFragment(
                    savedInstanceState,"applyFragment");
        }
        // All three references can only be non-null after the restore above, so savedInstanceState
        // is non-null when it is read below. If any fragment is missing, a fresh set is built
        // through initFragments instead.
        if(attendanceFragment !=null && statisticsFragment !=null && applyFragment !=null){
            selectedIndex =savedInstanceState.getInt("currentSel",0);
            // For example, a saved value of 2 shows the apply tab again. Any value other than 1 or
            // 2 is reset to 0 and shows the clocking tab.
            switch (selectedIndex){
                case 1:
                    showFragment(statisticsFragment);
                    selectTab(tvStatistics);
                    break;
                case 2:
                    showFragment(applyFragment);
                    selectTab(tvApply);
                    break;
                default:
                    selectedIndex =0;
                    showFragment(attendanceFragment);
                    selectTab(tvClocking);
                    break;
            }
        }else{
            initFragments();
        }

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate. A null fragment is not saved, which
        // sends the next onCreate down the initFragments path.
        outState.putInt("currentSel",selectedIndex);
        if(attendanceFragment !=null)
            getSupportFragmentManager().putFragment(outState,"attendanceFragment",
                    attendanceFragment);
        if(statisticsFragment !=null)
            getSupportFragmentManager().putFragment(outState,"statisticsFragment",
                    statisticsFragment);
        if(applyFragment !=null)
            getSupportFragmentManager().putFragment(outState,"applyFragment",
                    applyFragment);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_clocking, R.id.tv_statistics, R.id.tv_apply})
    public void onViewClicked(View view) {
        // A click for which ClickUtils.isFastClick returns true, given this view's id and 1000L,
        // is dropped before any tab switch.
        if (ClickUtils.isFastClick(view.getId(), 1000L)) return;
        TextView tmpSelectedTab =null;
        switch (view.getId()){
            case R.id.tv_clocking:
                //考勤
                showFragment(attendanceFragment);
                tmpSelectedTab =tvClocking;
                selectedIndex =0;
                break;
            case R.id.tv_statistics:
                //统计
                tmpSelectedTab =tvStatistics;
                showFragment(statisticsFragment);
                selectedIndex =1;
                break;
            case R.id.tv_apply:
                //申请
                tmpSelectedTab =tvApply;
                showFragment(applyFragment);
                selectedIndex =2;
                break;
            default:
                return;
        }
        // Reached only for the three tab ids, because the default branch returns first, so
        // tmpSelectedTab is never null here.
        selectTab(tmpSelectedTab);
    }
}
