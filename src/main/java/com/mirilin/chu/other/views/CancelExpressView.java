package com.mirilin.chu.other.views;

import com.mirilin.chu.common.base.BaseView;

import java.util.Map;

/**
 * The suffixed names keep these methods distinct from ExpressView's, so one class can implement
 * both.
 */
public interface CancelExpressView extends BaseView {
    void onCancelSuccess();
    Map<String,String> getParams2();
    Map<String,String> getHeaders3();
    void showMessage3(String message);
}
