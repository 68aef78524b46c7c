/*
 * Looks up the tab strip and the pager in a fragment's view by id, stores them in the fragment's
 * two fields, and clears both fields again on unbind.
 */
package com.mirilin.chu.order.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class HistoryOrderFragment$$ViewBinder<T extends HistoryOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id fails here, and the quoted field name is what the
    // error reports.
    view = finder.findRequiredView(source, R.id.tabs_history, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs_history, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager_history, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager_history, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Dropping both references lets the old views be released once the fragment's view is gone.
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
