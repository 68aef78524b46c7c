/*
 * Dish record whose values are all strings, flags included, so comparisons are against string
 * codes such as "1". It crosses screens as a Parcelable: writeToParcel and the Parcel constructor
 * move the twelve fields in one fixed order.
 */
package com.mirilin.chu.greens.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

/**
 * 菜品: the fields are the server's names, so MapUtils.getValueMap turns a Food into request params.
 */
public class Food extends BaseEntity implements Parcelable {
    public String id;
    public String title;
    /**
     * price and stock_perday are text too and need parsing before arithmetic.
     */
    public String price;
    public String stock_perday;
    public String item_desc;
    public String img;
    /** 类别 "1".."5" */
    public String meat_vegetable;
    /** 购买方式 "1"/"2"/"3" */
    public String purchase_type;
    /** "1": 首页推荐菜品 */
    public String is_index;
    /** "1": 上架, "0": 下架 */
    public String online;
    /** "1": 拿手菜 */
    public String is_hots;
    /** 审核: "0" 未审核, "1" 通过, "2" 未通过 */
    public String status;

    public Food() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one must go in the same
     * place in the other, or every later field is read into the wrong slot.
     */
    protected Food(Parcel in) {
        id = in.readString();
        title = in.readString();
        price = in.readString();
        stock_perday = in.readString();
        item_desc = in.readString();
        img = in.readString();
        meat_vegetable = in.readString();
        purchase_type = in.readString();
        is_index = in.readString();
        online = in.readString();
        is_hots = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a Food from a Parcel.
     */
    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel in) {
            return new Food(in);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(stock_perday);
        dest.writeString(item_desc);
        dest.writeString(img);
        dest.writeString(meat_vegetable);
        dest.writeString(purchase_type);
        dest.writeString(is_index);
        dest.writeString(online);
        dest.writeString(is_hots);
        dest.writeString(status);
    }
}
