/*
 * ButterKnife view binder for ManageFoodActivity: it fills the pager and custom toolbar fields
 * from the layout and clears them again on unbind.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class ManageFoodActivity$$ViewBinder<T extends ManageFoodActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are bound too; findRequiredView fails, naming
    // the field, when an id is missing.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar_view_pager, "field 'mMyToolbarViewPager'");
    target.mMyToolbarViewPager = finder.castView(view, R.id.my_toolbar_view_pager, "field 'mMyToolbarViewPager'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.mMyToolbarViewPager = null;
    target.mViewPager = null;
  }
}
