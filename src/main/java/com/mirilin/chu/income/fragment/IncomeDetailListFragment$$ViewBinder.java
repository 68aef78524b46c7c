/*
 * Looks up the fragment's list view and pull-to-refresh frame by id in the given source, casts
 * each to its field type and assigns it; unbind nulls both. Unlike the activity binder, it has no
 * base binder to call first.
 */
package com.mirilin.chu.income.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

// Generated code from Butter Knife. Do not modify!
public class IncomeDetailListFragment$$ViewBinder<T extends IncomeDetailListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
    target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    // A null frame here is what the null checks on mMaterialStylePtrFrame in showMessage and
    // showOrderBriefs guard against.
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
