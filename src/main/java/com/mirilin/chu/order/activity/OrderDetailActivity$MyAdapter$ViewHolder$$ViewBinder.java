/*
 * Fills the three text fields of an order-detail list row holder from its row view, and clears
 * them again on unbind. bind runs from the ViewHolder constructor for each newly inflated row.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class OrderDetailActivity$MyAdapter$ViewHolder$$ViewBinder<T extends OrderDetailActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row layout lacks an id, so every
    // row layout must carry all three ids.
    view = finder.findRequiredView(source, R.id.txt_food_name, "field 'mTxtFoodName'");
    target.mTxtFoodName = finder.castView(view, R.id.txt_food_name, "field 'mTxtFoodName'");
    view = finder.findRequiredView(source, R.id.txt_food_count, "field 'mTxtFoodCount'");
    target.mTxtFoodCount = finder.castView(view, R.id.txt_food_count, "field 'mTxtFoodCount'");
    view = finder.findRequiredView(source, R.id.txt_food_price, "field 'mTxtFoodPrice'");
    target.mTxtFoodPrice = finder.castView(view, R.id.txt_food_price, "field 'mTxtFoodPrice'");
  }

  @Override public void unbind(T target) {
    target.mTxtFoodName = null;
    target.mTxtFoodCount = null;
    target.mTxtFoodPrice = null;
  }
}
