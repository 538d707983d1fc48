/*
 * Subclasses the push SDK's JCommonService with no overrides, so all its behaviour comes from that
 * base class.
 */
package com.selsano.park.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
