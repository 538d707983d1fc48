/*
 * Response shape for a cost breakdown: code and message wrap a DataDTO holding one current cost
 * entry and a list of all cost entries. NowCostDTO and AllCostDTO declare the same ten fields and
 * accessors but are separate types, so one cannot be assigned to the other, and a change to one
 * must be copied to the other by hand. Unlike ConfirmOrderBean, none of these classes implements
 * Serializable.
 */
package com.selsano.park.entity;

import java.util.List;

public class MoneyDetailBean {

    /**
     * Returned as received; no check here decides success.
     */
    private int code;
    private String message;
    /**
     * Starts null, so callers check it before calling getNowCost or getAllCost.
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

    /**
     * Groups the single current entry with the full list; either one may be null when unset.
     */
    public static class DataDTO {

        private NowCostDTO nowCost;
        /**
         * The getter returns this same list reference, so changes a caller makes to it show
         * through the bean.
         */
        private List<AllCostDTO> allCost;

        public NowCostDTO getNowCost() {
            return nowCost;
        }

        public void setNowCost(NowCostDTO nowCost) {
            this.nowCost = nowCost;
        }

        public List<AllCostDTO> getAllCost() {
            return allCost;
        }

        /**
         * Stores the caller's list directly, so a later change to that list also changes this
         * bean.
         */
        public void setAllCost(List<AllCostDTO> allCost) {
            this.allCost = allCost;
        }

        /**
         * Mirrors AllCostDTO field for field; keep both in step when a field is added or renamed.
         */
        public static class NowCostDTO {

            /**
             * Unlike AllCostDTO, parkId is declared before id here; field order changes nothing
             * for access through the accessors.
             */
            private String parkId;
            private String id;
            /**
             * Six int prices: park and electricity base prices, plus service prices for each in a
             * standard and a vip form; each defaults to zero.
             */
            private int parkServicePrice;
            private int vipParkServicePrice;
            private int parkPrice;
            private int electricityPrice;
            private int electricityServicePrice;
            private int vipElectricityServicePrice;
            /**
             * The window bounds stay raw strings; nothing here parses them or checks that the
             * begin comes before the end.
             */
            private String costTimeBegin;
            private String costTimeEnd;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParkId() {
                return parkId;
            }

            public void setParkId(String parkId) {
                this.parkId = parkId;
            }

            public int getParkServicePrice() {
                return parkServicePrice;
            }

            public void setParkServicePrice(int parkServicePrice) {
                this.parkServicePrice = parkServicePrice;
            }

            public int getVipParkServicePrice() {
                return vipParkServicePrice;
            }

            public void setVipParkServicePrice(int vipParkServicePrice) {
                this.vipParkServicePrice = vipParkServicePrice;
            }

            public int getParkPrice() {
                return parkPrice;
            }

            public void setParkPrice(int parkPrice) {
                this.parkPrice = parkPrice;
            }

            public int getElectricityPrice() {
                return electricityPrice;
            }

            public void setElectricityPrice(int electricityPrice) {
                this.electricityPrice = electricityPrice;
            }

            public int getElectricityServicePrice() {
                return electricityServicePrice;
            }

            public void setElectricityServicePrice(int electricityServicePrice) {
                this.electricityServicePrice = electricityServicePrice;
            }

            public int getVipElectricityServicePrice() {
                return vipElectricityServicePrice;
            }

            public void setVipElectricityServicePrice(int vipElectricityServicePrice) {
                this.vipElectricityServicePrice = vipElectricityServicePrice;
            }

            public String getCostTimeBegin() {
                return costTimeBegin;
            }

            public void setCostTimeBegin(String costTimeBegin) {
                this.costTimeBegin = costTimeBegin;
            }

            public String getCostTimeEnd() {
                return costTimeEnd;
            }

            public void setCostTimeEnd(String costTimeEnd) {
                this.costTimeEnd = costTimeEnd;
            }
        }

        /**
         * One entry of the allCost list, with the same ten fields as NowCostDTO.
         */
        public static class AllCostDTO {

            private String id;
            private String parkId;
            /**
             * Int prices default to zero, so a missing price reads as 0 rather than null and
             * cannot be told apart from a real zero.
             */
            private int parkServicePrice;
            private int vipParkServicePrice;
            private int parkPrice;
            private int electricityPrice;
            private int electricityServicePrice;
            private int vipElectricityServicePrice;
            /**
             * Kept as strings, so comparing two entries' windows needs parsing first; string order
             * need not match time order.
             */
            private String costTimeBegin;
            private String costTimeEnd;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParkId() {
                return parkId;
            }

            public void setParkId(String parkId) {
                this.parkId = parkId;
            }

            public int getParkServicePrice() {
                return parkServicePrice;
            }

            public void setParkServicePrice(int parkServicePrice) {
                this.parkServicePrice = parkServicePrice;
            }

            public int getVipParkServicePrice() {
                return vipParkServicePrice;
            }

            public void setVipParkServicePrice(int vipParkServicePrice) {
                this.vipParkServicePrice = vipParkServicePrice;
            }

            public int getParkPrice() {
                return parkPrice;
            }

            public void setParkPrice(int parkPrice) {
                this.parkPrice = parkPrice;
            }

            public int getElectricityPrice() {
                return electricityPrice;
            }

            public void setElectricityPrice(int electricityPrice) {
                this.electricityPrice = electricityPrice;
            }

            public int getElectricityServicePrice() {
                return electricityServicePrice;
            }

            public void setElectricityServicePrice(int electricityServicePrice) {
                this.electricityServicePrice = electricityServicePrice;
            }

            public int getVipElectricityServicePrice() {
                return vipElectricityServicePrice;
            }

            public void setVipElectricityServicePrice(int vipElectricityServicePrice) {
                this.vipElectricityServicePrice = vipElectricityServicePrice;
            }

            public String getCostTimeBegin() {
                return costTimeBegin;
            }

            public void setCostTimeBegin(String costTimeBegin) {
                this.costTimeBegin = costTimeBegin;
            }

            public String getCostTimeEnd() {
                return costTimeEnd;
            }

            public void setCostTimeEnd(String costTimeEnd) {
                this.costTimeEnd = costTimeEnd;
            }
        }
    }
}
