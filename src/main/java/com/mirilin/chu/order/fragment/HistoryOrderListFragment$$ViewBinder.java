/*
 * Looks up the list view and the pull-to-refresh frame in a list fragment's view by id and stores
 * them in its two fields. Unbind clears both fields, which HistoryOrderListFragment triggers
 * through ButterKnife.unbind in onDestroyView.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HistoryOrderListFragment$$ViewBinder<T extends HistoryOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
    target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
    // The frame is required: a layout without this id fails at bind time, not at the first
    // refresh.
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override
  public void unbind(T target) {
    // After this, showOrders finds the frame null and updates only its flags.
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
