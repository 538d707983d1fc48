package com.selsano.park.entity;

/**
 * One entry of the order-type picker: its label and whether it is selected.
 */
public class OrderTypeBean {

    private String typeName;
    private boolean choose;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
