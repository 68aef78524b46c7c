/*
 * Carries address, contact, phone and an integer express price through a Parcel, writing and
 * reading the four values in one fixed order.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

public class OrderBasicInfo extends BaseEntity implements Parcelable {

    public String address;
    public String contact;
    public int express_price;
    public String tele;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.contact);
        // A primitive int, so it can never be null and defaults to 0 when unset; writeInt must
        // stay paired with readInt.
        dest.writeInt(this.express_price);
        dest.writeString(this.tele);
    }

    public OrderBasicInfo() {
    }

    protected OrderBasicInfo(Parcel in) {
        this.address = in.readString();
        this.contact = in.readString();
        this.express_price = in.readInt();
        this.tele = in.readString();
    }

    public static final Creator<OrderBasicInfo> CREATOR = new OrderBasicInfoCreator();
}
