/*
 * Shared helpers for toasts and for the pull-to-refresh UI of the cube ptr library. The test toast
 * methods do nothing, while the release ones show a real Toast. createSimpleLoadingTip builds a
 * hidden, right-aligned loading view, and createMyHeader gives a PtrFrameLayout a classic header
 * and the caller's refresh handler.
 */
package com.mirilin.chu.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mirilin.chu.R;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import zyc.com.comodule.utils.DensityUtil;

/**
 * 常用工具
 *
 */
public class CommonUtils {
    /**
     * 测试用Toast，当前版本不弹出
     */
    public static void showTestShortToast(Context context, String msg) {
    }

    /**
     * 测试用Toast，当前版本不弹出
     */
    public static void showTestLongToast(Context context, String msg) {
    }

    /**
     * 正式版弹出Toast
     */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 正式版弹出Toast
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
    public static View createSimpleLoadingTip(Context context) {
        // Inflated with no parent, so the layout params are set by hand below. They only take
        // effect once the view is added to a RelativeLayout.
        final View loadView = LayoutInflater.from(context).inflate(R.layout.cube_ptr_simple_loading, null);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, (int) DensityUtil.dip2px(context, 4));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        loadView.setLayoutParams(layoutParams);
        // Starts invisible but keeps its space, so showing it later does not shift the surrounding
        // layout.
        loadView.setVisibility(View.INVISIBLE);
        return loadView;
    }

    public static void createMyHeader(PtrFrameLayout frame, Context context, PtrHandler ptrHandler) {
// header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        // Pads 20 dp above and below the header; on a screen with density 2.0 that is 40 px each.
        header.setPadding(0, (int) DensityUtil.dip2px(context, 20), 0, (int) DensityUtil.dip2px(context, 20));
        frame.setDurationToCloseHeader(1500);
        frame.setHeaderView(header);
        // Registering the header as a UI handler is what lets it react to pull and refresh states
        // rather than only being drawn.
        frame.addPtrUIHandler(header);
        frame.setPtrHandler(ptrHandler);
    }

}
