/*
 * Binds and clears the two views the unlisted-food fragment uses, its list and pull-to-refresh
 * frame; bind finds each by id in source and casts it, throwing with the field's name if one is
 * missing.
 */
package com.mirilin.chu.greens.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class UnOnlineFoodFragment$$ViewBinder<T extends UnOnlineFoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListViewContent = finder.castView(finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'"), R.id.list_view_content, "field 'mListViewContent'");
    target.mMaterialStylePtrFrame = finder.castView(finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'"), R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView; the fragment's frame null checks depend on
   * these nulls.
   */
  @Override public void unbind(T target) {
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
