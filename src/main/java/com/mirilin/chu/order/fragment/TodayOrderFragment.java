/*
 * Screen showing today's orders as three tabs: pending, finished and refunded. Each tab has a
 * custom view with a title and a count, and each page is a TodayOrderListFragment. onCreateView
 * binds the views, registers a refresh broadcast receiver, creates the presenter and builds the
 * tabs and pager. onViewCreated then asks the presenter for the header counts, which come back
 * through showHeader or showMessage. The titles, counts, tabViews and tabs arrays and the fragment
 * list all share the same index order, given by the TAB_ constants.
 */
package com.mirilin.chu.order.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseFragment;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.order.model.OrderHeader;
import com.mirilin.chu.order.presenter.OrderHeaderPresenter;
import com.mirilin.chu.order.views.OrderHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日订单
 */
public class TodayOrderFragment extends BaseFragment implements OrderHeaderView {

    /*
    * 通知刷新头注的广播
    * */
    public final static String ACTION_REFRESH = "com.mirilin.chu.order.fragment.TodayOrderFragment.Refresh";

    /**
     * 前一个界面传来的值
     */
    public final static String TAB_CHILD = "tabChild";

    /**
     * Tab indices; they index titles, counts, tabViews and the fragments list in the same order.
     */
    public final static int TAB_ORDER = 0;
    public final static int TAB_FINISHED = 1;
    public final static int TAB_REFUND = 2;

    @Bind(R.id.tabs_today)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager_today)
    ViewPager mViewPager;

    String[] titles = new String[]{"今日订单", "今日完成", "今日退单"};
    /**
     * Counts start at "0" until showHeader replaces them with the server values.
     */
    String[] counts = new String[]{"0", "0", "0"};

    View[] tabViews = new View[titles.length];
    TabLayout.Tab[] tabs = new TabLayout.Tab[titles.length];

    OrderPagerAdapter pagerAdapter;

    List<Fragment> fragments;

    LayoutInflater inflater;

    PageListener pageListener;

    OrderHeaderPresenter presenter;

    BroadcastReceiver refreshReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is bound with ButterKnife before setupViews, which needs mTabLayout and
        // mViewPager to be non-null.
        View view = inflater.inflate(R.layout.fragment_today_order, null);
        ButterKnife.bind(this, view);
        this.inflater = inflater;

        refreshReceiver = new TodayOrderRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        // This registration is paired with the unregister call in onDestroyView.
        getActivity().registerReceiver(refreshReceiver, filter);

        // The presenter must exist before onViewCreated calls loadHeader on it.
        presenter = new OrderHeaderPresenter(this, mVolleyUtils);

        setupViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadHeader();
    }

    private void setupViews() {
        createFragments();
        final int count = titles.length;
        for (int i = 0; i < count; i++) {
            // Each tab gets its own inflated custom view; it is kept in tabViews so showHeader and
            // selectTab can update it later.
            tabViews[i] = inflater.inflate(R.layout.tab_layout, null);
            TextView title = (TextView) tabViews[i].findViewById(R.id.txt_title);
            title.setText(titles[i]);
            TextView content = (TextView) tabViews[i].findViewById(R.id.txt_count);
            content.setText(counts[i]);
            tabs[i] = mTabLayout.newTab();
            tabs[i].setCustomView(tabViews[i]);
            mTabLayout.addTab(tabs[i]);
        }
        // Colours page 0 up front, because setCurrentItem(0) below does not change the page and so
        // does not fire onPageSelected.
        selectTab(TAB_ORDER);

        // With three pages, a limit of 2 keeps every page alive from any position, so no list
        // fragment's view is dropped on swipe.
        mViewPager.setOffscreenPageLimit(2);
        // FragmentPagerAdapter keeps page fragments in this fragment's child FragmentManager and
        // calls getItem only for pages it does not already hold.
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // Rebuilding the tabs from the adapter replaces the tabs added above with plain ones that
        // have no custom view, since the adapter supplies no page titles.
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        pageListener = new PageListener();
        mViewPager.setOnPageChangeListener(pageListener);

        // Puts the saved custom views back onto the rebuilt tabs, restoring the title and count
        // layout.
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(tabViews[i]);
        }

        // An absent key reads as 0, so the screen opens on TAB_ORDER by default. A value of 2
        // opens on the refund page, and the page change recolours the tabs through PageListener.
        int tabChild = getArguments().getInt(TAB_CHILD);
        mViewPager.setCurrentItem(tabChild);
    }

    /**
     * Builds the three pages in TAB_ constant order; each differs only in the list type passed
     * through EXTRA_TYPE.
     */
    private void createFragments() {
        fragments = new ArrayList<>(3);

        //今日订单
        Bundle bundle = new Bundle();
        TodayOrderListFragment fragment = new TodayOrderListFragment();
        bundle.putInt(TodayOrderListFragment.EXTRA_TYPE, TodayOrderListFragment.TYPE_PENDING);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        //今日完成
        bundle = new Bundle();
        fragment = new TodayOrderListFragment();
        bundle.putInt(TodayOrderListFragment.EXTRA_TYPE, TodayOrderListFragment.TYPE_FINISHED);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        //今日退单
        bundle = new Bundle();
        fragment = new TodayOrderListFragment();
        bundle.putInt(TodayOrderListFragment.EXTRA_TYPE, TodayOrderListFragment.TYPE_REFUND);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Every header request carries the logged-in user's token.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    @Override
    public void showHeader(OrderHeader header) {
        dissmisWaitingDialog();
        // Each count from the header lands in the slot of its tab. For example, order_refund_count
        // goes to index 2, the refund tab.
        counts[TAB_ORDER] = header.order_need_cook_count;
        counts[TAB_FINISHED] = header.order_today_finished_count;
        counts[TAB_REFUND] = header.order_refund_count;
        // A literal 3 stands in for titles.length here, so adding a tab needs this loop changed
        // too.
        final int count = 3;
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View tabView = tabViews[i];
            TextView content = (TextView) tabView.findViewById(R.id.txt_count);
            content.setText(counts[i]);
            // Reassigns the edited custom view to the tab after its count text has changed.
            tab.setCustomView(tabView);
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), errorMsg);
    }

    /**
     * Highlights the tab at index and greys out all the others. For example, selectTab(1) gives
     * the title and count of tab 1 colour c_ff9900, and those of tabs 0 and 2 colour c_333333.
     */
    private void selectTab(int index) {
        final int count = titles.length;
        for (int i = 0; i < count; i++) {
            int color;
            if (i == index) {
                color = getResources().getColor(R.color.c_ff9900);
            } else {
                color = getResources().getColor(R.color.c_333333);
            }
            View tabView = tabViews[i];
            TextView title = (TextView) tabView.findViewById(R.id.txt_title);
            title.setTextColor(color);
            TextView content = (TextView) tabView.findViewById(R.id.txt_count);
            content.setTextColor(color);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending Volley requests for the order/index URL when the fragment is torn down.
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/index"));
    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Keeps the tab colouring in step with the pager, whether the page changed by a swipe, a
         * tab tap or setCurrentItem.
         */
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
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
            // Reads the list filled by createFragments, so the adapter must only be built after
            // createFragments has run, as setupViews does.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
