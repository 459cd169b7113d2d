/*
 * Builds the flat string map of game, channel and device fields that getPhoneInfo and getEventInfo
 * return, held in a singleton created on first use. The constructor collects Game and Device once
 * from DeviceUtil and SdkNativeConstant, so later calls reuse those values except charge state and
 * OAID, which callers can overwrite. Each getPhoneInfo call adds a fresh timestamp and the current
 * token, then merges game, agent and device fields into a TreeMap, so keys come out sorted and a
 * later merge replaces an earlier value under the same key.
 */
package com.zenrotor.sdkmaster.utils;

import a.a.b.a.DeviceUtil;
import a.a.c.SdkInfo;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.game.sdk.SdkNativeConstant;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;
import com.zenrotor.sdkmaster.model.Agent;
import com.zenrotor.sdkmaster.model.Device;
import com.zenrotor.sdkmaster.model.Event;
import com.zenrotor.sdkmaster.model.Game;

import java.util.Map;
import java.util.TreeMap;

public class PhoneInfoMap {
    private Game unionGame;
    private Device unionDevice;
    /**
     * Read when the singleton is built, so Utils must already hold the application at the first
     * getInstance call.
     */
    private Context context = Utils.getApp();

    /**
     * The holder class is loaded on the first getInstance call, so the constructor's device and
     * game collection runs once, lazily.
     */
    private static class SingletonHolder {
        private static PhoneInfoMap instance = new PhoneInfoMap();
    }

    private PhoneInfoMap() {
        unionGame = getGame();
        unionDevice = getDevice();
    }

    public static PhoneInfoMap getInstance() {
        return SingletonHolder.instance;
    }

    public void updateChargeState(boolean chargeState) {
        if (unionDevice == null) {
            unionDevice = getDevice();
        }

        // Same encoding as getDevice: "2" means charging, "1" not charging.
        unionDevice.is_charge = chargeState ? "2" : "1";
    }

    private Device getDevice() {
        Device device = new Device();

       device.device_id = DeviceUtil.deviceId();
        Log.i("Device getDevice == ",device.device_id);

        device.imei = DeviceUtil.imei();
        device.oaid = DeviceUtil.oaid();
        device.idfv = DeviceUtil.idfv();
        device.mac = DeviceUtil.mac(context);
        device.ip = DeviceUtil.ip();
        device.brand = DeviceUtil.brand();
        device.model = DeviceUtil.model();
        device.os = DeviceUtil.os();
        device.os_version = DeviceUtil.osVersion();
        device.screen = DeviceUtil.screen();
        device.net = DeviceUtil.net();
        device.imsi = DeviceUtil.imsi();
        device.userua = DeviceUtil.userAgent(InnerSdkManager.getInstance().getContext());
        device.disk_space = DeviceUtil.diskSpace();
        device.open_time = DeviceUtil.openTime() + "";
        // Flag encodings differ: is_charge and has_sim use "2" for true, while is_break uses "1"
        // for rooted and "2" otherwise.
        device.is_charge = BatteryUtil.getInstance().getChargeState(context) ? "2" : "1";
        device.screen_luminance = DeviceUtil.screenLuminance() + "";

        device.has_sim = DeviceUtil.hasSim() ? "2" : "1";

        device.is_break = DeviceUtil.isRooted() ? "1" : "2";

        return device;
    }

    private Game getGame() {
        Game game = new Game();

        /* 游戏包名 不能为空*/
        game.pkg_name = context.getPackageName();
      /* 游戏版本号，字符串ios示例：5.6.2；安卓示例：4*/
       game.app_ver = DeviceUtil.appVersion();
        // h_ver carries the same clientId that getPhoneInfo also puts under "client_id".
        game.h_ver = getClientId();

        game.sdk_ver = SdkInfo.sdkVersion;

        return game;
    }

    private Agent getAgent() {
        Agent agent = new Agent();
        // ch is always empty; a new Agent is built on every getPhoneInfo call, so sub_ch reflects
        // SdkNativeConstant at call time.
        agent.ch = "";
        agent.sub_ch = SdkNativeConstant.subChannel;
        return agent;
    }


    public Map<String, String> getEventInfo(Event event) {
        Map<String, String> phoneInfo = getPhoneInfo();

        // Event fields are merged last, so an event key with the same name as a phone field
        // replaces it.
        phoneInfo.putAll(MapUtil.format(event));
        return phoneInfo;
    }



    public Map<String, String> getPhoneInfo(String oaid) {
        // The OAID is written into the shared Device, so it stays in every later getPhoneInfo and
        // getEventInfo result.
        unionDevice.oaid = oaid;
        return getPhoneInfo();
    }

    public Map<String, String> getPhoneInfo() {
        Map<String, String> stringMap = new TreeMap<>();
        long ts = System.currentTimeMillis();
        stringMap.put("ts", ts + "");
        stringMap.put("app_id", getAppId());
        stringMap.put("client_id", getClientId());
        stringMap.put("token", SdkInfo.token);
        stringMap.put("format", "json");

        // Merge order is game, then agent, then device; on a key collision the device value wins.
        stringMap.putAll(MapUtil.format(unionGame));

        stringMap.putAll(MapUtil.format(getAgent()));

        stringMap.putAll(MapUtil.format(unionDevice));

        Log.d("zenrotor:" ,"stringMap"+stringMap.toString());
        return stringMap;
    }

    /**
     * 获取appID
     *
     * @return
     */
    public String getAppId() {
        return SdkNativeConstant.appId;
    }

    public String getClientId() {
        return SdkNativeConstant.clientId;

    }

    /**
     * 获取key
     *
     * @return
     */
    public String getClientKey() {
        return SdkNativeConstant.clientKey;
    }





}
