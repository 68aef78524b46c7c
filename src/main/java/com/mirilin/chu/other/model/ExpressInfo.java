/*
 * Carries one express record as plain String fields and lets Android pass it between components
 * inside a Parcel. writeToParcel writes all 23 fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists have
 * to change together.
 */
package com.mirilin.chu.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

public class ExpressInfo extends BaseEntity implements Parcelable{

    /**
     * Five codes, "1" to "5", kept as Strings like every field here, so they compare with equals
     * or TextUtils.equals rather than ==.
     */
    public static final String WAIT_PAYMENT = "1";
    public static final String PAYMENT = "2";
    public static final String SEND_ED = "3";
    public static final String AFFIRM = "4";
    public static final String CANCEL = "5";

    /**
     * Parcel.writeString accepts null and readString returns it, so unset fields come back from a
     * round trip as null.
     */
    public String add_time;
    public String id;
    public String kuaidi_add;
    public String kuaidi_name;
    public String kuaidi_price;
    public String kuaidi_remark;
    public String kuaidi_sn;
    public String kuaidi_status;
    public String kuaidi_tele;
    public String m_address;
    public String m_id;
    public String m_name;
    public String m_tele;
    public String order_id;
    public String order_orderid;
    public String order_prices;
    public String order_times;
    public String time_qiwang;
    public String time_shiji;
    public String time_wancheng;
    public String u_address;
    public String u_name;
    public String u_tele;

    @Override
    public int describeContents() {
        // Zero says the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: adding, dropping or moving one write without the same
        // change in the Parcel constructor shifts every later value into the wrong field.
        dest.writeString(this.add_time);
        dest.writeString(this.id);
        dest.writeString(this.kuaidi_add);
        dest.writeString(this.kuaidi_name);
        dest.writeString(this.kuaidi_price);
        dest.writeString(this.kuaidi_remark);
        dest.writeString(this.kuaidi_sn);
        dest.writeString(this.kuaidi_status);
        dest.writeString(this.kuaidi_tele);
        dest.writeString(this.m_address);
        dest.writeString(this.m_id);
        dest.writeString(this.m_name);
        dest.writeString(this.m_tele);
        dest.writeString(this.order_id);
        dest.writeString(this.order_orderid);
        dest.writeString(this.order_prices);
        dest.writeString(this.order_times);
        dest.writeString(this.time_qiwang);
        dest.writeString(this.time_shiji);
        dest.writeString(this.time_wancheng);
        dest.writeString(this.u_address);
        dest.writeString(this.u_name);
        dest.writeString(this.u_tele);
    }

    /**
     * Leaves every field null; it is needed because declaring the Parcel constructor removes
     * Java's implicit no-argument one.
     */
    public ExpressInfo() {
    }

    protected ExpressInfo(Parcel in) {
        this.add_time = in.readString();
        this.id = in.readString();
        this.kuaidi_add = in.readString();
        this.kuaidi_name = in.readString();
        this.kuaidi_price = in.readString();
        this.kuaidi_remark = in.readString();
        this.kuaidi_sn = in.readString();
        this.kuaidi_status = in.readString();
        this.kuaidi_tele = in.readString();
        this.m_address = in.readString();
        this.m_id = in.readString();
        this.m_name = in.readString();
        this.m_tele = in.readString();
        this.order_id = in.readString();
        this.order_orderid = in.readString();
        this.order_prices = in.readString();
        this.order_times = in.readString();
        this.time_qiwang = in.readString();
        this.time_shiji = in.readString();
        this.time_wancheng = in.readString();
        this.u_address = in.readString();
        this.u_name = in.readString();
        this.u_tele = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when reading an ExpressInfo from a
     * Parcel, Intent or Bundle.
     */
    public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
        @Override
        public ExpressInfo createFromParcel(Parcel source) {
            return new ExpressInfo(source);
        }

        @Override
        public ExpressInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill when reading
            // arrays.
            return new ExpressInfo[size];
        }
    };
}
