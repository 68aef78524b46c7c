/*
 * Bundles a payment method string with two nested result objects, one Alipay and one WeChat style,
 * so they can pass through a Parcel. Each nested bean parcels its own strings and has its own
 * creator class. The outer object nests both beans with writeParcelable and reads them back in the
 * same order. Either bean may be null, so code using PayInfo should check before reading from it.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.mirilin.chu.common.entitys.BaseEntity;

public class PayInfo extends BaseEntity implements Parcelable {

    /**
     * ali_pay_result : {"orderString":""}
     * pays :
     * wx_pay_result : {"appid":"","noncestr":"","package":"","partnerid":"","prepayid":"","sign":"","signstr":"","timestamp":""}
     */

    public AliPayResultBean ali_pay_result;
    public String pays;
    public WxPayResultBean wx_pay_result;

    public PayInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either result may be null: writeParcelable then writes only a null marker, and the
        // constructor gets null back.
        dest.writeParcelable(this.ali_pay_result, flags);
        dest.writeString(this.pays);
        dest.writeParcelable(this.wx_pay_result, flags);
    }

    protected PayInfo(Parcel in) {
        // Each nested read uses that bean's own class loader so the stored class name can be
        // resolved; the order of the three reads must match writeToParcel.
        this.ali_pay_result = in.readParcelable(AliPayResultBean.class.getClassLoader());
        this.pays = in.readString();
        this.wx_pay_result = in.readParcelable(WxPayResultBean.class.getClassLoader());
    }

    public static final Creator<PayInfo> CREATOR = new PayInfoCreator();

    /**
     * Wraps one orderString value and parcels it as a single string.
     */
    public static class AliPayResultBean extends BaseEntity implements Parcelable {
        /**
         * orderString :
         */

        public String orderString;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderString);
        }

        public AliPayResultBean() {
        }

        protected AliPayResultBean(Parcel in) {
            this.orderString = in.readString();
        }

        public static final Creator<AliPayResultBean> CREATOR = new PayInfoAliPayResultBeanCreator();
    }

    /**
     * Holds the eight signing and request strings of the WeChat result; they are parcelled in
     * declaration order.
     */
    public static class WxPayResultBean extends BaseEntity implements Parcelable {
        /**
         * appid :
         * noncestr :
         * package :
         * partnerid :
         * prepayid :
         * sign :
         * signstr :
         * timestamp :
         */

        public String appid;
        public String noncestr;
        /**
         * "package" is a Java keyword and cannot name a field, so the JSON key is mapped onto
         * packageX.
         */
        @JSONField(name = "package")
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String signstr;
        public String timestamp;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The constructor below reads these eight strings in this same sequence, so any change
            // must be made on both sides.
            dest.writeString(this.appid);
            dest.writeString(this.noncestr);
            dest.writeString(this.packageX);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.sign);
            dest.writeString(this.signstr);
            dest.writeString(this.timestamp);
        }

        public WxPayResultBean() {
        }

        protected WxPayResultBean(Parcel in) {
            this.appid = in.readString();
            this.noncestr = in.readString();
            this.packageX = in.readString();
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.sign = in.readString();
            this.signstr = in.readString();
            this.timestamp = in.readString();
        }

        public static final Creator<WxPayResultBean> CREATOR = new PayInfoWxPayResultBeanCreator();
    }
}
