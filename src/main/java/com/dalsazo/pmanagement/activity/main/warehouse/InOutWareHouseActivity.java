/*
 * Hosts two fragments, inbound and outbound, in one container and switches between them with a
 * two-tab bar. onCreate first calls addFragments, which reuses fragments the fragment manager
 * already holds, adds any that are missing and shows the outbound one. initView then wires the
 * tabs to showFragment. Both fragment fields must be set before the tab listener can fire, which
 * is why addFragments runs before initView.
 */
package com.dalsazo.pmanagement.activity.main.warehouse;

import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.activity.main.warehouse.in.InWareHouseFragment;
import com.dalsazo.pmanagement.activity.main.warehouse.out.OutWareHouseFragment;

/**
 * 出入库页面
 */
public class InOutWareHouseActivity extends BaseActivity {

	@BindView(R.id.tab)
	TabLayout mTab;

	private InWareHouseFragment inWareHouseFragment;
	private OutWareHouseFragment outWareHouseFragment;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_inout;
	}

	private void hideFragments(FragmentTransaction ft) {
		ft.hide(inWareHouseFragment);
		ft.hide(outWareHouseFragment);
	}

	private void addFragments() {
		// Reusing fragments the manager already holds, as after the activity is recreated, keeps a
		// second copy of each from being added to the container.
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f instanceof InWareHouseFragment) {
				inWareHouseFragment = (InWareHouseFragment) f;
			} else if (f instanceof OutWareHouseFragment) {
				outWareHouseFragment = (OutWareHouseFragment) f;
			}
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (inWareHouseFragment == null) {
			ft.add(R.id.flv_contain, inWareHouseFragment = new InWareHouseFragment());
		}
		if (outWareHouseFragment == null) {
			ft.add(R.id.flv_contain, outWareHouseFragment = new OutWareHouseFragment());
		}
		ft.commit();
		// Runs as its own transaction after the add is committed; it hides both fragments and
		// leaves only the target visible.
		showFragment(outWareHouseFragment);
	}

	/**
	 * 显示指定的Fragment
	 *
	 * @param targetFragment
	 */
	private void showFragment(Fragment targetFragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		hideFragments(ft);
		ft.show(targetFragment);
		ft.commit();
	}

	private void initView() {
		mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.grayCC)));
		// The listener is registered before the tabs are added, so selecting the second tab as it
		// is added goes through onTabSelected and shows the outbound fragment, matching the
		// default chosen in addFragments.
		mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				showFragment(tab.getPosition() == 0 ? inWareHouseFragment : outWareHouseFragment);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		mTab.addTab(mTab.newTab().setText(R.string.text_good_into_warehouse), 0);
		mTab.addTab(mTab.newTab().setText(R.string.text_good_out_warehouse), 1, true);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragments();
		initView();
	}
}
