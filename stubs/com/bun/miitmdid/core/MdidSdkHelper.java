// Stand-in for the device-id SDK (MSA): reports the OAID a test puts on the device, or that the device has none.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {
    private static String deviceOaid;

    /** The OAID on the device; null for a device without one. */
    public static void setDeviceOaid(String oaid) {
        deviceOaid = oaid;
    }

    /**
     * Unlike the MSA SDK, reads no device service: the OAID is only what setDeviceOaid left.
     */
    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        final String oaid = deviceOaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (oaid == null) {
                    listener.OnSupport(false, null);
                } else {
                    listener.OnSupport(true, new IdSupplier() {
                        @Override
                        public String getOAID() {
                            return oaid;
                        }
                    });
                }
            }
        });
        return oaid == null ? 1008612 : 0;
    }
}
