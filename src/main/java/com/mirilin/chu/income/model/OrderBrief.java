/*
 * Carries one order summary, with every field a string, and makes it Parcelable. The five fields
 * go into the Parcel as add_time, express_type, status, total, uname, and the Parcel constructor
 * must read them back in exactly that order, since Parcel values are read by position with no
 * names.
 */
package com.mirilin.chu.income.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

public class OrderBrief extends BaseEntity implements Parcelable {

    public String add_time;
    public String express_type;
    public String status;
    public String total;
    public String uname;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.add_time);
        dest.writeString(this.express_type);
        dest.writeString(this.status);
        dest.writeString(this.total);
        dest.writeString(this.uname);
    }

    public OrderBrief() {
    }

    protected OrderBrief(Parcel in) {
        this.add_time = in.readString();
        this.express_type = in.readString();
        this.status = in.readString();
        this.total = in.readString();
        this.uname = in.readString();
    }

    /**
     * CREATOR lets Parcel code build single instances and typed arrays.
     */
    public static final Creator<OrderBrief> CREATOR = new Creator<OrderBrief>() {
        @Override
        public OrderBrief createFromParcel(Parcel source) {
            return new OrderBrief(source);
        }

        @Override
        public OrderBrief[] newArray(int size) {
            return new OrderBrief[size];
        }
    };
}
