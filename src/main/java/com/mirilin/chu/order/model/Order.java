/*
 * Order record from the server: thirteen strings plus a list of dishes, each an ItemsEntity with
 * title, count and price. Both classes are Parcelable and are written and read field by field in
 * one fixed order. The dish list is carried as a typed list that ItemsEntity.CREATOR rebuilds.
 */
package com.mirilin.chu.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of order/lists; it travels to OrderDetailActivity as the parcelable extra "order".
 */
public class Order extends BaseEntity implements Parcelable {
    /**
     * id and orderid are separate fields; the order-list handlers use id.
     */
    public String id;
    public String orderid;
    public String status;
    /**
     * Amounts, statuses and times are kept as the server's strings; parse before use.
     */
    public String total;
    public String express;
    public String addr_name;
    public String addr_tele;
    public String addr_address;
    public String times;
    public String days;
    public String remark;
    public String add_time;
    public String cook_time;
    /**
     * Starts empty so a new Order has a list, not null.
     */
    public List<ItemsEntity> items = new ArrayList<>();

    public Order() {
    }

    /**
     * Order of reads must match writeToParcel below; one mismatch shifts every later field.
     */
    protected Order(Parcel in) {
        id = in.readString();
        orderid = in.readString();
        status = in.readString();
        total = in.readString();
        express = in.readString();
        addr_name = in.readString();
        addr_tele = in.readString();
        addr_address = in.readString();
        times = in.readString();
        days = in.readString();
        remark = in.readString();
        add_time = in.readString();
        cook_time = in.readString();
        // A list written as null by writeTypedList comes back null here, replacing the empty
        // default.
        items = in.createTypedArrayList(ItemsEntity.CREATOR);
    }

    /**
     * Android finds this field by name to rebuild an Order, for example from an intent extra.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderid);
        dest.writeString(status);
        dest.writeString(total);
        dest.writeString(express);
        dest.writeString(addr_name);
        dest.writeString(addr_tele);
        dest.writeString(addr_address);
        dest.writeString(times);
        dest.writeString(days);
        dest.writeString(remark);
        dest.writeString(add_time);
        dest.writeString(cook_time);
        // writeTypedList writes the count, then each ItemsEntity through its own writeToParcel.
        dest.writeTypedList(items);
    }

    /**
     * One dish of the order: name, portions and price.
     */
    public static class ItemsEntity implements Parcelable {
        public String item_title;
        public String num;
        public String price;

        public ItemsEntity() {
        }

        /**
         * Reads item_title, num and price in the order writeToParcel writes them.
         */
        protected ItemsEntity(Parcel in) {
            item_title = in.readString();
            num = in.readString();
            price = in.readString();
        }

        /**
         * The CREATOR that createTypedArrayList uses when rebuilding Order.items.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                return new ItemsEntity(in);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(item_title);
            dest.writeString(num);
            dest.writeString(price);
        }
    }
}
