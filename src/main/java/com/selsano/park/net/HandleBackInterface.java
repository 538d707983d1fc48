/*
 * Declares one back-press hook that returns a boolean to its caller.
 */
package com.selsano.park.net;

public interface HandleBackInterface {
    boolean onBackPressed();
}
