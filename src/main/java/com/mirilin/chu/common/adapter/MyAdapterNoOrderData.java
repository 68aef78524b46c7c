/*
 * Same single disabled notice row as MyAdapterNoData, but showing R.string.no_order.
 */
package com.mirilin.chu.common.adapter;

import android.content.Context;

import com.mirilin.chu.R;

/**
 * 订单列表无数据时显示的一行提示
 */
public class MyAdapterNoOrderData extends MyAdapterNoData {

    public MyAdapterNoOrderData(Context context) {
        super(context, R.string.no_order);
    }
}
