/*
 * Resizes and fades an activity's window relative to the screen size.
 */
package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class MetricUtil {
    /**
     * Sizes the activity's window as a share of the screen's width and height, with its opacity
     * in percent and its vertical offset in pixels.
     */
    public static void setWindowDisplayMode(Activity activity, int alphaPercent, float widthShare, float heightShare, int offsetY) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 80 gives an alpha of 0.8.
        params.alpha = alphaPercent / 100f;
        // The cast truncates, so 1080 wide at 0.9 gives 972 pixels.
        params.width = (int) (metrics.widthPixels * widthShare);
        params.height = (int) (metrics.heightPixels * heightShare);
        params.y = offsetY;
        // The edited attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(params);
    }
}
