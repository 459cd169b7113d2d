/*
 * Checks under Robolectric, with the SDK stubs in place, that PhoneInfoMap builds one map of app
 * and device fields whose keys iterate in sorted order, and that the OAID and charge state set
 * later carry into event maps. It also checks that HuoApplication records OAID support, or the
 * failure code, from the device-id lookup it starts. That lookup answers through a posted
 * main-looper task, so results appear only after the looper is idled.
 */
package com.zenrotor.sdkmaster.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;

import a.a.b.a.DeviceUtil;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.zenrotor.gamesdk.HuoApplication;
import com.zenrotor.sdkmaster.model.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void phoneInfoIsOneSortedMapOfFixedGameAgentAndDeviceFields() {
        // Sent before the map is read so that the charging status it carries shows up in
        // is_charge, which the test expects as "2".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        PhoneInfoMap info = PhoneInfoMap.getInstance();
        Map<String, String> map = info.getPhoneInfo();
        assertEquals(31, map.size());
        // Copying the keys into a TreeSet sorts them, so equal lists prove the map already
        // iterates its keys in ascending order.
        assertEquals(new ArrayList<>(new TreeSet<>(map.keySet())), new ArrayList<>(map.keySet()));
        assertEquals("YOUR_APP_ID", map.get("app_id"));
        assertEquals("json", map.get("format"));
        assertEquals("com.belvaro.chouka", map.get("pkg_name"));
        assertEquals("1", map.get("app_ver"));
        assertEquals("", map.get("ch"));
        assertEquals(Build.MODEL, map.get("model"));
        assertEquals("2", map.get("is_charge"));
        // Called for its effect: the OAID passed here is the one the later event map must carry.
        info.getPhoneInfo("oaid-2");
        info.updateChargeState(false);
        // The event map picks up the latest OAID and charge state, so updateChargeState(false)
        // turns is_charge from "2" into "1".
        Map<String, String> event = info.getEventInfo(new Event("pay"));
        assertEquals("pay", event.get("event"));
        assertEquals("oaid-2", event.get("oaid"));
        assertEquals("1", event.get("is_charge"));
    }

    @Test
    public void oaidIsKeptWhereTheDeviceHasOneElseTheFailureIsRecorded() {
        // Running the queued tasks lets the lookup started at application start report back; with
        // no OAID set in the stub, the failure path is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HuoApplication.isSupportOaid);
        assertEquals(1008612, HuoApplication.oaidErrorCode);
        MdidSdkHelper.setDeviceOaid("oaid-1");
        // Calling onCreate again reruns the lookup, now with an OAID on the device, and the next
        // idle delivers the stub's posted answer.
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The stub's field is static, so it is reset to its null default as soon as the lookup has
        // captured the value.
        MdidSdkHelper.setDeviceOaid(null);
        assertTrue(HuoApplication.isSupportOaid);
        assertEquals("oaid-1", DeviceUtil.oaid());
    }
}
