/*
 * Shows today's and past orders as two fragment pages in a ViewPager, with a custom toolbar whose
 * left and right texts act as tabs. Intent extras pick each fragment's starting sub-tab, passed in
 * through argument bundles, and whether to open on the history page. onCreate reads the extras
 * before setupViewPager builds fragments from them. The history switch runs last, because it
 * clicks the toolbar's right text once the pager and listeners exist.
 */
package com.mirilin.chu.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.customViews.MyToolbarViewPage;
import com.mirilin.chu.order.fragment.HistoryOrderFragment;
import com.mirilin.chu.order.fragment.TodayOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @Bind(R.id.my_toolbar_view_pager)
    MyToolbarViewPage mMyToolbarViewPager;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Holds the pages in order, index 0 today and 1 history, matching TAB_TODAY and TAB_HISTORY;
     * the adapter reads its count and items from this list.
     */
    List<Fragment> fragments;
    private OrderPageListener pageChangeListener;
    /**
     * Sub-tab indexes read from the intent, 0 when the extra is absent.
     */
    private int todayChildTab;
    private int historyChildTab;
    public static final String TAB_KEY = "tab";
    public static final String TAB_TODAY_CHILD_KEY = "tabTodayChild";
    public static final String TAB_HISTORY_CHILD_KEY = "tabHistoryChild";
    public static final int TAB_TODAY = 0;
    public static final int TAB_HISTORY = 1;

    @Override
    protected void initToolbarTitle(String title) {
        // Ignores the given title and passes an empty one; setupViewPager hides the standard
        // toolbar anyway.
        super.initToolbarTitle("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        todayChildTab = getIntent().getIntExtra(TAB_TODAY_CHILD_KEY, 0);
        historyChildTab = getIntent().getIntExtra(TAB_HISTORY_CHILD_KEY, 0);
        setupViewPager();
        switchToHistoryIfRequested();
    }

    @Override
    protected void onDestroyByVolley() {

    }

    private void switchToHistoryIfRequested() {
        // A missing tab extra, or any value but TAB_HISTORY, stays on the first page; only
        // TAB_HISTORY simulates a click on the right text, which runs the HistoryTabClickListener
        // set in setupViewPager.
        if (getIntent().getIntExtra(TAB_KEY, 0) == TAB_HISTORY) {
            mMyToolbarViewPager.mRightTextView.performClick();
        }
    }

    private void setupViewPager() {
        fragments = new ArrayList<>(2);
        Bundle todayBundle = new Bundle();
        TodayOrderFragment todayOrderFragment = new TodayOrderFragment();
        todayBundle.putInt(TodayOrderFragment.TAB_CHILD, todayChildTab);
        todayOrderFragment.setArguments(todayBundle);
        fragments.add(todayOrderFragment);

        Bundle historyBundle = new Bundle();
        HistoryOrderFragment historyOrderFragment = new HistoryOrderFragment();
        historyBundle.putInt(HistoryOrderFragment.KEY_TAB_CHILD, historyChildTab);
        historyOrderFragment.setArguments(historyBundle);
        fragments.add(historyOrderFragment);

        // Hides the inherited toolbar so only the custom pager toolbar shows.
        mToolbar.setVisibility(View.GONE);
        mMyToolbarViewPager.setLeftText("今日订单");
        mMyToolbarViewPager.setRightText("历史订单");
        // Each listener gets this activity, so its handlers can act on it.
        mMyToolbarViewPager.setLeftBtnOnclick(new CloseClickListener(this));
        mMyToolbarViewPager.setLeftTextOnclick(new TodayTabClickListener(this));
        mMyToolbarViewPager.setRightTextOnclick(new HistoryTabClickListener(this));

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        pageChangeListener = new OrderPageListener();
        // Passes each newly selected page index to the toolbar's changeStatus, so swipes update
        // the toolbar too.
        mViewPager.setOnPageChangeListener(pageChangeListener);


    }

    class OrderPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mMyToolbarViewPager.changeStatus(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 2, the size of the list built in setupViewPager.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // the position, so after a restore the shown pages may not be the ones in this list.
            return fragments.get(position);
        }
    }
}
