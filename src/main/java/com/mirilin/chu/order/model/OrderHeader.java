/*
 * Parcelable holder for the order dashboard counts, all kept as strings, that OrderHeaderCallback
 * builds from the order/index reply data; CREATOR rebuilds it on the receiving side when it passes
 * between Android components in a Parcel.
 */
package com.mirilin.chu.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

public class OrderHeader extends BaseEntity implements Parcelable {
    public String order_need_cook_count;
    public String order_refund_count;
    public String order_total_refund_count;
    public String order_total_refused_count;
    public String order_today_finished_count;
    public String order_total_finished_count;

    public OrderHeader() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (need cook, refund, today
     * finished, total finished, total refund, total refused), which is not their declaration
     * order; changing one side alone shifts every later value into the wrong field.
     */
    protected OrderHeader(Parcel in) {
        order_need_cook_count = in.readString();
        order_refund_count = in.readString();
        order_today_finished_count = in.readString();
        order_total_finished_count = in.readString();
        order_total_refund_count = in.readString();
        order_total_refused_count = in.readString();
    }

    /**
     * Android requires a static field with this exact name to rebuild Parcelable instances.
     */
    public static final Creator<OrderHeader> CREATOR = new Creator<OrderHeader>() {
        @Override
        public OrderHeader createFromParcel(Parcel in) {
            return new OrderHeader(in);
        }

        @Override
        public OrderHeader[] newArray(int size) {
            return new OrderHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_need_cook_count);
        dest.writeString(order_refund_count);
        dest.writeString(order_today_finished_count);
        dest.writeString(order_total_finished_count);
        dest.writeString(order_total_refund_count);
        dest.writeString(order_total_refused_count);
    }
}
