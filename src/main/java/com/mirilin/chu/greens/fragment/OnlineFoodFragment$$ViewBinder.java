/*
 * Connects OnlineFoodFragment's view fields to the views of its inflated layout and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. Three of those views also get a click listener built from this
 * binder and the target. unbind only nulls the seven fields.
 */
package com.mirilin.chu.greens.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OnlineFoodFragment$$ViewBinder<T extends OnlineFoodFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, and castView fails with it when the view has the wrong type, so a layout change
        // is reported by field name.
        view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
        target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
        view = finder.findRequiredView(source, R.id.txt_set_specialty_food, "field 'mTxtSetSpecialtyFood' and method 'mTxtSetSpecialtyFoodOnclick'");
        target.mTxtSetSpecialtyFood = finder.castView(view, R.id.txt_set_specialty_food, "field 'mTxtSetSpecialtyFood'");
        // The listener is set on the view just stored in the field and is given the binder and the
        // target, not the view.
        view.setOnClickListener(new SpecialtyFoodClickListener(this , target));
        view = finder.findRequiredView(source, R.id.txt_add_new_food, "field 'mTxtAddNewFood' and method 'mTxtAddNewFoodOnclick'");
        target.mTxtAddNewFood = finder.castView(view, R.id.txt_add_new_food, "field 'mTxtAddNewFood'");
        view.setOnClickListener(new AddNewFoodClickListener(this , target));
        view = finder.findRequiredView(source, R.id.ln_btn_container, "field 'mLnBtnContainer'");
        target.mLnBtnContainer = finder.castView(view, R.id.ln_btn_container, "field 'mLnBtnContainer'");
        view = finder.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'mTxtSaveOnclick'");
        target.mTxtSave = finder.castView(view, R.id.txt_save, "field 'mTxtSave'");
        view.setOnClickListener(new SaveClickListener(this , target));
        view = finder.findRequiredView(source, R.id.ln_save, "field 'mLnSave'");
        target.mLnSave = finder.castView(view, R.id.ln_save, "field 'mLnSave'");
        view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
        target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.mListViewContent = null;
        target.mTxtSetSpecialtyFood = null;
        target.mTxtAddNewFood = null;
        target.mLnBtnContainer = null;
        target.mTxtSave = null;
        target.mLnSave = null;
        target.mMaterialStylePtrFrame = null;
    }
}
