/*
 * Hosts three history-order lists in a pager under a tab strip, where each tab's custom view shows
 * a title and a count. onCreateView binds the views, registers a receiver for ACTION_REFRESH on
 * the activity, builds the header presenter and builds the tabs and pages, in that order.
 * onViewCreated then asks the presenter for the header, and showHeader writes the three counts
 * into tabCounts and into the tab views. Selecting a page recolors the tab views through
 * selectTab. The receiver is unregistered in onDestroyView, so each view lifetime registers it
 * once and unregisters it once.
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
 * 历史订单fragment
 */
public class HistoryOrderFragment extends BaseFragment implements OrderHeaderView {

    /**
     * Action of the broadcast that HistoryOrderListFragment sends from onRefreshBegin, so this
     * host can reload its counts.
     */
    public static final String ACTION_REFRESH = "com.mirilin.chu.order.fragment.HistoryOrderFragment.Refresh";
    /**
     * Argument key for the page to open first, read in initTabs; if the key is absent,
     * Bundle.getInt gives 0, which is TAB_FINISHED.
     */
    public static final String KEY_TAB_CHILD = "tabChild";
    /**
     * These indexes address tabTitles, tabCounts, tabViews, tabs and the fragments list alike, so
     * the order of all five must match.
     */
    public static final int TAB_FINISHED = 0;
    public static final int TAB_REFUND = TAB_FINISHED + 1;
    public static final int TAB_REFUSED = TAB_FINISHED + 2;
    List<Fragment> fragments;
    HistoryPagerAdapter pagerAdapter;
    TabPageChangeListener pageChangeListener;
    OrderHeaderPresenter presenter;
    BroadcastReceiver refreshReceiver;
    /**
     * The titles fix the number of tabs: the view and tab arrays below take their length from this
     * array.
     */
    String[] tabTitles = new String[]{"已完成", "已退单", "未接单"};
    /**
     * Each count shows "0" until showHeader overwrites it with the header's value.
     */
    String[] tabCounts = new String[]{"0", "0", "0"};
    /**
     * Field initializers run in order, so tabTitles is already set when its length is read here.
     */
    View[] tabViews = new View[tabTitles.length];
    TabLayout.Tab[] tabs = new TabLayout.Tab[tabTitles.length];
    LayoutInflater inflater;
    @Bind(R.id.tabs_history)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager_history)
    ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history_order, null);
        ButterKnife.bind(this, rootView);
        // Must be stored before initTabs is called, because initTabs inflates the tab views with
        // it.
        this.inflater = inflater;
        //注册刷新广播
        refreshReceiver = new HistoryOrderRefreshReceiver(HistoryOrderFragment.this);
        IntentFilter filter=new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        // Registered on the activity here and unregistered in onDestroyView.
        getActivity().registerReceiver(refreshReceiver,filter);
        // Built before the header is loaded in onViewCreated; results come back through showHeader
        // or showMessage.
        presenter = new OrderHeaderPresenter(HistoryOrderFragment.this, mVolleyUtils);
        initTabs();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header request starts only once the view exists, so showHeader has tab views to
        // write into.
        presenter.loadHeader();
    }

    /**
     * 初始化tab
     */
    private void initTabs(){
        //初始化fragments
        initFragments();
        int len = tabTitles.length;
        for (int i = 0; i < len; i++){
            // Each tab view is inflated once and kept in tabViews, so selectTab and showHeader can
            // later change the same views.
            tabViews[i] = inflater.inflate(R.layout.tab_layout,null);
            ((TextView)tabViews[i].findViewById(R.id.txt_title)).setText(tabTitles[i]);
            ((TextView)tabViews[i].findViewById(R.id.txt_count)).setText(tabCounts[i]);
            tabs[i] = mTabLayout.newTab();
            tabs[i].setCustomView(tabViews[i]);
            mTabLayout.addTab(tabs[i]);
        }
        // Gives tab 0 the highlight color before any page-change event arrives.
        selectTab(TAB_FINISHED);
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // rebuild a list.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager and setTabsFromPagerAdapter both rebuild the tabs from the adapter,
        // which drops the custom views set in the first loop.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        pageChangeListener = new TabPageChangeListener();
        mViewPager.setOnPageChangeListener(pageChangeListener);
        // This second loop puts the custom views back on the rebuilt tabs; without it the tabs
        // would show no title or count.
        for (int i = 0; i < len; i++){
            mTabLayout.getTabAt(i).setCustomView(tabViews[i]);
        }
        // The start page comes from the arguments, for example 2 opens the refused list.
        int tabChild = getArguments().getInt(KEY_TAB_CHILD);
        mViewPager.setCurrentItem(tabChild);
    }
    //初始化fragments
    private void initFragments(){
        // Insertion order gives the page index, e.g. TYPE_REJECTED is page 2 = TAB_REFUSED.
        fragments = new ArrayList<>(tabTitles.length);
        Bundle bundle1 = new Bundle();
        HistoryOrderListFragment orderListFragment = new HistoryOrderListFragment();
        bundle1.putInt(HistoryOrderListFragment.KEY_TYPE, HistoryOrderListFragment.TYPE_DONE);
        orderListFragment.setArguments(bundle1);
        fragments.add(orderListFragment);
        Bundle bundle2 = new Bundle();
        HistoryOrderListFragment orderListFragment1 = new HistoryOrderListFragment();
        bundle2.putInt(HistoryOrderListFragment.KEY_TYPE, HistoryOrderListFragment.TYPE_REFUND);
        orderListFragment1.setArguments(bundle2);
        fragments.add(orderListFragment1);
        Bundle bundle3 = new Bundle();
        HistoryOrderListFragment orderListFragment2 = new HistoryOrderListFragment();
        bundle3.putInt(HistoryOrderListFragment.KEY_TYPE, HistoryOrderListFragment.TYPE_REJECTED);
        orderListFragment2.setArguments(bundle3);
        fragments.add(orderListFragment2);
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty.
     */
    class TabPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab colors in step with the page the user swiped to.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 选中某个标签
     * @param selectIndex 选中的位置
     */
    private void selectTab(int selectIndex){
        //颜色
        int selectColor = getResources().getColor(R.color.c_ff9900);
        int defaultColor = getResources().getColor(R.color.c_333333);
        int color;
        int len = tabTitles.length;
        for(int i = 0; i < len; i++){
            if (i == selectIndex){
                color = selectColor;
            }else{
                color = defaultColor;
            }
            View view = tabViews[i];
            ((TextView)view.findViewById(R.id.txt_title)).setTextColor(color);
            ((TextView)view.findViewById(R.id.txt_count)).setTextColor(color);
        }
    }

    /**
     * Hands the child fragment manager the prebuilt pages by position, so a page's position equals
     * its index in fragments.
     */
    class HistoryPagerAdapter extends FragmentPagerAdapter {

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public Map<String, String> getParams() {
        // Returns no parameters; the header request carries only the token from getHeaders.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token of the user currently held by the application is read on each call.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    @Override
    public void showHeader(OrderHeader orderHeader) {
        // The counts are stored in tabCounts first; the views are updated only while the tab strip
        // is bound.
        dissmisWaitingDialog();
        // The refused count is shown under TAB_REFUSED.
        tabCounts[TAB_FINISHED] = orderHeader.order_total_finished_count;
        tabCounts[TAB_REFUND] = orderHeader.order_total_refund_count;
        tabCounts[TAB_REFUSED] = orderHeader.order_total_refused_count;
        if(mTabLayout != null){
            // The fixed 3 matches the three tab titles.
            for(int i = 0; i< 3; i++){
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                View view = tabViews[i];
                ((TextView)view.findViewById(R.id.txt_count)).setText(tabCounts[i]);
                // The custom view is set on the tab again after its count text changes.
                tab.setCustomView(view);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; the receiver is registered on the same
        // activity.
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onDestroyByVolley() {
        // The header request's URL, order/index, is what cancelAll is given.
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/index"));
    }


}
