/*
 * Chef account record returned by the server, kept as strings plus a list of kitchen images and
 * passed between screens as a Parcelable. writeToParcel writes twenty-nine strings and then the
 * image list, and the Parcel constructor reads them back in that same order, so both sides must
 * change together. KitchenImgBean wraps one img string and is parceled as a typed list through its
 * own CREATOR.
 */
package com.mirilin.chu.loginReg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 厨师(会员)信息
 */
public class User extends BaseEntity implements Parcelable {
    public String id;
    public String tele;
    public String password;
    public String token;
    public String is_open;
    public String username;
    public String img;
    public String sex;
    public String info;
    public String province;
    public String city;
    public String area;
    public String address;
    public String title;
    public String caixi;
    public String stime;
    public String etime;
    public String weeks;
    public String min_range;
    public String service_capability;
    public String order_capability;
    public String card_fr;
    public String card_bg;
    public String health;
    /**
     * The order counts and income are strings as sent; parse them before comparing or adding.
     */
    public String order_today_finished_count;
    public String order_need_cook_count;
    public String order_tomorrow_count;
    public String income_today;
    public String order_confirm_total;
    /**
     * Starts empty, so a default-constructed User begins with a list rather than null.
     */
    public List<KitchenImgBean> kitchen_img = new ArrayList<KitchenImgBean>();

    public User() {
    }

    /**
     * Field order here must match writeToParcel exactly; a mismatch shifts every later value.
     */
    protected User(Parcel in) {
        id = in.readString();
        tele = in.readString();
        password = in.readString();
        token = in.readString();
        is_open = in.readString();
        username = in.readString();
        img = in.readString();
        sex = in.readString();
        info = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        title = in.readString();
        caixi = in.readString();
        stime = in.readString();
        etime = in.readString();
        weeks = in.readString();
        min_range = in.readString();
        service_capability = in.readString();
        order_capability = in.readString();
        card_fr = in.readString();
        card_bg = in.readString();
        health = in.readString();
        order_today_finished_count = in.readString();
        order_need_cook_count = in.readString();
        order_tomorrow_count = in.readString();
        income_today = in.readString();
        order_confirm_total = in.readString();
        // createTypedArrayList pairs with writeTypedList; a list written as null comes back as
        // null, not as an empty list.
        kitchen_img = in.createTypedArrayList(KitchenImgBean.CREATOR);
    }

    /**
     * Android looks this up by name to rebuild a User; newArray serves typed array creation.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tele);
        dest.writeString(password);
        dest.writeString(token);
        dest.writeString(is_open);
        dest.writeString(username);
        dest.writeString(img);
        dest.writeString(sex);
        dest.writeString(info);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(title);
        dest.writeString(caixi);
        dest.writeString(stime);
        dest.writeString(etime);
        dest.writeString(weeks);
        dest.writeString(min_range);
        dest.writeString(service_capability);
        dest.writeString(order_capability);
        dest.writeString(card_fr);
        dest.writeString(card_bg);
        dest.writeString(health);
        dest.writeString(order_today_finished_count);
        dest.writeString(order_need_cook_count);
        dest.writeString(order_tomorrow_count);
        dest.writeString(income_today);
        dest.writeString(order_confirm_total);
        // The count goes first so createTypedArrayList knows how many to read, then each
        // KitchenImgBean writes only its img.
        dest.writeTypedList(kitchen_img);
    }

    /**
     * Nested Parcelable holding one img string; it must stay Parcelable with a CREATOR for User's
     * typed-list calls.
     */
    public static class KitchenImgBean implements Parcelable {
        public String img;

        public KitchenImgBean() {
        }

        /**
         * Reads back the single string that writeToParcel below writes.
         */
        protected KitchenImgBean(Parcel in) {
            img = in.readString();
        }

        public static final Creator<KitchenImgBean> CREATOR = new Creator<KitchenImgBean>() {
            @Override
            public KitchenImgBean createFromParcel(Parcel in) {
                return new KitchenImgBean(in);
            }

            @Override
            public KitchenImgBean[] newArray(int size) {
                return new KitchenImgBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
        }
    }
}
