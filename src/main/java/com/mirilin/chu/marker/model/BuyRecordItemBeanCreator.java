/*
 * Rebuilds BuyRecord.ItemBean for Parcel: createFromParcel calls the protected constructor, and
 * newArray allocates a typed array of null slots.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BuyRecordItemBeanCreator implements Parcelable.Creator<BuyRecord.ItemBean> {
    @Override
    public BuyRecord.ItemBean createFromParcel(Parcel source) {
        return new BuyRecord.ItemBean(source);
    }

    @Override
    public BuyRecord.ItemBean[] newArray(int size) {
        return new BuyRecord.ItemBean[size];
    }
}
