/*
 * Binds the shared toolbar views and the prompt string onto a BaseActivity, or any subclass, once
 * its layout is set. bind looks up each view by id, casts it to the field's type and assigns it.
 * unbind clears those view fields when the activity goes away.
 */
package com.mirilin.chu.common.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the current layout, so every layout bound
    // this way must contain all seven toolbar ids. The quoted field name only feeds the error
    // message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_right, "field 'mTxtRight'");
    target.mTxtRight = finder.castView(view, R.id.txt_right, "field 'mTxtRight'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.rl_center, "field 'mRlCenter'");
    target.mRlCenter = finder.castView(view, R.id.rl_center, "field 'mRlCenter'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    // The prompt is a string resource read through the source's context, so unlike the views it
    // needs no lookup in the layout.
    target.mAppPrompt = finder.getContext(source).getResources().getString(R.string.app_prompt);
  }

  /**
   * Only the view fields are nulled; mAppPrompt keeps its string after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mBack = null;
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRlLeft = null;
    target.mRlCenter = null;
    target.mRlRight = null;
  }
}
