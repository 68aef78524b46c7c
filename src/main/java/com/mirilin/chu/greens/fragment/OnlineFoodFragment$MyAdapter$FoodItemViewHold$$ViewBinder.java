/*
 * Fills the nine view fields of one list row holder from its inflated row layout and clears them
 * again. bind finds each id in source, casts the view to the field's type and stores it; no
 * listeners are attached here, because the adapter sets the row listeners each time it draws a
 * row. unbind nulls the same nine fields.
 */
package com.mirilin.chu.greens.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class OnlineFoodFragment$MyAdapter$FoodItemViewHold$$ViewBinder<T extends OnlineFoodFragment.MyAdapter.FoodItemViewHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The id image_goods feeds mImageFood; the id and field names differ here, so a rename in
        // the row layout must follow the id, not the field.
        view = finder.findRequiredView(source, R.id.image_goods, "field 'mImageFood'");
        target.mImageFood = finder.castView(view, R.id.image_goods, "field 'mImageFood'");
        view = finder.findRequiredView(source, R.id.txt_food_name, "field 'mTxtFoodName'");
        target.mTxtFoodName = finder.castView(view, R.id.txt_food_name, "field 'mTxtFoodName'");
        view = finder.findRequiredView(source, R.id.txt_food_desc, "field 'mTxtFoodDesc'");
        target.mTxtFoodDesc = finder.castView(view, R.id.txt_food_desc, "field 'mTxtFoodDesc'");
        view = finder.findRequiredView(source, R.id.txt_food_price, "field 'mTxtFoodPrice'");
        target.mTxtFoodPrice = finder.castView(view, R.id.txt_food_price, "field 'mTxtFoodPrice'");
        view = finder.findRequiredView(source, R.id.txt_corner, "field 'mTxtCorner'");
        target.mTxtCorner = finder.castView(view, R.id.txt_corner, "field 'mTxtCorner'");
        view = finder.findRequiredView(source, R.id.ln_modify, "field 'mLnModify'");
        target.mLnModify = finder.castView(view, R.id.ln_modify, "field 'mLnModify'");
        view = finder.findRequiredView(source, R.id.ln_selected, "field 'mLnSelected'");
        target.mLnSelected = finder.castView(view, R.id.ln_selected, "field 'mLnSelected'");
        view = finder.findRequiredView(source, R.id.image_selected, "field 'mImageSelected'");
        target.mImageSelected = finder.castView(view, R.id.image_selected, "field 'mImageSelected'");
        view = finder.findRequiredView(source, R.id.ln_sold_out, "field 'mLnSoldOut'");
        target.mLnSoldOut = finder.castView(view, R.id.ln_sold_out, "field 'mLnSoldOut'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the row views themselves untouched.
        target.mImageFood = null;
        target.mTxtFoodName = null;
        target.mTxtFoodDesc = null;
        target.mTxtFoodPrice = null;
        target.mTxtCorner = null;
        target.mLnModify = null;
        target.mLnSelected = null;
        target.mImageSelected = null;
        target.mLnSoldOut = null;
    }
}
