/*
 * Generated ButterKnife binder that looks up the tab layout and view pager in a
 * TodayOrderFragment's inflated view, assigns them to its fields in bind, and clears those fields
 * again in unbind.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class TodayOrderFragment$$ViewBinder<T extends com.mirilin.chu.order.fragment.TodayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a missing
    // view surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tabs_today, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs_today, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager_today, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager_today, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
