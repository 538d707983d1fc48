/*
 * Holds the message overview for four kinds: serve, active, customerServe and order. Each kind
 * pairs one LatestBean field with one count field by name, such as serve with serveNum. All four
 * LatestBeans share one shape, so a screen can show any kind through the same id, content and
 * remindTime reads.
 */
package com.selsano.park.entity;

/**
 * Response envelope of the message overview: the latest message of each kind (null when
 * there is none) and the count of each kind.
 */
public class MessageBean {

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
         * Paired with serveNum, and active, customerServe and order follow the same pattern. Check
         * each one for null before reading its content.
         */
        private LatestBean serve;
        private LatestBean active;
        private LatestBean customerServe;
        private LatestBean order;
        /**
         * Count of each kind. A key missing from the JSON leaves 0, which looks the same as a real
         * count of zero.
         */
        private int serveNum;
        private int activeNum;
        private int customerServeNum;
        private int orderNum;

        public LatestBean getServe() {
            return serve;
        }

        public void setServe(LatestBean serve) {
            this.serve = serve;
        }

        public LatestBean getActive() {
            return active;
        }

        public void setActive(LatestBean active) {
            this.active = active;
        }

        public LatestBean getCustomerServe() {
            return customerServe;
        }

        public void setCustomerServe(LatestBean customerServe) {
            this.customerServe = customerServe;
        }

        public LatestBean getOrder() {
            return order;
        }

        public void setOrder(LatestBean order) {
            this.order = order;
        }

        public int getServeNum() {
            return serveNum;
        }

        public void setServeNum(int serveNum) {
            this.serveNum = serveNum;
        }

        public int getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(int activeNum) {
            this.activeNum = activeNum;
        }

        public int getCustomerServeNum() {
            return customerServeNum;
        }

        public void setCustomerServeNum(int customerServeNum) {
            this.customerServeNum = customerServeNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        /**
         * The latest message of one kind; the four kinds share this shape.
         */
        public static class LatestBean {

            private String id;
            private String content;
            /**
             * Time of the latest message as the server formats it; it is kept as text and not
             * parsed here.
             */
            private String remindTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRemindTime() {
                return remindTime;
            }

            public void setRemindTime(String remindTime) {
                this.remindTime = remindTime;
            }
        }
    }
}
