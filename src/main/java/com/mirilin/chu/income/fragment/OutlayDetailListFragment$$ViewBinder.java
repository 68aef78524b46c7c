/*
 * Looks up list_view_content and material_style_ptr_frame in source and stores them, cast to the
 * field types, in the fragment's two view fields, and unbind sets both back to null.
 * findRequiredView fails if either id is absent, so the fragment's layout must contain both.
 */
package com.mirilin.chu.income.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class OutlayDetailListFragment$$ViewBinder<T extends OutlayDetailListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mListViewContent = finder.castView(finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'"), R.id.list_view_content, "field 'mListViewContent'");
    target.mMaterialStylePtrFrame = finder.castView(finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'"), R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
