/*
 * Binds the detail screen's two tab titles and its ViewPager into the activity after the parent
 * binder runs, and reads the two tab colors from the context's resources. unbind clears only the
 * three view fields, since the colors are plain ints.
 */
package com.mirilin.chu.income.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class IncomeDetailListActivity$$ViewBinder<T extends com.mirilin.chu.income.activity.IncomeDetailListActivity> extends com.mirilin.chu.common.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.txt_title_left, "field 'mTxtTitleLeft'");
    target.mTxtTitleLeft = finder.castView(view, R.id.txt_title_left, "field 'mTxtTitleLeft'");
    view = finder.findRequiredView(source, R.id.txt_title_right, "field 'mTxtTitleRight'");
    target.mTxtTitleRight = finder.castView(view, R.id.txt_title_right, "field 'mTxtTitleRight'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // Resources come from the finder's context for source, so both colors are read once at bind
    // time, before updateTabColors uses them.
    Resources res = finder.getContext(source).getResources();
    target.mUnSelectColor = res.getColor(R.color.c_333333);
    target.mSelectColor = res.getColor(R.color.c_fe0000);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTxtTitleLeft = null;
    target.mTxtTitleRight = null;
    target.mViewPager = null;
  }
}
