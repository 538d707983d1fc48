/*
 * Builds a WeChat web-page share request and sends it through the open SDK. Both shareWeb
 * overloads end in share, which registers the app, packs the url, title, description and a JPEG
 * thumbnail, and picks the scene from flag. The thumbUrl overload loads and sends on a new thread,
 * so its caller returns before the request goes out.
 */
package com.selsano.park.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.selsano.park.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat: flag 1 to a chat, 0 to Moments.
 */
public class WechatShare {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Side in pixels of the square thumbnail; Glide is asked for this size and share scales to it
     * again.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * The app icon is the thumbnail.
     */
    public static void shareWeb(Activity activity, String url, String title, String description, int flag) {
        share(activity, url, title, description,
                BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon), flag);
    }

    /**
     * The image at thumbUrl is the thumbnail; it is loaded off the main thread, and the app icon
     * stands in when it cannot be loaded.
     */
    public static void shareWeb(final Activity activity, final String url, final String title, final String description,
                                final String thumbUrl, final int flag) {
        // A separate thread is needed because Glide's submit().get() blocks until the image is
        // ready and must not block the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb;
                try {
                    thumb = Glide.with(activity.getApplicationContext()).asBitmap().load(thumbUrl)
                            .submit(THUMB_SIZE, THUMB_SIZE).get();
                } catch (Exception e) {
                    // Any failure, whether loading, decoding or interruption, falls back to the
                    // app icon, so a share is still sent.
                    thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon);
                }
                share(activity, url, title, description, thumb, flag);
            }
        }).start();
    }

    private static void share(Activity activity, String url, String title, String description, Bitmap thumb, int flag) {
        // A new API object is created and registered on each call; nothing is kept between shares.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        api.registerApp(APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The bitmap is forced to 120×120 whatever its shape, so a non-square image is stretched
        // rather than cropped.
        Bitmap scaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes the transaction tag differ from one share to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only flag 1 picks a chat; every other value, not just 0, goes to Moments.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
