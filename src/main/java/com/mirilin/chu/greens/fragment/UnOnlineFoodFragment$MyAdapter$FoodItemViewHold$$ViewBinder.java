/*
 * Fills and clears the eight views of one unlisted-food row holder. bind finds each one by id in
 * the row view and casts it to the field's type, and it throws a message naming the field when a
 * required view is missing. The field mImageFood is bound to the id image_goods.
 */
package com.mirilin.chu.greens.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class UnOnlineFoodFragment$MyAdapter$FoodItemViewHold$$ViewBinder<T extends UnOnlineFoodFragment.MyAdapter.FoodItemViewHold> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each inflated row through the holder's constructor, so recycled rows keep these
   * references.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mImageFood = finder.castView(finder.findRequiredView(source, R.id.image_goods, "field 'mImageFood'"), R.id.image_goods, "field 'mImageFood'");
    target.mTxtCorner = finder.castView(finder.findRequiredView(source, R.id.txt_corner, "field 'mTxtCorner'"), R.id.txt_corner, "field 'mTxtCorner'");
    target.mTxtFoodName = finder.castView(finder.findRequiredView(source, R.id.txt_food_name, "field 'mTxtFoodName'"), R.id.txt_food_name, "field 'mTxtFoodName'");
    target.mTxtFoodDesc = finder.castView(finder.findRequiredView(source, R.id.txt_food_desc, "field 'mTxtFoodDesc'"), R.id.txt_food_desc, "field 'mTxtFoodDesc'");
    target.mTxtFoodPrice = finder.castView(finder.findRequiredView(source, R.id.txt_food_price, "field 'mTxtFoodPrice'"), R.id.txt_food_price, "field 'mTxtFoodPrice'");
    target.mLnModify = finder.castView(finder.findRequiredView(source, R.id.ln_modify, "field 'mLnModify'"), R.id.ln_modify, "field 'mLnModify'");
    target.mLnSoldOut = finder.castView(finder.findRequiredView(source, R.id.ln_sold_out, "field 'mLnSoldOut'"), R.id.ln_sold_out, "field 'mLnSoldOut'");
    // getView casts mLnNotPass's first child to a TextView to show the review status, so that
    // child must be a TextView.
    target.mLnNotPass = finder.castView(finder.findRequiredView(source, R.id.ln_not_pass, "field 'mLnNotPass'"), R.id.ln_not_pass, "field 'mLnNotPass'");
  }

  /**
   * Nulls all eight fields, in the same order that bind sets them.
   */
  @Override public void unbind(T target) {
    target.mImageFood = null;
    target.mTxtCorner = null;
    target.mTxtFoodName = null;
    target.mTxtFoodDesc = null;
    target.mTxtFoodPrice = null;
    target.mLnModify = null;
    target.mLnSoldOut = null;
    target.mLnNotPass = null;
  }
}
