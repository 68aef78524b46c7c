/*
 * Extends the BaseActivity binder to add the web view and its progress bar. Calling super first
 * binds the toolbar fields; unbind clears both sets.
 */
package com.mirilin.chu.common.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity>
    extends com.mirilin.chu.common.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both ids are required, so a layout missing web_view or progress_bar fails at bind time.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
