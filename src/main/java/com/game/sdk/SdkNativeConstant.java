/*
 * Holds the app id, client id and key, and sub-channel as mutable statics.
 */
package com.game.sdk;

/**
 * The game's keys.
 */
public class SdkNativeConstant {
    public static String appId = "YOUR_APP_ID";
    public static String clientId = "YOUR_CLIENT_ID";
    public static String clientKey = "YOUR_CLIENT_KEY";
    public static String subChannel = "YOUR_SUB_CHANNEL";
}
