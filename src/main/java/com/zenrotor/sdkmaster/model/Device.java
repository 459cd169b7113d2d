/*
 * Holds device readings as public string fields, one per parameter; MapUtil.format on it yields
 * these field names as keys and skips fields that are still null.
 */
package com.zenrotor.sdkmaster.model;

public class Device {
    public String device_id;
    public String imei;
    public String oaid;
    public String idfv;
    public String mac;
    public String ip;
    public String brand;
    public String model;
    public String os;
    public String os_version;
    public String screen;
    public String net;
    public String imsi;
    public String userua;
    public String disk_space;
    public String open_time;
    public String is_charge;
    public String screen_luminance;
    public String has_sim;
    public String is_break;
}
