/*
 * Binds BuyRecordActivity's list view and pull-to-refresh frame to their layout views, after the
 * parent binder has handled the base activity's fields, and sets both references back to null on
 * unbind.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class BuyRecordActivity$$ViewBinder<T extends BuyRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds BaseActivity's own fields first, and unbind calls it first too, so both
    // levels stay in step.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
    target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListViewContent = null;
    target.mMaterialStylePtrFrame = null;
  }
}
