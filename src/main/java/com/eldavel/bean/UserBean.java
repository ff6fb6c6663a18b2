/*
 * Parcelable record of seven user strings. There are no setters, so the fields are filled only by
 * the Parcel constructor or through the empty constructor by a deserializer that writes fields
 * directly, as Gson does.
 */
package com.eldavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user returned by the login calls; kept in the cache as a Parcelable.
 */
public class UserBean implements Parcelable {
    private String user_id;
    private String user_name;
    private String name;
    private String userCode;
    private String nickName;
    private String userPhone;
    private String fileDownloadUrl;

    /**
     * Leaves every field null.
     */
    public UserBean() {
    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them; readString returns null
     * where null was written.
     */
    protected UserBean(Parcel in) {
        user_id = in.readString();
        user_name = in.readString();
        name = in.readString();
        userCode = in.readString();
        nickName = in.readString();
        userPhone = in.readString();
        fileDownloadUrl = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; a new field must be added at the
        // same position in both.
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(name);
        dest.writeString(userCode);
        dest.writeString(nickName);
        dest.writeString(userPhone);
        dest.writeString(fileDownloadUrl);
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getName() {
        return name;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }
}
