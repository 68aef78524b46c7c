package com.mirilin.chu.order.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.order.fragment.TomorrowTodayOrderListFragment;

public class TomorrowOrderActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tomorrow_order);
		ButterKnife.bind(this);
		// The order list is a fragment placed into frame_content on first creation; a recreated
		// activity gets it back from the fragment manager.
		if (savedInstanceState == null) {
			FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.frame_content,new TomorrowTodayOrderListFragment());
			// Committing this way does not throw if the activity state was already saved.
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Nothing to cancel: this screen issues no requests itself.
	 */
	@Override
	protected void onDestroyByVolley() {

	}

	@Override
	protected void initToolbarTitle(String toolbarTitle) {
		super.initToolbarTitle("明日预定");
	}
}
