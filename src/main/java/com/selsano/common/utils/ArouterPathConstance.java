/*
 * Holds the route path string used to open the manual code entry page.
 */
package com.selsano.common.utils;

public class ArouterPathConstance {
    /**
     * 手动录入编码界面的路由路径
     **/
    public static final String INPUT_CODE_PAGER = "/app/ui/activity/scan/InputCodeActivity";
}
