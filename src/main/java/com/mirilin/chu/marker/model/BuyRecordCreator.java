/*
 * Rebuilds BuyRecord objects for Parcel by forwarding to the protected constructor, which is
 * reachable because both classes share a package.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BuyRecordCreator implements Parcelable.Creator<BuyRecord> {
    @Override
    public BuyRecord createFromParcel(Parcel source) {
        return new BuyRecord(source);
    }

    @Override
    public BuyRecord[] newArray(int size) {
        return new BuyRecord[size];
    }
}
