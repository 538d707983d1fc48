package com.selsano.park.entity;

/**
 * EventBus message between the user screens; type 1 means the user has logged out.
 */
public class MsgBody {

    private int type;

    public MsgBody(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
