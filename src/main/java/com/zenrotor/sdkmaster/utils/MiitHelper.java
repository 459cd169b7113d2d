/*
 * Starts the MdidSdkHelper identifier SDK with this object as its callback, records OAID support
 * on HuoApplication, and passes the OAID the SDK delivers to the AppIdsUpdater given at
 * construction. getDeviceIds triggers the init, and the OAID comes back only through OnSupport,
 * whenever the SDK calls it.
 */
package com.zenrotor.sdkmaster.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.zenrotor.gamesdk.HuoApplication;

public class MiitHelper implements IIdentifierListener {

    /**
     * May be null; OnSupport then still records support but passes the OAID nowhere.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    private int CallFromReflect(Context cxt) {
        // The boolean is the only difference from DirectCall; both register this instance as the
        // callback.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, false, this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier supplier) {
        // A null supplier returns before setOaidSupport, so no support flag is recorded and the
        // listener is not called.
        if (supplier == null) {
            return;
        }
        //是否支持oaid
        HuoApplication.setOaidSupport(b);
        String oaid = supplier.getOAID();
        if (_listener != null) {
            _listener.OnIdsAvailable(oaid);
        }


    }

    public void getDeviceIds(Context cxt) {
        long start = System.currentTimeMillis();
        int errCode = CallFromReflect(cxt);
        long end = System.currentTimeMillis();
        // Each of the five codes 1008611 to 1008615 marks OAID unsupported and passes the code
        // along; any other code leaves the flags untouched here.
        if (errCode == 1008612) {
            HuoApplication.setOaidSupport(false, errCode);
        } else if (errCode == 1008613) {
            HuoApplication.setOaidSupport(false, errCode);
        } else if (errCode == 1008611) {
            HuoApplication.setOaidSupport(false, errCode);
        } else if (errCode == 1008614) {
            HuoApplication.setOaidSupport(false, errCode);
        } else if (errCode == 1008615) {
            HuoApplication.setOaidSupport(false, errCode);
        }

        Log.d(getClass().getSimpleName(), "return value: " + errCode);
    }

    public interface AppIdsUpdater {
        void OnIdsAvailable(String ids);
    }


}
