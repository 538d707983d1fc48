/*
 * Checks which strings RegularUtil.isMobileNO accepts as mobile numbers.
 */
package com.selsano.park.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegularUtilTest {

    /** Login and binding accept only 11-digit mainland mobile numbers. */
    @Test
    public void mobileNumbers() {
        assertTrue(RegularUtil.isMobileNO("13812345678"));
        assertTrue(RegularUtil.isMobileNO("19912345678"));
        // A second digit of 2 is refused even at the right length.
        assertFalse(RegularUtil.isMobileNO("12812345678"));
        assertFalse(RegularUtil.isMobileNO("1381234567"));
        // Ten or twelve digits are refused; the length must be exactly 11.
        assertFalse(RegularUtil.isMobileNO("138123456789"));
        assertFalse(RegularUtil.isMobileNO("1381234567a"));
        assertFalse(RegularUtil.isMobileNO(""));
    }
}
