/*
 * Market goods record of six strings, parceled field by field so it can travel as an extra;
 * writeToParcel and the Parcel constructor must list the fields in one order.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

/**
 * A goods of the materials market, passed on as the "goods" extra.
 */
public class Goods extends BaseEntity implements Parcelable {

    public String id;
    public String img;
    public String title;
    public String desc;
    /**
     * Both prices stay as server text and need parsing before any arithmetic.
     */
    public String price;
    public String original_price;

    public Goods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.price);
        dest.writeString(this.original_price);
    }

    /**
     * Mirrors writeToParcel above one for one; a reordered or extra field there shifts every read
     * here.
     */
    protected Goods(Parcel in) {
        this.id = in.readString();
        this.img = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.price = in.readString();
        this.original_price = in.readString();
    }

    /**
     * Android finds this field by name when unparceling a Goods.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
