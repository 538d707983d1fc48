/*
 * Generic callback receiving either a typed result or an error message.
 */
package com.selsano.park.net;

public interface ResultCallBack<T> {

    void onSuccess(T result);

    void onFail(String error_msg);
}
