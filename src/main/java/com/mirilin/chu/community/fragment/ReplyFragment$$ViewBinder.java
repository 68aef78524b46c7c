/*
 * Fills ReplyFragment's list view and pull-to-refresh frame from a view tree by resource id,
 * casting each view to its field's type. findRequiredView makes a missing id fail at bind time
 * instead of leaving a null field. unbind sets both fields back to null.
 */
package com.mirilin.chu.community.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class ReplyFragment$$ViewBinder<T extends ReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListViewContent = finder.castView(finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'"), R.id.list_view_content, "field 'mListViewContent'");
    target.mMaterialStylePtrFrame = finder.castView(finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'"), R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
