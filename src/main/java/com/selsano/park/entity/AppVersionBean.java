/*
 * Holds the reply to a version check: a code and message envelope around one nested data object.
 * It has only getters and setters; nothing is checked or derived here.
 */
package com.selsano.park.entity;

/**
 * Response envelope of the latest app version: version is compared with the installed
 * versionName ("x.y.z"), changeLog and downloadUrl feed the update dialog.
 */
public class AppVersionBean {

    /**
     * Result code of the request, read before data is used.
     */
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
     * The three strings the update check needs, kept as text.
     */
    public static class DataBean {

        /**
         * Kept as a string so parts like 1.10.0 compare as numbers, not as one value.
         */
        private String version;
        private String changeLog;
        private String downloadUrl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
