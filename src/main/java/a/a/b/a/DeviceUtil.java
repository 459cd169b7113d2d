/*
 * Reads device, network and app facts for request parameters as independent static calls; several
 * go through Utils.getApp, so Utils.init must have run first. Readings the platform can refuse are
 * wrapped so that a null or a thrown RuntimeException, such as the SecurityException of a missing
 * permission, becomes an empty string. Build fields, sizes and counters are returned as read.
 */
package a.a.b.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.Utils;
import com.zenrotor.gamesdk.HuoApplication;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device readings sent with each request. A reading Android refuses is an empty string.
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public class DeviceUtil {
    private static TelephonyManager phone() {
        return (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Readings passed through here are never null.
    private static String text(String reading) {
        return reading == null ? "" : reading;
    }

    /** Device id: the Android id. */
    public static String deviceId() {
        return text(Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String imei() {
        try {
            // SecurityException is a RuntimeException, so a missing permission ends in the empty
            // string below.
            return text(phone().getImei());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The OAID that HuoApplication received at start. */
    public static String oaid() {
        // Stays empty until HuoApplication's callback has delivered ids.
        return text(HuoApplication.oaid);
    }

    /** The identifier for vendor exists on iOS only. */
    public static String idfv() {
        return "";
    }

    public static String mac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return text(wifi.getConnectionInfo().getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The first IPv4 address that isn't the loopback. */
    public static String ip() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String os() {
        return "android";
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String screen() {
        DisplayMetrics metrics = Utils.getApp().getResources().getDisplayMetrics();
        // Width then height in pixels, so 1080 and 2340 give 1080x2340.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String net() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives an empty string.
        return info == null ? "" : text(info.getTypeName());
    }

    public static String imsi() {
        try {
            return text(phone().getSubscriberId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String userAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            // Falls back to the JVM's http.agent property when the WebView default cannot be read.
            return text(System.getProperty("http.agent"));
        }
    }

    /** Free bytes on the data partition. */
    public static String diskSpace() {
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }

    /** When this app's process started, in epoch milliseconds. */
    public static long openTime() {
        // Wall clock minus time since boot is the boot instant in epoch milliseconds, and adding
        // the process start on the boot clock gives the start instant. With now at 1,000,000,000,
        // 50,000 since boot and a start at 20,000, the result is 999,970,000.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime() + Process.getStartElapsedRealtime();
    }

    public static int screenLuminance() {
        // The default 0 is returned when the setting is absent.
        return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    public static boolean hasSim() {
        // Only the ready state counts; absent, PIN-locked or unknown SIM states give false.
        return phone().getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Rooted: an su binary in the system's paths. */
    public static boolean isRooted() {
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    /** The app's version code. */
    public static String appVersion() {
        try {
            Context app = Utils.getApp();
            return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode());
        } catch (Exception e) {
            return "";
        }
    }
}
