/*
 * Holds one coupon record that extends SSelectable and travels between Android components as a
 * Parcelable. writeToParcel flattens 26 fields in a fixed order, and both the protected Parcel
 * constructor, used by CREATOR, and readFromParcel read them back in that same order, so all three
 * sequences must change together. Coupon type and start and end times are nested CouponTypeRes
 * parcelables, and the supplier is a SupplierRes; each is written with its class name and read
 * back through its own class loader. The fields id, myNum, content and discount_money are not in
 * the parcel stream.
 */
package com.eldavel.bean.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldavel.widget.recycler.SSelectable;

/**
 * 优惠券从表item
 */
public class CouponItem extends SSelectable implements Parcelable {

    /**
     * Amounts, counts and ids are all kept as strings, and nothing in this class parses or checks
     * them, so a caller must convert and validate them before doing arithmetic.
     */
    private String name;
    private String settle_id;
    /**
     * coupon_type, start_time and end_time use the text/value pair shape of CouponTypeRes rather
     * than plain strings.
     */
    private CouponTypeRes coupon_type;
    private String min_price;
    private CouponTypeRes start_time;
    private CouponTypeRes end_time;
    private String reduce_price;
    private String discount;
    private String apply_range;
    private SupplierRes supplier;
    private String settle_type;
    private String radio;
    private String num;
    private String settle_money;
    private String apply_name;
    private String coupon_id;
    private String user_id;
    private String pay_method_id;
    private String coupon_num;
    private String coupon_money;
    private String out_trade_no;
    /**
     * deductionAmount, couponMoney and realMoney are separate from coupon_money and settle_money,
     * and each is written to the parcel on its own.
     */
    private String deductionAmount;
    private String couponMoney;
    private String realMoney;
    private String desc;
    private String id;
    private String discount_money;
    /**
     * myNum has a setter but is not written to the parcel, so a copy rebuilt through CREATOR or
     * readFromParcel has it null.
     */
    private String myNum;

    public String getContent() {
        return content;
    }

    /**
     * content, like id and discount_money, has only a getter here and is outside the parcel
     * stream, so it is null after a parcel round trip.
     */
    private String content;
    public String getDesc() {
        return desc;
    }
    private String is_douyin;
    public String getIs_douyin() {
        return is_douyin;
    }

    public String getRealMoney() {
        return realMoney;
    }


