/*
 * Fills a list row holder's time, name, amount and description views from one inflated row. The
 * fragment's ViewHolder constructor starts this through ButterKnife.bind(this, view) for each
 * newly inflated row, while recycled rows keep the holder stored in their tag.
 */
package com.mirilin.chu.income.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

// Generated code from Butter Knife. Do not modify!
public class IncomeDetailListFragment$MyAdapter$ViewHolder$$ViewBinder<T extends IncomeDetailListFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails on bind rather than
    // later in getView.
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'mTxtAmount'");
    target.mTxtAmount = finder.castView(view, R.id.txt_amount, "field 'mTxtAmount'");
    view = finder.findRequiredView(source, R.id.txt_desc, "field 'mTxtDesc'");
    target.mTxtDesc = finder.castView(view, R.id.txt_desc, "field 'mTxtDesc'");
  }

  @Override public void unbind(T target) {
    // Only the four holder fields are cleared; the row views are left as they are.
    target.mTxtTime = null;
    target.mTxtName = null;
    target.mTxtAmount = null;
    target.mTxtDesc = null;
  }
}
