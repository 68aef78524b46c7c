/*
 * Watches the goods-count input and passes the text, once edited, to mEditGoodsCountTextChanged;
 * the two earlier callbacks do nothing.
 */
package com.mirilin.chu.marker.activity;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.ButterKnife;

class GoodsCountTextWatcher implements TextWatcher {
  final GoodPayAffirmActivity$$ViewBinder binder;

  final GoodPayAffirmActivity target;

  final ButterKnife.Finder finder;

  GoodsCountTextWatcher(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.target = target;
    this.finder = finder;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The Finder casts the Editable to CharSequence, and the names and indexes only label the
    // error if that cast fails.
    target.mEditGoodsCountTextChanged(finder.<CharSequence>castParam(s, "afterTextChanged", 0, "mEditGoodsCountTextChanged", 0));
  }
}
