/*
 * Fills a list row holder's four text views (time, name, amount and description) from the row view
 * passed as source, each by its id. Every id is required, so item_outlay_detail_list must contain
 * all four or binding fails. unbind clears the four fields so the holder no longer keeps the
 * views.
 */
package com.mirilin.chu.income.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class OutlayDetailListFragment$MyAdapter$ViewHolder$$ViewBinder<T extends OutlayDetailListFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTxtTime = finder.castView(finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'"), R.id.txt_time, "field 'mTxtTime'");
    target.mTxtName = finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'"), R.id.txt_name, "field 'mTxtName'");
    target.mTxtAmount = finder.castView(finder.findRequiredView(source, R.id.txt_amount, "field 'mTxtAmount'"), R.id.txt_amount, "field 'mTxtAmount'");
    target.mTxtDesc = finder.castView(finder.findRequiredView(source, R.id.txt_desc, "field 'mTxtDesc'"), R.id.txt_desc, "field 'mTxtDesc'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtTime = null;
    target.mTxtName = null;
    target.mTxtAmount = null;
    target.mTxtDesc = null;
  }
}
