/*
 * Holds the third-party category response: a status code and a flat list of pairs, each a category
 * id and a name.
 */
package com.selsano.park.entity.find;

import java.util.List;

/**
 * Third-party product categories (success is code 1).
 */
public class FindTag {

    private int code;
    /**
     * Stays null until set, since nothing here creates the list. Category ids are ints, unlike the
     * string product ids.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int category_id;
        private String name;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
