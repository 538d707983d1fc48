/*
 * Holds one mutable chosen flag, set by the constructor and changed through setChoose.
 */
package com.selsano.park.entity;

public class VipPriceBean {
    private boolean isChoose;

    public VipPriceBean(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
