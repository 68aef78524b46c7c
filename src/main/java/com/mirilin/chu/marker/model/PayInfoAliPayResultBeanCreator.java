/*
 * Lets Parcel rebuild PayInfo.AliPayResultBean through its protected constructor and allocate
 * typed arrays of null slots.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoAliPayResultBeanCreator implements Parcelable.Creator<PayInfo.AliPayResultBean> {
    @Override
    public PayInfo.AliPayResultBean createFromParcel(Parcel source) {
        return new PayInfo.AliPayResultBean(source);
    }

    @Override
    public PayInfo.AliPayResultBean[] newArray(int size) {
        return new PayInfo.AliPayResultBean[size];
    }
}
