package com.selsano.park.utils;

import java.util.regex.Pattern;

public class RegularUtil {

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }
}
