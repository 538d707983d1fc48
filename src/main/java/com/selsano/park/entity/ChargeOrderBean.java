/*
 * Carries one page of charging orders: code and message beside a DataDTO whose records list holds
 * one RecordsDTO per order. Each record names its order, station and connector, gives start and
 * end times, two money strings, a pay type and an int charge status. The outer envelope and
 * DataDTO are not Serializable; only RecordsDTO is, so it is the part that can be passed on alone.
 * Methods only read or write their field.
 */
package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of one page of charging orders. A record travels to the detail screen
 * as an Intent extra, so RecordsDTO is Serializable.
 */
public class ChargeOrderBean {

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

    public static class DataDTO {

        /**
         * Null when the page was never set; the setter keeps the given list reference.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * Every field is a String or an int, so default Java serialization covers the whole
         * record.
         */
        public static class RecordsDTO implements Serializable {

            private String orderID;
            private String stationID;
            private String connectorID;
            /**
             * Start and end as "yyyy-MM-dd HH:mm:ss".
             */
            private String startTimes;
            /**
             * Shares the start time's format; it is a plain String, so nothing here parses or
             * checks it.
             */
            private String endTimes;
            /**
             * The amounts and the pay type are shown as sent.
             */
            private String totalMoney;
            private String totalSeviceMoney;
            private String payType;
            /**
             * Unlike the money fields it is an int, so an unset status reads as 0.
             */
            private int chargeStatus;

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public String getStationID() {
                return stationID;
            }

            public void setStationID(String stationID) {
                this.stationID = stationID;
            }

            public String getConnectorID() {
                return connectorID;
            }

            public void setConnectorID(String connectorID) {
                this.connectorID = connectorID;
            }

            /**
             * Returns the raw string; any parsing into a date is left to the reader.
             */
            public String getStartTimes() {
                return startTimes;
            }

            public void setStartTimes(String startTimes) {
                this.startTimes = startTimes;
            }

            public String getEndTimes() {
                return endTimes;
            }

            public void setEndTimes(String endTimes) {
                this.endTimes = endTimes;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            /**
             * Returned untouched; since it is text, summing it with totalMoney needs parsing
             * first.
             */
            public String getTotalSeviceMoney() {
                return totalSeviceMoney;
            }

            public void setTotalSeviceMoney(String totalSeviceMoney) {
                this.totalSeviceMoney = totalSeviceMoney;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public void setChargeStatus(int chargeStatus) {
                this.chargeStatus = chargeStatus;
            }
        }
    }
}
