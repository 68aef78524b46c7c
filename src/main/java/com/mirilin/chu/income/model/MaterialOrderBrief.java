/*
 * Carries one material order summary, as strings, for the outlay list and lets it travel in a
 * Parcel. writeToParcel and the Parcel constructor handle add_time, htotal and status in the same
 * order, so a change to one must be mirrored in the other. CREATOR rebuilds instances through that
 * constructor.
 */
package com.mirilin.chu.income.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

public class MaterialOrderBrief extends BaseEntity implements Parcelable {

    public String add_time;
    public String htotal;
    public String status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.add_time);
        dest.writeString(this.htotal);
        dest.writeString(this.status);
    }

    public MaterialOrderBrief() {
    }

    protected MaterialOrderBrief(Parcel in) {
        this.add_time = in.readString();
        this.htotal = in.readString();
        this.status = in.readString();
    }

    public static final Creator<MaterialOrderBrief> CREATOR = new Creator<MaterialOrderBrief>() {
        @Override
        public MaterialOrderBrief createFromParcel(Parcel source) {
            return new MaterialOrderBrief(source);
        }

        @Override
        public MaterialOrderBrief[] newArray(int size) {
            return new MaterialOrderBrief[size];
        }
    };
}
