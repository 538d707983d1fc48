/*
 * Models the signed-in user's profile reply: code and message around a DataBean with id, name,
 * mobile, avatar, gender, birthday and identity fields. DataBean.toString turns the profile into
 * JSON with Gson, and that JSON is cached under "user_info" and parsed back with Gson. So the Java
 * field names double as the keys of the stored JSON. Renaming a field changes its key, and older
 * cached JSON would then load that field as null or 0.
 */
package com.selsano.park.entity;

import com.google.gson.Gson;

/**
 * The signed-in user's profile.
 */
public class UserInfoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names must stay as they are, since toString and the cache rely on them as JSON keys.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String mobile;
        private String avatar;
        /**
         * 1 or 2.
         */
        private int gender;
        private String birthday;
        private String identityName;
        private String identityCardNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * An unset field reads 0, which is neither 1 nor 2, so a reader of this value has a third
         * case to handle.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public String getIdentityCardNo() {
            return identityCardNo;
        }

        public void setIdentityCardNo(String identityCardNo) {
            this.identityCardNo = identityCardNo;
        }

        /**
         * JSON of this profile; it is cached under "user_info" and read back with Gson.
         */
        @Override
        public String toString() {
            // Builds a new Gson on each call and writes every non-null field of this DataBean.
            // Gson leaves null fields out by default, so a profile with no avatar gives JSON with
            // no "avatar" key, which reads back as null.
            return new Gson().toJson(this);
        }
    }
}
