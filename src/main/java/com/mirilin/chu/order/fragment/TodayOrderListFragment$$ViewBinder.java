/*
 * Binds TodayOrderListFragment's list view and pull-to-refresh frame fields to views of the
 * inflated fragment layout, looking each one up by its resource id. unbind sets both fields back
 * to null, so the fragment holds no views after its own are torn down.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TodayOrderListFragment$$ViewBinder<T extends com.mirilin.chu.order.fragment.TodayOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so renaming an id in the layout breaks binding here.
    view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
    target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
