/*
 * Holds the tokens from a login or a token refresh: the access token, its lifetime and the refresh
 * token. The field names keep the JSON's underscores so Gson maps them by name.
 */
package com.selsano.park.entity;

/**
 * Response envelope of every login and of the token refresh: data holds the tokens.
 */
public class LoginBean {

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

    public static class DataBean {

        /**
         * Token for authenticated calls; null if the reply lacks it.
         */
        private String access_token;
        /**
         * Lifetime of access_token in seconds.
         */
        private int expires_in;
        /**
         * Used to obtain a new access_token once the old one runs out, through the refresh call
         * that answers with this same envelope.
         */
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        /**
         * Seconds, not milliseconds: 7200 means two hours, so multiply by 1000 before adding it to
         * System.currentTimeMillis().
         */
        public int getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
