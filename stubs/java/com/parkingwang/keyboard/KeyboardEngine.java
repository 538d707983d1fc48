// Stand-in for the plate keyboard's com.parkingwang.keyboard.KeyboardEngine (not served): decides which keys the
// keyboard offers for a field of the plate.
package com.parkingwang.keyboard;

import java.util.ArrayList;
import java.util.List;

public class KeyboardEngine {

    static final String KEY_DELETE = "删除";
    static final String KEY_OK = "确定";

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    // I and O are not used on plates, they read as 1 and 0.
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private boolean hideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    /**
     * Keys for field index: the province for the first field, a letter for the second (the city), then digits and
     * letters; the delete key and, unless hidden, the OK key come last.
     */
    List<String> keys(int index) {
        String chars = index == 0 ? PROVINCES : index == 1 ? LETTERS : DIGITS + LETTERS;
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            keys.add(String.valueOf(chars.charAt(i)));
        }
        keys.add(KEY_DELETE);
        if (!hideOKKey) {
            keys.add(KEY_OK);
        }
        return keys;
    }
}
