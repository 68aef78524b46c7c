/*
 * Wires GuideActivity's view pager and dot container from the layout and loads the selected and
 * unselected dot drawables onto it; bind must run after the layout is set, and unbind clears only
 * the two views.
 */
package com.mirilin.chu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class GuideActivity$$ViewBinder<T extends com.mirilin.chu.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ln_dot_view_group, "field 'mLnDotViewGroup'");
    target.mLnDotViewGroup = finder.castView(view, R.id.ln_dot_view_group, "field 'mLnDotViewGroup'");
    // The drawables come from the source's Context and are not cleared in unbind, so they stay on
    // the target.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.selectedPoint = res.getDrawable(R.drawable.draw_shape_round_green);
    target.unSelectedPoint = res.getDrawable(R.drawable.draw_shape_round_ash);
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mLnDotViewGroup = null;
  }
}
