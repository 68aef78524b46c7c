/*
 * Lets Parcel rebuild PayInfo.WxPayResultBean through its protected constructor and allocate typed
 * arrays of null slots.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoWxPayResultBeanCreator implements Parcelable.Creator<PayInfo.WxPayResultBean> {
    @Override
    public PayInfo.WxPayResultBean createFromParcel(Parcel source) {
        return new PayInfo.WxPayResultBean(source);
    }

    @Override
    public PayInfo.WxPayResultBean[] newArray(int size) {
        return new PayInfo.WxPayResultBean[size];
    }
}
