/*
 * Models one page of reservations at parks the user owns: code and message wrap a DataDTO whose
 * records list holds one RecordsDTO per reservation. Each record holds who booked, the car and
 * park, the owner's earnings in fen, a status, the appeal state, and begin and end times as
 * strings. Records implement Serializable, so a single record can be passed to the appeal screen
 * as the "item" extra and rebuilt there. DataDTO and the outer class do not implement it, so only
 * single records can be passed that way.
 */
package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Page of reservations at the owner's parks: data.records.
 */
public class ReserveListBean {

    private int code;
    private String message;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Holds only the list of records for this page.
     */
    public static class DataDTO {

        private List<RecordsDTO> records;

        /**
         * Returns the same list object that was set, or null when none was, so a caller that loops
         * over it needs a null check.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * Serializable: passed to ParkAppealActivity as the "item" extra.
         */
        public static class RecordsDTO implements Serializable {

            /**
             * Every field in this record is a String or an int, both serializable, so default Java
             * serialization covers the whole record with no custom hooks.
             */
            private String id;
            private String userName;
            private String carNo;
            private String parkTitle;
            /**
             * Fen.
             */
            private int earnings;
            /**
             * A raw int with no values defined here; an unset status also reads 0, so 0 can't tell
             * a missing value from a real one.
             */
            private int status;
            /**
             * 0 means an appeal can still be made.
             */
            private int complaintStatus;
            /**
             * Begin and end stay as text; no order between them is checked here.
             */
            private String beginTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getParkTitle() {
                return parkTitle;
            }

            public void setParkTitle(String parkTitle) {
                this.parkTitle = parkTitle;
            }

            /**
             * With earnings of 1250 this returns 1250, which reads as 12.50 yuan.
             */
            public int getEarnings() {
                return earnings;
            }

            public void setEarnings(int earnings) {
                this.earnings = earnings;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * An unset int reads 0, so a record whose reply leaves this field out also looks open
             * to appeal.
             */
            public int getComplaintStatus() {
                return complaintStatus;
            }

            public void setComplaintStatus(int complaintStatus) {
                this.complaintStatus = complaintStatus;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
