/*
 * Base fragment that takes the shared VolleyUtils and image loader and builds a non-cancelable
 * loading dialog in onCreate. Subclasses release their work in onDestroyByVolley.
 */
package com.mirilin.chu.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.customViews.CustomProgressDialog;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment {
  protected ImageLoader mImageLoader = ImageLoader.getInstance();
  protected VolleyUtils mVolleyUtils;

  protected CustomProgressDialog mLoadingDialog;

  public boolean isVisibleToUser;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mVolleyUtils == null) {
      mVolleyUtils = CJDApplication.getmVolleyUtils();
    }
    // getContext is read in onCreate, after the fragment is attached, so the dialog gets the
    // host's context.
    mLoadingDialog = new CustomProgressDialog(getContext(),R.style.loading_dialog);
    mLoadingDialog.setCancelable(false);
    mLoadingDialog.setTitle("请稍候");
  }

  public void showWaitingDialog() {
    mLoadingDialog.show();
  }

  public void dissmisWaitingDialog() {
    if (mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    onDestroyByVolley();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // onDestroyByVolley runs here and again in onDestroy. An implementation is called twice on
    // full teardown, so it must tolerate repeat calls.
    onDestroyByVolley();
    ButterKnife.unbind(this);
  }

  protected abstract void onDestroyByVolley();

}
