/*
 * Rebuilds PayInfo objects for Parcel by forwarding to the protected constructor, which is
 * reachable because both classes share a package.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoCreator implements Parcelable.Creator<PayInfo> {
    @Override
    public PayInfo createFromParcel(Parcel source) {
        return new PayInfo(source);
    }

    @Override
    public PayInfo[] newArray(int size) {
        return new PayInfo[size];
    }
}
