package com.game.sdk;

/**
 * The game's keys: a app id, b client id, c client key, f sub-channel.
 */
public class SdkNativeConstant {
    public static String a = "YOUR_APP_ID";
    public static String b = "YOUR_CLIENT_ID";
    public static String c = "YOUR_CLIENT_KEY";
    public static String f = "YOUR_SUB_CHANNEL";
}
