/*
 * Holds the package name and three version strings as public fields.
 */
package com.zenrotor.sdkmaster.model;

public class Game {
    public String pkg_name;
    public String app_ver;
    public String h_ver;
    public String sdk_ver;
}
