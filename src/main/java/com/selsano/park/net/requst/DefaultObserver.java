package com.selsano.park.net.requst;

import android.util.Log;

import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Base observer of every request. Callers override onNext and usually onError, calling
 * super.onError first: that handles what all requests share. A 401 means the login has expired:
 * the saved login is cleared as logout does, and the user is told to log in again. The error body
 * is left unread, so callers can still read it.
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    private static final String TAG = "DefaultObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            SpUtil.putString("token", "");
            SpUtil.putString("refresh_token", "");
            SpUtil.putString("user_info", "");
            ToastUtil.showShortToastUnder("登录已过期，请重新登录");
        }
    }

    @Override
    public void onComplete() {
    }
}
