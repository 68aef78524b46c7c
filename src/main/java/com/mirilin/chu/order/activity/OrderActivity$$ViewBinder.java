/*
 * Binds OrderActivity's custom toolbar pager and ViewPager fields to views found by id, after the
 * superclass binds its own fields. On unbind it clears both fields.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

// Generated code from Butter Knife. Do not modify!
public class OrderActivity$$ViewBinder<T extends com.mirilin.chu.order.activity.OrderActivity> extends com.mirilin.chu.common.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.my_toolbar_view_pager, "field 'mMyToolbarViewPager'");
    target.mMyToolbarViewPager = finder.castView(view, R.id.my_toolbar_view_pager, "field 'mMyToolbarViewPager'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the activity release its view references after unbind.
    target.mMyToolbarViewPager = null;
    target.mViewPager = null;
  }
}
