/*
 * Stand-in for the AMap search SDK's com.amap.api.services.core.AMapException: the checked error
 * the search classes' constructors declare.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
