/*
 * Shows income and outlay details as two swipeable pages under two tab titles. initViewPager puts
 * the income fragment and then the outlay fragment into one list, which TabPagerAdapter serves to
 * the ViewPager. TabPageChangeListener recolors the titles through updateTabColors whenever a page
 * is selected, highlighting the left title for page 0 and the right one for page 1.
 */
package com.mirilin.chu.income.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.income.fragment.IncomeDetailListFragment;
import com.mirilin.chu.income.fragment.OutlayDetailListFragment;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailListActivity extends BaseActivity implements BaseView {
    /**
     * These indexes match the order in which fragments are added in initViewPager; reordering the
     * list without changing them would highlight the wrong title.
     */
    public static final int PAGE_INCOME=0;
    public static final int PAGE_OUTLAY=1;
    @Bind(R.id.txt_title_left)
    TextView mTxtTitleLeft;
    @Bind(R.id.txt_title_right)
    TextView mTxtTitleRight;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @BindColor(R.color.c_fe0000)
    protected int mSelectColor;
    @BindColor(R.color.c_333333)
    protected int mUnSelectColor;

    private TabPageChangeListener pageChangeListener;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        initViewPager();
    }
    @Override
    protected void initToolbarTitle(String title) {
        super.initToolbarTitle("收支明细");
    }
    private void initViewPager(){
        // The list is filled before the adapter is created and set, since getCount and getItem
        // read it directly.
        fragments=new ArrayList<Fragment>(2);
        IncomeDetailListFragment incomeDetailFragment=new IncomeDetailListFragment();
        fragments.add(incomeDetailFragment);
        OutlayDetailListFragment outlayDetailListFragment=new OutlayDetailListFragment();
        fragments.add(outlayDetailListFragment);

        mTxtTitleLeft.setOnClickListener(new IncomeDetailFirstTabClickListener(this));
        mTxtTitleRight.setOnClickListener(new IncomeDetailSecondTabClickListener(this));
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        pageChangeListener=new TabPageChangeListener();
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }
    void updateTabColors(int position){
        // Positions other than PAGE_INCOME and PAGE_OUTLAY match no case and leave both colors
        // unchanged.
        switch (position){
            case PAGE_INCOME:
                mTxtTitleLeft.setTextColor(mSelectColor);
                mTxtTitleRight.setTextColor(mUnSelectColor);
                break;
            case PAGE_OUTLAY:
                mTxtTitleLeft.setTextColor(mUnSelectColor);
                mTxtTitleRight.setTextColor(mSelectColor);
                break;
        }
    }

    class TabPageChangeListener implements ViewPager.OnPageChangeListener{

        /**
         * Only selection matters here; scroll progress and scroll state changes are ignored.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has added in the FragmentManager, so getItem
     * hands out an instance from the list only when that page's fragment is not already there.
     */
    class TabPagerAdapter extends FragmentPagerAdapter{
        public TabPagerAdapter(FragmentManager fm) {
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
    protected void onDestroyByVolley() {

    }
}
