/*
 * Tells whether the device is charging from the last battery broadcast, through an eager singleton
 * that holds no state.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtil {
    private static final BatteryUtil instance = new BatteryUtil();

    public static BatteryUtil getInstance() {
        return instance;
    }

    /**
     * Read from the sticky battery broadcast; a full battery on power counts as charging.
     */
    public boolean getChargeState(Context context) {
        // A null receiver registers nothing and just returns the sticky intent, so nothing needs
        // unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no broadcast, -1 matches neither status and the result is false.
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
