/*
 * Looks up the required img_loading view into WelcomeActivity's mImgLoading on bind, failing if
 * the layout lacks it, and clears that field on unbind.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.ButterKnife;

public class WelcomeActivity$$ViewBinder<T extends com.mirilin.chu.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_loading, "field 'mImgLoading'");
    target.mImgLoading = finder.castView(view, R.id.img_loading, "field 'mImgLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mImgLoading = null;
  }
}
