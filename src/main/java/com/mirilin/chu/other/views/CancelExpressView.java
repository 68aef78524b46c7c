package com.mirilin.chu.other.views;

import com.mirilin.chu.common.base.BaseView;

import java.util.Map;

/**
 * The cancel names keep these methods distinct from ExpressView's, so one class can implement
 * both.
 */
public interface CancelExpressView extends BaseView {
    void onCancelSuccess();
    Map<String,String> getCancelParams();
    Map<String,String> getCancelHeaders();
    void showCancelMessage(String message);
}