    public String getDeductionAmount() {
        return deductionAmount;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getMyNum() {
        return myNum;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setMyNum(String myNum) {
        this.myNum = myNum;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_method_id() {
        return pay_method_id;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRadio() {
        return radio;
    }

    public String getSettle_id() {
        return settle_id;
    }

    public String getSettle_type() {
        return settle_type;
    }

    public void setRadio(String radio) {
        this.radio = radio;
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

    /**
     * Leaves every field null; fields are then filled through the setters or readFromParcel.
     */
    public CouponItem() {

    }

    public String getApply_name() {
        return apply_name;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    /**
     * Pair of display text and value; text is written before value, and the Parcel constructor
     * reads them in that same order.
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

        /**
         * Android's readParcelable finds CREATOR by reflection, and CouponItem reads these nested
         * objects with CouponTypeRes.class.getClassLoader() so that this class can be resolved.
         */
        public static Creator<CouponTypeRes> CREATOR = new Creator<CouponTypeRes>() {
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


    /**
     * Refills an existing instance with the same 26 reads, in the same order, as the Parcel
     * constructor. The parcel must be positioned at the start of a record written by
     * writeToParcel, or every later field is shifted.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        settle_id = source.readString();
        // When a null was written, readParcelable returns null, so a missing coupon_type,
        // start_time or end_time comes back as null and not as an empty CouponTypeRes.
        coupon_type = source.readParcelable(CouponTypeRes.class.getClassLoader());
        min_price = source.readString();
        start_time = source.readParcelable(CouponTypeRes.class.getClassLoader());
        end_time = source.readParcelable(CouponTypeRes.class.getClassLoader());
        reduce_price = source.readString();
        discount = source.readString();
        apply_range = source.readString();
        supplier = source.readParcelable(SupplierRes.class.getClassLoader());
        // settle_type is read with readValue because writeToParcel stores it with writeValue,
        // which puts a type tag before the string. Reading it with readString would misplace every
        // field after it.
        settle_type = (String) source.readValue(String.class.getClassLoader());
        radio = source.readString();
        num = source.readString();
        settle_money = source.readString();
        apply_name = source.readString();
        coupon_id = source.readString();
        coupon_num = source.readString();
        coupon_money = source.readString();
        deductionAmount = source.readString();
        couponMoney = source.readString();
        realMoney = source.readString();
        desc = source.readString();
        out_trade_no = source.readString();
        user_id = source.readString();
        pay_method_id = source.readString();
        is_douyin = source.readString();
    }

    /**
     * Sends unparceling to the protected Parcel constructor; newArray gives the typed array
     * Android needs for parcelled arrays of items.
     */
    public static Creator<CouponItem> CREATOR = new Creator<CouponItem>() {
        @Override
        public CouponItem createFromParcel(Parcel source) {
            return new CouponItem(source);
        }

        @Override
        public CouponItem[] newArray(int size) {
            return new CouponItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract: the n-th value written here is the n-th value read by the
     * Parcel constructor and by readFromParcel. For example, if a field is added after radio here
     * but not in both readers, num receives that value and every following field is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(settle_id);
        dest.writeParcelable(coupon_type, flags);
        dest.writeString(min_price);
        dest.writeParcelable(start_time, flags);
        dest.writeParcelable(end_time, flags);
        dest.writeString(reduce_price);
        dest.writeString(discount);
        dest.writeString(apply_range);
        dest.writeParcelable(supplier, flags);
        dest.writeValue(settle_type);
        dest.writeString(radio);
        dest.writeString(num);
        dest.writeString(settle_money);
        dest.writeString(apply_name);
        dest.writeString(coupon_id);
        dest.writeString(coupon_num);
        dest.writeString(coupon_money);
        dest.writeString(deductionAmount);
        dest.writeString(couponMoney);
        dest.writeString(realMoney);
        dest.writeString(desc);
        dest.writeString(out_trade_no);
        dest.writeString(user_id);
        dest.writeString(pay_method_id);
        dest.writeString(is_douyin);
    }

    /**
     * Mirrors writeToParcel for CREATOR and repeats readFromParcel line for line, so any field
     * change must be made in all three places.
     */
    protected CouponItem(Parcel in) {
        name = in.readString();
        settle_id = in.readString();
        coupon_type = in.readParcelable(CouponTypeRes.class.getClassLoader());
        min_price = in.readString();
        start_time = in.readParcelable(CouponTypeRes.class.getClassLoader());
        end_time = in.readParcelable(CouponTypeRes.class.getClassLoader());
        reduce_price = in.readString();
        discount = in.readString();
        apply_range = in.readString();
        supplier = in.readParcelable(SupplierRes.class.getClassLoader());
        settle_type = (String) in.readValue(String.class.getClassLoader());
        radio = in.readString();
        num = in.readString();
        settle_money = in.readString();
        apply_name = in.readString();
        coupon_id = in.readString();
        coupon_num = in.readString();
        coupon_money = in.readString();
        deductionAmount = in.readString();
        couponMoney = in.readString();
        realMoney = in.readString();
        desc = in.readString();
        out_trade_no = in.readString();
        user_id = in.readString();
        pay_method_id = in.readString();
        is_douyin = in.readString();
    }

    public CouponTypeRes getCoupon_type() {
        return coupon_type;
    }

    public String getMin_price() {
        return min_price;
    }

    public CouponTypeRes getStart_time() {
        return start_time;
    }

    public CouponTypeRes getEnd_time() {
        return end_time;
    }

    public String getReduce_price() {
        return reduce_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getApply_range() {
        return apply_range;
    }

    public SupplierRes getSupplier() {
        return supplier;
    }


    /**
     * Supplier id and name; unlike the other strings in this file, shop_supplier_id is preceded by
     * a presence byte.
     */
    public static class SupplierRes implements Parcelable {
        private String shop_supplier_id;
        private String name;

        public String getName() {
            return name;
        }

        public String getShop_supplier_id() {
            return shop_supplier_id;
        }

        protected SupplierRes(Parcel in) {
            // The presence byte is read first. A 0 means the writer had a null id and no string
            // follows; any other value means the id string follows. For a null id the stream is
            // byte 0 then name; for id "7" it is byte 1, "7", then name.
            if (in.readByte() == 0) {
                shop_supplier_id = null;
            } else {
                shop_supplier_id = in.readString();
            }
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the flag that the Parcel constructor checks; the byte and the string must
            // stay paired, or name is read from the wrong position.
            if (shop_supplier_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeString(shop_supplier_id);
            }
            dest.writeString(name);
        }

        public static Creator<SupplierRes> CREATOR = new Creator<SupplierRes>() {
            @Override
            public SupplierRes createFromParcel(Parcel in) {
                return new SupplierRes(in);
            }

            @Override
            public SupplierRes[] newArray(int size) {
                return new SupplierRes[size];
            }
        };
    }


}
