/*
 * Holds one purchase record as public String fields plus one nested line item, and lets both pass
 * through an Android Parcel. writeToParcel flattens the record field by field and nests the item
 * with writeParcelable. The protected Parcel constructor reads the values back in the same
 * sequence, and CREATOR gives that constructor to the platform through BuyRecordCreator. ItemBean
 * follows the same pattern with its own creator. A Parcel carries no field names, so the write and
 * read sequences are the only contract between the two sides.
 */
package com.mirilin.chu.marker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.entitys.BaseEntity;

public class BuyRecord extends BaseEntity implements Parcelable {

    /**
     * Every field is a String, so values are kept as text; a field never set stays null, and
     * writeString/readString carry null through the round trip as null.
     */
    public String add_time;
    public String addr_address;
    public String addr_area;
    public String addr_city;
    public String addr_name;
    public String addr_province;
    public String addr_tele;
    public String addr_zipcode;
    public String check_time;
    public String express;
    public String express_info;
    public String express_name;
    public String express_remark;
    public String express_sn;
    public String express_tele;
    public String express_time;
    public String get_time;
    public String express_type;
    public String htotal;
    public String id;
    public String is_delete;
    public String mid;
    public String mname;
    public String orderid;
    public String out_trade_no;
    public String pays;
    public String pays_data;
    public String pays_id;
    public String pays_price;
    public String pays_sn;
    public String pays_status;
    public String pays_time;
    public String refund_reason;
    public String refund_sn;
    public String status;
    public String type;
    /**
     * The single nested line item; it may be null, because writeParcelable writes a null marker
     * and readParcelable then returns null.
     */
    public ItemBean item;

    /**
     * One line item of the record, parcelled as fourteen strings in declaration order; BuyRecord
     * embeds it through writeParcelable, which also records the class name that readParcelable
     * later resolves.
     */
    public static class ItemBean extends BasePresenter implements Parcelable {
        /**
         * add_time :
         * attr :
         * id :
         * is_refund :
         * item_id :
         * mid :
         * mname :
         * num :
         * order_id :
         * orderid :
         * price :
         * remark :
         * status :
         * title :
         */

        public String add_time;
        public String attr;
        public String id;
        public String is_refund;
        public String item_id;
        public String mid;
        public String mname;
        public String num;
        public String order_id;
        public String orderid;
        public String price;
        public String remark;
        public String status;
        public String title;

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are among the parcelled values.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match ItemBean(Parcel) exactly: adding a field on one side only
            // shifts every later string into the wrong field, and no error is raised.
            dest.writeString(this.add_time);
            dest.writeString(this.attr);
            dest.writeString(this.id);
            dest.writeString(this.is_refund);
            dest.writeString(this.item_id);
            dest.writeString(this.mid);
            dest.writeString(this.mname);
            dest.writeString(this.num);
            dest.writeString(this.order_id);
            dest.writeString(this.orderid);
            dest.writeString(this.price);
            dest.writeString(this.remark);
            dest.writeString(this.status);
            dest.writeString(this.title);
        }

        public ItemBean() {
        }

        /**
         * Called by BuyRecordItemBeanCreator; it reads the fourteen strings in the order
         * writeToParcel wrote them.
         */
        protected ItemBean(Parcel in) {
            this.add_time = in.readString();
            this.attr = in.readString();
            this.id = in.readString();
            this.is_refund = in.readString();
            this.item_id = in.readString();
            this.mid = in.readString();
            this.mname = in.readString();
            this.num = in.readString();
            this.order_id = in.readString();
            this.orderid = in.readString();
            this.price = in.readString();
            this.remark = in.readString();
            this.status = in.readString();
            this.title = in.readString();
        }

        /**
         * The platform finds this by reflection, so it must stay public, static, final and named
         * CREATOR.
         */
        public static final Creator<ItemBean> CREATOR = new BuyRecordItemBeanCreator();
    }

    public BuyRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence differs from the declaration order because item is written between
        // is_delete and mid; BuyRecord(Parcel) mirrors this exact sequence, so both must change
        // together.
        dest.writeString(this.add_time);
        dest.writeString(this.addr_address);
        dest.writeString(this.addr_area);
        dest.writeString(this.addr_city);
        dest.writeString(this.addr_name);
        dest.writeString(this.addr_province);
        dest.writeString(this.addr_tele);
        dest.writeString(this.addr_zipcode);
        dest.writeString(this.check_time);
        dest.writeString(this.express);
        dest.writeString(this.express_info);
        dest.writeString(this.express_name);
        dest.writeString(this.express_remark);
        dest.writeString(this.express_sn);
        dest.writeString(this.express_tele);
        dest.writeString(this.express_time);
        dest.writeString(this.get_time);
        dest.writeString(this.express_type);
        dest.writeString(this.htotal);
        dest.writeString(this.id);
        dest.writeString(this.is_delete);
        // Writes the item's class name and then its data, or only a null marker when item is null;
        // flags are passed on unchanged.
        dest.writeParcelable(this.item, flags);
        dest.writeString(this.mid);
        dest.writeString(this.mname);
        dest.writeString(this.orderid);
        dest.writeString(this.out_trade_no);
        dest.writeString(this.pays);
        dest.writeString(this.pays_data);
        dest.writeString(this.pays_id);
        dest.writeString(this.pays_price);
        dest.writeString(this.pays_sn);
        dest.writeString(this.pays_status);
        dest.writeString(this.pays_time);
        dest.writeString(this.refund_reason);
        dest.writeString(this.refund_sn);
        dest.writeString(this.status);
        dest.writeString(this.type);
    }

    /**
     * Reverses writeToParcel step by step; a string read at the wrong position is silently
     * assigned to the wrong field.
     */
    protected BuyRecord(Parcel in) {
        this.add_time = in.readString();
        this.addr_address = in.readString();
        this.addr_area = in.readString();
        this.addr_city = in.readString();
        this.addr_name = in.readString();
        this.addr_province = in.readString();
        this.addr_tele = in.readString();
        this.addr_zipcode = in.readString();
        this.check_time = in.readString();
        this.express = in.readString();
        this.express_info = in.readString();
        this.express_name = in.readString();
        this.express_remark = in.readString();
        this.express_sn = in.readString();
        this.express_tele = in.readString();
        this.express_time = in.readString();
        this.get_time = in.readString();
        this.express_type = in.readString();
        this.htotal = in.readString();
        this.id = in.readString();
        this.is_delete = in.readString();
        // ItemBean's class loader lets readParcelable load the class whose name writeParcelable
        // stored.
        this.item = in.readParcelable(ItemBean.class.getClassLoader());
        this.mid = in.readString();
        this.mname = in.readString();
        this.orderid = in.readString();
        this.out_trade_no = in.readString();
        this.pays = in.readString();
        this.pays_data = in.readString();
        this.pays_id = in.readString();
        this.pays_price = in.readString();
        this.pays_sn = in.readString();
        this.pays_status = in.readString();
        this.pays_time = in.readString();
        this.refund_reason = in.readString();
        this.refund_sn = in.readString();
        this.status = in.readString();
        this.type = in.readString();
    }

    public static final Creator<BuyRecord> CREATOR = new BuyRecordCreator();
}
