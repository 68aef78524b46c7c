/*
 * Hosts the reply list screen: two fragments in a ViewPager under a custom toolbar whose left and
 * right texts act as tabs. onCreate builds the fragments, listeners and adapter in setupViews,
 * then selectInitialTab picks the starting page from the intent. Tab taps go through the tab
 * listeners, which set both the toolbar state and the pager page. Swipes go through
 * PageChangeListener, which passes the page index straight to changeStatus, so the TAB constants
 * must equal the page indices.
 */
package com.mirilin.chu.community.activity;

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
import com.mirilin.chu.community.fragment.ReplyFragment;
import com.mirilin.chu.community.fragment.UnReplyFragment;

import java.util.ArrayList;
import java.util.List;

public class ReplyActivity extends BaseActivity {

    public static final int TAB_UNREPLIED = 0;
    public static final int TAB_REPLIED = 1;
    public static final String EXTRA_TAB = "tab";

    @Bind(R.id.my_toolbar_view_pager)
    MyToolbarViewPage mMyToolbarViewPager;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private PageChangeListener pageChangeListener;
    private ReplyPagerAdapter pagerAdapter;

    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);

        setupViews();

        // Must follow setupViews, since the simulated tap below needs the tab listeners and pager
        // adapter already in place.
        selectInitialTab();
    }

    private void selectInitialTab() {
        // A missing extra, or any value other than TAB_REPLIED, keeps the pager on page 0.
        int which = getIntent().getIntExtra(EXTRA_TAB, TAB_UNREPLIED);
        if (which == TAB_REPLIED) {
            // Triggers the right tab text's click handling, the same route as a user tap, rather
            // than setting the page directly.
            mMyToolbarViewPager.mRightTextView.performClick();
        }
    }

    private void setupViews() {
        // Order matters: index 0 is ReplyFragment and index 1 is UnReplyFragment, and the tab
        // listeners reach pages by index.
        fragments = new ArrayList<>(2);

        ReplyFragment replyFragment = new ReplyFragment();
        fragments.add(replyFragment);

        UnReplyFragment unReplyFragment = new UnReplyFragment();
        fragments.add(unReplyFragment);


        // The inherited toolbar is hidden; the custom toolbar pager takes its place with the back
        // button and the tab texts.
        mToolbar.setVisibility(View.GONE);
        mMyToolbarViewPager.setLeftText("待回复");
        mMyToolbarViewPager.setRightText("已回复");
        mMyToolbarViewPager.setLeftBtnOnclick(new BackClickListener(this));
        mMyToolbarViewPager.setLeftTextOnclick(new LeftTabClickListener(this));
        mMyToolbarViewPager.setRightTextOnclick(new RightTabClickListener(this));

        pagerAdapter = new ReplyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        pageChangeListener = new PageChangeListener();
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDestroyByVolley() {

    }

    @Override
    protected void initToolbarTitle(String title) {
        // Ignores the title passed in and gives the base class an empty one.
        super.initToolbarTitle("");

    }

    class ReplyPagerAdapter extends FragmentPagerAdapter{

        public ReplyPagerAdapter (FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from fragments rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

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
}
