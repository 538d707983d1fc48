package com.selsano.park.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.selsano.park.EcheApp;
import com.selsano.park.ui.activity.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class Utils {

    /**
     * Fen to yuan with two decimals: "4500" gives "45.00", "1" gives "0.01". A number Gson read
     * as a double ("1234.0") works too.
     */
    public static String changeMoney(String money) {
        return new BigDecimal(money).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Sum of two yuan amounts, e.g. the shown total plus one order's changeMoney.
     */
    public static String add(String money, String addMoney) {
        return new BigDecimal(money).add(new BigDecimal(addMoney)).toPlainString();
    }

    /**
     * Difference of two yuan amounts.
     */
    public static String sub(String money, String subMoney) {
        return new BigDecimal(money).subtract(new BigDecimal(subMoney)).toPlainString();
    }

    /**
     * Order status text. 0 reserved, waiting to enter; 1 parked, waiting to leave; 2 left, to
     * pay; 3 done; 4, 5 and -1 cancelled.
     */
    public static String getOrderStatus(int status) {
        switch (status) {
            case 0:
                return "待入场";
            case 1:
                return "待出场";
            case 2:
                return "待支付";
            case 3:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /**
     * Charging status text: 1 starting, 2 charging, 3 stopping, 4 ended, else unknown.
     */
    public static String getChargeType(int status) {
        switch (status) {
            case 1:
                return "启动中";
            case 2:
                return "充电中";
            case 3:
                return "停止中";
            case 4:
                return "已结束";
            default:
                return "未知";
        }
    }

    /**
     * Metres as text: above 1000 in km, otherwise in m, one decimal (1250 gives "1.3km").
     */
    public static String changeDistance(Double distance) {
        if (distance > 1000.0) {
            return new BigDecimal(distance / 1000.0).setScale(1, RoundingMode.HALF_UP).doubleValue() + "km";
        }
        return new BigDecimal(distance).setScale(1, RoundingMode.HALF_UP).doubleValue() + "m";
    }

    /**
     * Seconds as hours and minutes, "01时30分"; under an hour only "30分".
     */
    public static String changeTime(long second) {
        long hours = second / 3600;
        long minute = second % 3600 / 60;
        String mMinute = (minute < 10 ? "0" : "") + minute + "分";
        if (hours == 0) {
            return mMinute;
        }
        return (hours < 10 ? "0" : "") + hours + "时" + mMinute;
    }

    /**
     * Seconds as whole minutes, "30分钟".
     */
    public static String changeTimeM(int second) {
        return second / 60 + "分钟";
    }

    /**
     * A phone number with the middle four digits hidden, "138****5678".
     */
    public static String hidePhone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * The map as a JSON request body.
     */
    public static RequestBody chargeQueryMap(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * The whole body as text.
     */
    public static String getResponseBody(ResponseBody responseBody) {
        try {
            return responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 1 when version1 is newer than version2, -1 when older, 0 when equal; parts compared as
     * numbers ("1.10.0" is newer than "1.9.2").
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies an asset (the map style files) into the app's files directory and returns its path;
     * null if the asset cannot be copied.
     */
    public static String copyAssetGetFilePath(Context context, String fileName) {
        File outFile = new File(context.getFilesDir(), fileName);
        try (InputStream is = context.getAssets().open(fileName); OutputStream os = new FileOutputStream(outFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whether a SIM card is in the phone (one-tap login needs one).
     */
    public static boolean isHasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = manager.getSimState();
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * Opens the login screen.
     */
    public static void goLogin() {
        Intent intent = new Intent(EcheApp.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        EcheApp.getInstance().startActivity(intent);
    }
}
