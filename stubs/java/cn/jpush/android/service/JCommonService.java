/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService (the JPush SDK is not served here).
 * The app only extends it (com.selsano.park.push.PushService). The real service keeps JPush's
 * connection to its push servers; there is no push service here, so it is a plain Service that
 * nothing binds to.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
