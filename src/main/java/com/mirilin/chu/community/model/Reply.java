/*
 * Reply is a Parcelable holder for one reply record: fourteen string fields, an optional nested
 * user and a list of images, with UserEntity and ImgsEntity as Parcelable nested types. Each of
 * the three classes writes its fields in a fixed order in writeToParcel, and its Parcel
 * constructor reads them back in exactly that order. Each CREATOR sends unparceling to that
 * constructor, so the write order and read order must always change together.
 */
package com.mirilin.chu.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirilin.chu.common.entitys.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class Reply extends BaseEntity implements Parcelable{

    public String add_time;
    public String id;
    public String info;
    public String likes;
    public String mid;
    public String orderid;
    public String ordid;
    public String reply_id;
    public String reply_info;
    public String reply_name;
    public String reply_time;
    public String status;
    public String uid;
    public String uname;
    /**
     * Goes through writeParcelable and readParcelable, so it may be null on either side of a
     * parcel.
     */
    public UserEntity user;
    /**
     * After a round trip through a parcel this is never null, because the Parcel constructor
     * always builds a fresh list before filling it.
     */
    public List<ImgsEntity> imgs;



    /**
     * Four strings with no nested objects; the parcel holds them in the order id, img, tele,
     * username.
     */
    public static class UserEntity implements Parcelable{

        public String id;
        public String img;
        public String tele;
        public String username;

       

        /**
         * readParcelable in the Reply constructor finds this CREATOR through the UserEntity class
         * loader.
         */
        public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
            @Override
            public UserEntity createFromParcel(Parcel in) {

                return new UserEntity(in);

            }

            @Override
            public UserEntity[] newArray(int size) {
                return new UserEntity[size];
            }
        };

        /**
         * Leaves every field null.
         */
        public UserEntity(){

        }
        /**
         * Must read in the same order that writeToParcel writes below; swapping two reads would
         * silently put, for example, img into id.
         */
        protected UserEntity(Parcel in) {
            id = in.readString();
            img = in.readString();
            tele = in.readString();
            username = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(id);
            parcel.writeString(img);
            parcel.writeString(tele);
            parcel.writeString(username);

        }
    }

    /**
     * Six strings per image, all parceled in declaration order.
     */
    public static class ImgsEntity implements Parcelable{
        

        public String add_time;

        public String comment_id;

        public String id;

        public String img;
        public String status;

        public String uid;



        /**
         * Leaves every field null.
         */
        public ImgsEntity(){

        }
        public static final Creator<ImgsEntity> CREATOR = new Creator<ImgsEntity>() {
            @Override
            public ImgsEntity createFromParcel(Parcel in) {

                return new ImgsEntity(in);

            }

            @Override
            public ImgsEntity[] newArray(int size) {
                return new ImgsEntity[size];
            }
        };

        /**
         * Read order mirrors writeToParcel: add_time, comment_id, id, img, status, uid.
         */
        protected ImgsEntity(Parcel in) {
            add_time = in.readString();
            comment_id = in.readString();
            id = in.readString();
            img = in.readString();
            status = in.readString();
            uid = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(add_time);
            parcel.writeString(comment_id);
            parcel.writeString(id);
            parcel.writeString(img);
            parcel.writeString(status);
            parcel.writeString(uid);

        }
    }


    public Reply(){
    }

    /**
     * Reads the fourteen strings in field order, then user, then imgs, which matches writeToParcel
     * exactly; a new field must be added at the same position in both methods.
     */
    protected Reply(Parcel in) {
        add_time = in.readString();
        id = in.readString();
        info = in.readString();
        likes = in.readString();
        mid = in.readString();
        orderid = in.readString();
        ordid = in.readString();
        reply_id = in.readString();
        reply_info = in.readString();
        reply_name = in.readString();
        reply_time = in.readString();
        status = in.readString();
        uid = in.readString();
        uname = in.readString();
        // The class loader is needed so the parcel can resolve UserEntity's CREATOR; a null user
        // written earlier comes back as null.
        user = in.readParcelable(UserEntity.class.getClassLoader());
        // readList appends into the list it is given, so a new empty list has to exist first.
        imgs = new ArrayList<>();
        in.readList(imgs,ImgsEntity.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed on to the nested user.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(add_time);
        parcel.writeString(id);
        parcel.writeString(info);
        parcel.writeString(likes);
        parcel.writeString(mid);
        parcel.writeString(orderid);
        parcel.writeString(ordid);
        parcel.writeString(reply_id);
        parcel.writeString(reply_info);
        parcel.writeString(reply_name);
        parcel.writeString(reply_time);
        parcel.writeString(status);
        parcel.writeString(uid);
        parcel.writeString(uname);
        parcel.writeParcelable(user,flags);
        // Each ImgsEntity is written as a Parcelable value, which is why reading it needs the
        // ImgsEntity class loader.
        parcel.writeList(imgs);
    }

    /**
     * Used by Android to rebuild a Reply, or an array of them, when it is passed between
     * components.
     */
    public static final Parcelable.Creator<Reply> CREATOR = new Parcelable.Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel source) {
            return new Reply(source);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };

}
