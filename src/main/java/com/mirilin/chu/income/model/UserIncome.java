/*
 * Holds a user's income figures as strings plus a nested member card, and makes both Parcelable.
 * writeToParcel writes the five strings first and member_card last, which differs from declaration
 * order. The Parcel constructor reads in that same written order, and the written order is the one
 * that matters. The nested MemberCardBean goes through writeParcelable, so the outer parcel
 * carries it via its own CREATOR.
 */
package com.mirilin.chu.income.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

public class UserIncome extends BaseEntity implements Parcelable {

    public String give_process;
    public String income_today;
    public String income_total;
    public MemberCardBean member_card;
    public String money;
    public String material_money;

    public UserIncome() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.give_process);
        dest.writeString(this.income_today);
        dest.writeString(this.income_total);
        dest.writeString(this.money);
        dest.writeString(this.material_money);
        // writeParcelable also records the class name, and a null card comes back as null from
        // readParcelable.
        dest.writeParcelable(this.member_card, flags);
    }

    protected UserIncome(Parcel in) {
        this.give_process = in.readString();
        this.income_today = in.readString();
        this.income_total = in.readString();
        this.money = in.readString();
        this.material_money = in.readString();
        // The nested class's loader is passed so readParcelable can find MemberCardBean's CREATOR.
        this.member_card = in.readParcelable(MemberCardBean.class.getClassLoader());
    }

    public static final Creator<UserIncome> CREATOR = new Creator<UserIncome>() {
        @Override
        public UserIncome createFromParcel(Parcel source) {
            return new UserIncome(source);
        }

        @Override
        public UserIncome[] newArray(int size) {
            return new UserIncome[size];
        }
    };

    /**
     * Nested card record with nine string fields, Parcelable on its own. Its writeToParcel and
     * constructor list the fields in the same order, from add_time through real_name.
     */
    public static class MemberCardBean implements Parcelable {

        public String add_time;
        public String card_id;
        public String card_no;
        public String id;
        public String is_default;
        public String mid;
        public String name;
        public String real_fname;
        public String real_name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.add_time);
            dest.writeString(this.card_id);
            dest.writeString(this.card_no);
            dest.writeString(this.id);
            dest.writeString(this.is_default);
            dest.writeString(this.mid);
            dest.writeString(this.name);
            dest.writeString(this.real_fname);
            dest.writeString(this.real_name);
        }

        public MemberCardBean() {
        }

        /**
         * Must stay in step with writeToParcel above: nine readString calls in the written order.
         */
        protected MemberCardBean(Parcel in) {
            this.add_time = in.readString();
            this.card_id = in.readString();
            this.card_no = in.readString();
            this.id = in.readString();
            this.is_default = in.readString();
            this.mid = in.readString();
            this.name = in.readString();
            this.real_fname = in.readString();
            this.real_name = in.readString();
        }

        public static final Creator<MemberCardBean> CREATOR = new Creator<MemberCardBean>() {
            @Override
            public MemberCardBean createFromParcel(Parcel source) {
                return new MemberCardBean(source);
            }

            @Override
            public MemberCardBean[] newArray(int size) {
                return new MemberCardBean[size];
            }
        };
    }
}
