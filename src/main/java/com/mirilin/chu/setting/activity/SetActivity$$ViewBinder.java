/*
 * ButterKnife view binder for SetActivity: bind looks up each required view, assigns the three
 * annotated fields and attaches one click listener per @OnClick method, and unbind clears those
 * fields. Both methods call the BaseActivity binder first, so the base class's bindings are set up
 * and torn down with these.
 */
package com.mirilin.chu.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class SetActivity$$ViewBinder<T extends com.mirilin.chu.setting.activity.SetActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description naming the field or method when the id is
    // absent from the layout, so every listed id must exist.
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'mBtnLoginOut' and method 'mBtnLoginOutOnclick'");
    target.mBtnLoginOut = finder.castView(view, R.id.btn_login_out, "field 'mBtnLoginOut'");
    // The one view found above serves both as mBtnLoginOut and as the log-out click target.
    view.setOnClickListener(new LoginOutClickListener(this, target));
    target.mTxtCacheSize = finder.castView(finder.findRequiredView(source, R.id.txt_cache_size, "field 'mTxtCacheSize'"), R.id.txt_cache_size, "field 'mTxtCacheSize'");
    target.mTxtVersionName = finder.castView(finder.findRequiredView(source, R.id.txt_version_name, "field 'mTxtVersionName'"), R.id.txt_version_name, "field 'mTxtVersionName'");
    view = finder.findRequiredView(source, R.id.ln_kitchen_set, "method 'mLnKitchenSetOnclick'");
    view.setOnClickListener(
      new KitchenSetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ln_person_set, "method 'mLnPersonSetOnclick'");
    view.setOnClickListener(
      new PersonSetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ln_clear_cache, "method 'mLnClearCacheOnclick'");
    view.setOnClickListener(
      new ClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ln_check_update, "method 'mLnCheckUpdateOnclick'");
    view.setOnClickListener(
      new CheckUpdateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the click listeners stay on the views and still hold target.
    target.mBtnLoginOut = null;
    target.mTxtCacheSize = null;
    target.mTxtVersionName = null;

  }
}
