/*
 * Screen that manages foods as two pages in a ViewPager, one fragment per tab, with a custom
 * two-text toolbar standing in for the base toolbar. Tapping a toolbar text goes through the tab
 * listeners, which update both the toolbar highlight and the pager. Swiping the pager goes back
 * the other way through PageChangeListener, which updates the toolbar. The fragments list is
 * shared by the adapter and the tab listeners, and its order fixes which index each tab uses. An
 * optional intent extra picks the starting tab.
 */
package com.mirilin.chu.greens.activity;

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
import com.mirilin.chu.greens.fragment.OnlineFoodFragment;
import com.mirilin.chu.greens.fragment.UnOnlineFoodFragment;

import java.util.ArrayList;
import java.util.List;

public class ManageFoodActivity extends BaseActivity {

    /**
     * These values are both intent values and pager indices, so they must follow the order in
     * which setupViews adds the fragments.
     */
    public static final int TAB_ONLINE = 0;
    public static final int TAB_OFFLINE = 1;

    public static final String TAB_KEY = "tab";

    List<Fragment> fragments;
    private PageChangeListener pageChangeListener;
    private FoodPagerAdapter pagerAdapter;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.my_toolbar_view_pager)
    MyToolbarViewPage mMyToolbarViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        setupViews();

        // This must follow setupViews, because the click it triggers needs the tab listeners and
        // the pager adapter already in place.
        selectTabFromIntent();
    }

    @Override
    protected void onDestroyByVolley() {

    }

    private void selectTabFromIntent() {
        // A missing extra gives TAB_ONLINE; any value other than TAB_OFFLINE, such as 5, also
        // leaves the pager on page 0.
        int which = getIntent().getIntExtra(TAB_KEY, TAB_ONLINE);
        if (which == TAB_OFFLINE) {
            // Simulating the tap runs ManageFoodRightTabListener, so the toolbar state and the
            // pager move to index 1 together.
            mMyToolbarViewPager.mRightTextView.performClick();
        }
    }

    private void setupViews() {
        // Online is added first and offline second, giving indices 0 and 1; the tab listeners
        // compute their page from this list's size.
        fragments = new ArrayList<>(2);
        fragments.add(new OnlineFoodFragment());
        fragments.add(new UnOnlineFoodFragment());

        // The custom pager toolbar takes the place of the base activity's toolbar.
        mToolbar.setVisibility(View.GONE);

        mMyToolbarViewPager.setLeftText("\u5df2\u4e0a\u67b6");
        mMyToolbarViewPager.setRightText("\u5df2\u4e0b\u67b6");
        // left button closes the screen, the two texts switch between tabs
        mMyToolbarViewPager.setLeftBtnOnclick(new ManageFoodCloseListener(this));
        mMyToolbarViewPager.setLeftTextOnclick(new ManageFoodLeftTabListener(this));
        mMyToolbarViewPager.setRightTextOnclick(new ManageFoodRightTabListener(this));
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener();
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void initToolbarTitle(String title) {
        // The passed title is ignored, so the base toolbar always gets an empty string.
        super.initToolbarTitle("");
    }

    class FoodPagerAdapter extends FragmentPagerAdapter {

        public FoodPagerAdapter(FragmentManager fm) {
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

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the toolbar highlight in step when the user swipes instead of tapping.
            mMyToolbarViewPager.changeStatus(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
