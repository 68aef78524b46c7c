/*
 * Gives Parcel a way to rebuild OrderBasicInfo through its protected constructor and to allocate
 * arrays of null entries.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderBasicInfoCreator implements Parcelable.Creator<OrderBasicInfo> {
    @Override
    public OrderBasicInfo createFromParcel(Parcel source) {
        return new OrderBasicInfo(source);
    }

    @Override
    public OrderBasicInfo[] newArray(int size) {
        return new OrderBasicInfo[size];
    }
}
