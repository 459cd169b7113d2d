/*
 * Carries an immutable extra string into a rewarded-video request; AdTest sees it arrive as
 * customData.
 */
package com.zenrotor.gamesdk.model;

/**
 * A rewarded-video request. The extra is sent as custom data for the server-side verification.
 */
public class PangolinSDKVideo {
    private String extra;

    public PangolinSDKVideo(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
