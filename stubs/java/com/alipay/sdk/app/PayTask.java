/*
 * Stand-in for the Alipay SDK's PayTask (not served by any registry; a payment service is not
 * rebuilt). Nothing is paid here: pay answers the SDK's result text for a payment the user
 * cancelled (resultStatus 6001, not 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * The activity is ignored here, unlike the SDK.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
