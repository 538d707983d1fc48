/*
 * Models one page of wallet recharge records: code and message wrap a DataBean whose records list
 * holds one RecordsBean per top-up. Each record has an id, a creation time string, the principal
 * paid and the bonus given, both in int fen. Only getters and setters.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Page of wallet recharge records: data.records.
 */
public class WalletRechargeBean {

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

        private List<RecordsBean> records;

        /**
         * Returns the list as it was set, or null when none was.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            /**
             * Kept as text, not parsed.
             */
            private String createTime;
            /**
             * Principal, fen.
             */
            private int money;
            /**
             * Bonus, fen.
             */
            private int giveMoney;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * A money of 10000 reads as 100.00 yuan.
             */
            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            /**
             * Kept apart from money: a record with money 10000 and giveMoney 2000 shows 100.00
             * yuan paid and a 20.00 yuan bonus.
             */
            public int getGiveMoney() {
                return giveMoney;
            }

            public void setGiveMoney(int giveMoney) {
                this.giveMoney = giveMoney;
            }
        }
    }
}
