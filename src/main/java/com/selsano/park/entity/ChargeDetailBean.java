/*
 * Holds a parsed charge-detail response as plain fields: a status code, a message and a data
 * object. The data object carries one charging record with its voltage and current readings, start
 * and end times, power, money totals and connector fields. It also holds a list of per-segment
 * rows, each with its own times, prices, power and money. Gson fills the fields through
 * @SerializedName keys that start with capitals. Any key missing from the JSON leaves its field at
 * 0, 0.0 or null. There is no logic here: the getters return exactly what was parsed or last set.
 */
package com.selsano.park.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. Callers read code and message before using data.
 */
public class ChargeDetailBean {

    /**
     * Left at 0 when the key is absent, so a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null when the response has no data key, so callers must check it before reading the nested
     * fields.
     */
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
         * Typed int, while CurrentA below is double. If a fractional number such as 1.5 arrives
         * for an int key, Gson rejects the whole response rather than rounding it.
         */
        @SerializedName("CurrentC")
        private int currentC;
        @SerializedName("VoltageB")
        private int voltageB;
        /**
         * Kept as text, so any leading zeros or non-numeric characters in the value survive
         * unchanged.
         */
        @SerializedName("StartChargeSeq")
        private String startChargeSeq;
        @SerializedName("StartChargeSeqStat")
        private int startChargeSeqStat;
        @SerializedName("VoltageA")
        private int voltageA;
        /**
         * The money and power fields are double, so values like 12.35 arrive without loss.
         */
        @SerializedName("TotalMoney")
        private double totalMoney;
        @SerializedName("CurrentA")
        private double currentA;
        @SerializedName("ElecMoney")
        private double elecMoney;
        @SerializedName("CurrentB")
        private int currentB;
        @SerializedName("TotalPower")
        private double totalPower;
        @SerializedName("ConnectorID")
        private String connectorID;
        /**
         * The JSON key must be spelled exactly SeviceMoney. A key spelled any other way is not
         * matched and leaves the field at 0.0.
         */
        @SerializedName("SeviceMoney")
        private double seviceMoney;
        /**
         * Times stay as the raw strings from the response. No date parsing or format check happens
         * here.
         */
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("SumPeriod")
        private int sumPeriod;
        /**
         * An int, so a fractional value for Soc fails the parse just as it does for the other int
         * keys.
         */
        @SerializedName("Soc")
        private int soc;
        @SerializedName("ConnectorStatus")
        private int connectorStatus;
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("VoltageC")
        private int voltageC;
        /**
         * Null when the key is absent, and an empty list when the JSON array is empty, so callers
         * must handle both cases.
         */
        @SerializedName("ChargeDetails")
        private List<ChargeDetailsDTO> chargeDetails;

        /**
         * The accessors follow a different order from the field declarations, but each getter and
         * setter pair still reads and writes only its own field.
         */
        public double getSeviceMoney() {
            return seviceMoney;
        }

        public void setSeviceMoney(double seviceMoney) {
            this.seviceMoney = seviceMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getSumPeriod() {
            return sumPeriod;
        }

        public void setSumPeriod(int sumPeriod) {
            this.sumPeriod = sumPeriod;
        }

        public int getSoc() {
            return soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public int getConnectorStatus() {
            return connectorStatus;
        }

        public void setConnectorStatus(int connectorStatus) {
            this.connectorStatus = connectorStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getCurrentC() {
            return currentC;
        }

        public void setCurrentC(int currentC) {
            this.currentC = currentC;
        }

        public List<ChargeDetailsDTO> getChargeDetails() {
            return chargeDetails;
        }

        public void setChargeDetails(List<ChargeDetailsDTO> chargeDetails) {
            this.chargeDetails = chargeDetails;
        }

        public double getCurrentA() {
            return currentA;
        }

        public void setCurrentA(double currentA) {
            this.currentA = currentA;
        }

        public int getCurrentB() {
            return currentB;
        }

        public void setCurrentB(int currentB) {
            this.currentB = currentB;
        }

        public int getVoltageB() {
            return voltageB;
        }

        public void setVoltageB(int voltageB) {
            this.voltageB = voltageB;
        }

        public double getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(double totalPower) {
            this.totalPower = totalPower;
        }

        public String getStartChargeSeq() {
            return startChargeSeq;
        }

        public void setStartChargeSeq(String startChargeSeq) {
            this.startChargeSeq = startChargeSeq;
        }

        public int getVoltageC() {
            return voltageC;
        }

        public void setVoltageC(int voltageC) {
            this.voltageC = voltageC;
        }

        public int getStartChargeSeqStat() {
            return startChargeSeqStat;
        }

        public void setStartChargeSeqStat(int startChargeSeqStat) {
            this.startChargeSeqStat = startChargeSeqStat;
        }

        public int getVoltageA() {
            return voltageA;
        }

        public void setVoltageA(int voltageA) {
            this.voltageA = voltageA;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getElecMoney() {
            return elecMoney;
        }

        public void setElecMoney(double elecMoney) {
            this.elecMoney = elecMoney;
        }

        public String getConnectorID() {
            return connectorID;
        }

        public void setConnectorID(String connectorID) {
            this.connectorID = connectorID;
        }

        /**
         * One segment row of the charging record. Its totals are parsed as sent, and nothing here
         * checks them against the parent's money fields.
         */
        public static class ChargeDetailsDTO {

            @SerializedName("DetailEndTime")
            private String detailEndTime;
            @SerializedName("DetailSeviceMoney")
            private double detailSeviceMoney;
            @SerializedName("DetailStartTime")
            private String detailStartTime;
            /**
             * ElecPrice and SevicePrice are int, while the money and power fields in the segment
             * are double. A fractional price in the JSON therefore fails the parse.
             */
            @SerializedName("ElecPrice")
            private int elecPrice;
            /**
             * Parsed as double, so a fractional power value for the segment is kept as sent.
             */
            @SerializedName("DetailPower")
            private double detailPower;
            @SerializedName("SevicePrice")
            private int sevicePrice;
            @SerializedName("DetailElecMoney")
            private double detailElecMoney;

            public String getDetailEndTime() {
                return detailEndTime;
            }

            public void setDetailEndTime(String detailEndTime) {
                this.detailEndTime = detailEndTime;
            }

            public double getDetailSeviceMoney() {
                return detailSeviceMoney;
            }

            public void setDetailSeviceMoney(double detailSeviceMoney) {
                this.detailSeviceMoney = detailSeviceMoney;
            }

            public String getDetailStartTime() {
                return detailStartTime;
            }

            public void setDetailStartTime(String detailStartTime) {
                this.detailStartTime = detailStartTime;
            }

            public int getElecPrice() {
                return elecPrice;
            }

            public void setElecPrice(int elecPrice) {
                this.elecPrice = elecPrice;
            }

            public double getDetailPower() {
                return detailPower;
            }

            public void setDetailPower(double detailPower) {
                this.detailPower = detailPower;
            }

            public int getSevicePrice() {
                return sevicePrice;
            }

            public void setSevicePrice(int sevicePrice) {
                this.sevicePrice = sevicePrice;
            }

            public double getDetailElecMoney() {
                return detailElecMoney;
            }

            public void setDetailElecMoney(double detailElecMoney) {
                this.detailElecMoney = detailElecMoney;
            }
        }
    }
}
