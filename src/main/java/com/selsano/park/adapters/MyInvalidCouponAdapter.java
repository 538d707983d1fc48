package com.selsano.park.adapters;

import android.content.Context;

import com.selsano.park.R;

/**
 * The user's expired coupons, shown like the usable ones in the greyed item_invalid_coupon row.
 */
public class MyInvalidCouponAdapter extends MyCouponAdapter {

    public MyInvalidCouponAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_invalid_coupon;
    }
}
