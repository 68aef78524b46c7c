/*
 * ButterKnife binder for TomorrowTodayOrderListFragment. bind looks up the list view and the
 * pull-to-refresh frame by id in the source and stores them in the fragment's fields; unbind
 * clears both.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TomorrowTodayOrderListFragment$$ViewBinder<T extends com.mirilin.chu.order.fragment.TomorrowTodayOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and names the field in that error.
    view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
    target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override
  public void unbind(T target) {
    // Both fields become null here, which is why showOrders checks mMaterialStylePtrFrame for
    // null.
    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
