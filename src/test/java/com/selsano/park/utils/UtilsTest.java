package com.selsano.park.utils;

import static org.junit.Assert.assertEquals;

import com.selsano.park.EcheApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = EcheApp.class)
public class UtilsTest {

    /** Amounts come as int fen and are shown as yuan with two decimals; totals add and subtract yuan. */
    @Test
    public void moneyIsFenShownAsYuan() {
        assertEquals("45.00", Utils.changeMoney("4500"));
        assertEquals("0.01", Utils.changeMoney("1"));
        assertEquals("0.00", Utils.changeMoney("0"));
        // a number Gson read into an Object arrives as a double's text
        assertEquals("12.34", Utils.changeMoney("1234.0"));
        assertEquals("4.00", Utils.add("1.50", Utils.changeMoney("250")));
        assertEquals("1.50", Utils.sub("4.00", Utils.changeMoney("250")));
    }

    /** The order status codes the lists, the detail and the home card show. */
    @Test
    public void orderStatusTexts() {
        assertEquals("待入场", Utils.getOrderStatus(0));
        assertEquals("待出场", Utils.getOrderStatus(1));
        assertEquals("待支付", Utils.getOrderStatus(2));
        assertEquals("已完成", Utils.getOrderStatus(3));
        assertEquals("已取消", Utils.getOrderStatus(4));
        assertEquals("已取消", Utils.getOrderStatus(5));
        assertEquals("已取消", Utils.getOrderStatus(-1));
    }
}
