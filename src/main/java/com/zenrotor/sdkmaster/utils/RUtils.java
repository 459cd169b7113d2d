/*
 * Finds layout and view ids by resource name in the context's own package at run time.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's package.
 */
public class RUtils {
    public static int layout(Context context, String name) {
        // getIdentifier gives 0 when no resource has that name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
