/*
 * Gives the SDK its context through an eagerly created singleton; the context is always the Utils
 * application, so Utils.init must have run.
 */
package com.zenrotor.sdkmaster.inner;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class InnerSdkManager {
    private static final InnerSdkManager instance = new InnerSdkManager();

    public static InnerSdkManager getInstance() {
        return instance;
    }

    /**
     * The context the SDK runs in.
     */
    public Context getContext() {
        return Utils.getApp();
    }
}
