/*
 * Carries the settlement fields of a coupon payment as a Parcelable. It is built through one of
 * three constructors, and each fills a different subset of fields and leaves the rest null.
 * writeToParcel writes six fields in a fixed order, and the Parcel constructor used by CREATOR and
 * readFromParcel read them back in exactly that order. user_id is set by one constructor but is
 * not in that stream, so it is null in a rebuilt copy.
 */
package com.eldavel.bean.item;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponPayItem implements Parcelable {

    private String settle_id;
    private String settle_type;
    private String num;
    private String settle_money;
    private String out_trade_no;
    private String radio;
    private String user_id;

    public String getNum() {
        return num;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSettle_id() {
        return settle_id;
    }

    public void setSettle_id(String settle_id) {
        this.settle_id = settle_id;
    }

    public String getSettle_money() {
        return settle_money;
    }

    public void setSettle_money(String settle_money) {
        this.settle_money = settle_money;
    }

    public void setSettle_type(String settle_type) {
        this.settle_type = settle_type;
    }

    public String getSettle_type() {
        return settle_type;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Form that sets radio and user_id; out_trade_no stays null.
     */
    public CouponPayItem(String settle_id, String settle_type, String settle_money, String num, String radio, String user_id) {
        this.settle_id = settle_id;
        this.settle_type = settle_type;
        this.settle_money = settle_money;
        this.num = num;
        this.radio = radio;
        this.user_id = user_id;
    }

    /**
     * Form that sets out_trade_no; radio and user_id stay null.
     */
    public CouponPayItem(String settle_id, String settle_type, String settle_money, String num, String out_trade_no) {
        this.settle_id = settle_id;
        this.settle_type = settle_type;
        this.settle_money = settle_money;
        this.num = num;
        this.out_trade_no = out_trade_no;
    }

    /**
     * Shortest form: settle_id, num, radio and user_id stay null, so getSettle_id and getNum
     * return null until they are set.
     */
    public CouponPayItem(String settle_type, String settle_money, String out_trade_no) {
        this.settle_type = settle_type;
        this.settle_money = settle_money;
        this.out_trade_no = out_trade_no;
    }

    public CouponPayItem() {
    }


    /**
     * Re-reads the six parcelled fields into this instance in write order; user_id keeps its
     * current value because it is not in the stream.
     */
    public void readFromParcel(Parcel source) {
        settle_id = source.readString();
        // readValue matches the type tag that writeValue writes for settle_type; if only one side
        // is switched to the String calls, every read after it breaks.
        settle_type = (String) source.readValue(String.class.getClassLoader());
        num = source.readString();
        settle_money = source.readString();
        out_trade_no = source.readString();
        radio = source.readString();
    }

    public static final Creator<CouponPayItem> CREATOR = new Creator<CouponPayItem>() {
        @Override
        public CouponPayItem createFromParcel(Parcel source) {
            return new CouponPayItem(source);
        }

        @Override
        public CouponPayItem[] newArray(int size) {
            return new CouponPayItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(settle_id);
        dest.writeValue(settle_type);
        dest.writeString(num);
        dest.writeString(settle_money);
        dest.writeString(out_trade_no);
        dest.writeString(radio);
    }

    /**
     * Used by CREATOR; it must read in the same order as writeToParcel.
     */
    protected CouponPayItem(Parcel in) {
        settle_id = in.readString();
        settle_type = (String) in.readValue(String.class.getClassLoader());
        num = in.readString();
        settle_money = in.readString();
        out_trade_no = in.readString();
        radio = in.readString();
    }

    /**
     * Text/value pair with the same layout as CouponItem.CouponTypeRes: text is written and read
     * before value.
     */
    public static class CouponTypeRes implements Parcelable {

        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }


        protected CouponTypeRes(Parcel in) {
            text = in.readString();
            value = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(value);
        }

        public static final Creator<CouponTypeRes> CREATOR = new Creator<CouponTypeRes>() {
            @Override
            public CouponTypeRes createFromParcel(Parcel in) {
                return new CouponTypeRes(in);
            }

            @Override
            public CouponTypeRes[] newArray(int size) {
                return new CouponTypeRes[size];
            }
        };
    }

}
