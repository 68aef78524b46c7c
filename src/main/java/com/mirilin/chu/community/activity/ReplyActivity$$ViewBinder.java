/*
 * Binds ReplyActivity's toolbar pager and ViewPager fields to their views by id, and clears them
 * again on unbind. The base binder runs first so the inherited fields are bound as well. A missing
 * view makes findRequiredView fail with the quoted field name in its message.
 */
package com.mirilin.chu.community.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class ReplyActivity$$ViewBinder<T extends ReplyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar_view_pager, "field 'mMyToolbarViewPager'");
    target.mMyToolbarViewPager = finder.castView(view, R.id.my_toolbar_view_pager, "field 'mMyToolbarViewPager'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMyToolbarViewPager = null;
    target.mViewPager = null;
  }
}
