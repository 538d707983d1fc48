package com.selsano.park.entity;

/**
 * One option of the home sort/filter popup: its label and whether it is checked.
 */
public class ParkScreenBean {

    private String screenName;
    private boolean check;

    public ParkScreenBean(String screenName, boolean check) {
        this.screenName = screenName;
        this.check = check;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
