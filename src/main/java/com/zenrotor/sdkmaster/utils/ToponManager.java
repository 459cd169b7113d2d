/*
 * Loads a rewarded video ad through the AnyThink SDK and shows it as soon as loading finishes.
 * init builds the ad for one fixed placement, attaches the caller's extra string as both user id
 * and custom data, starts the load, then registers the ad listener and the download listener. The
 * loaded callback posts show() to the main thread with the activity given to init; other callbacks
 * log, show a toast on failure, or handle the download confirmation for the GDT network. The ad
 * object and handler live in the singleton and are replaced on every init call.
 */
package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.zenrotor.sdkmaster.ui.view.gdt.DownloadApkConfirmDialogWebView;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.HashMap;
import java.util.Map;

public class ToponManager {
    private static final String TAG = "ToponManager";
    /**
     * Replaced on each init; the posted show task reads this field when it runs, so it shows
     * whichever ad the latest init created.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Every ad this class creates uses this placement id.
     */
    private  String horizontalPlacementId = "b622033c7741e0";//横
    /**
     * Null until init runs; used to move show() onto the main thread.
     */
    Handler mainHandler;

    private ToponManager() {

    }

    public static final ToponManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void init(Context context, String extra, final Activity myActivity) {
        // Bound to the main looper so show() runs on the UI thread whatever thread delivers the
        // loaded callback.
        mainHandler = new Handler(Looper.getMainLooper());

        //初始化激励视频广告
        mRewardVideoAd = new ATRewardVideoAd(myActivity.getApplicationContext(), horizontalPlacementId);
        Log.i("adwdadaddwad ","extra");
        Log.i("extra ==1111 ", extra );
        Map<String, Object> extraMap = new HashMap<>();
        // The same extra string is sent under both user_id and user_custom_data.
        extraMap.put("user_id", extra);
        extraMap.put("user_custom_data", extra);

        extraMap.put("ad_click_confirm_status", true);

        mRewardVideoAd.setLocalExtra(extraMap);
        mRewardVideoAd.load();

        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward1111111:\n" + entity.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
                Log.i(TAG, "onAgainReward:\n" + entity.toString());
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(final Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                // Only GDT confirmation info is handled; for any other network this method does
                // nothing with the confirmation.
                if (networkConfirmInfo instanceof GDTDownloadFirmInfo) {
                    //广点通确认框
                    try {
                        // 自定义二次确认弹窗
                        new DownloadApkConfirmDialogWebView(context,
                                ((GDTDownloadFirmInfo) networkConfirmInfo).appInfoUrl,
                                ((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack).show();
                        Log.i(TAG, "nonDownloadConfirm open confirm dialog");
                    } catch (Throwable e) {
                        // 自定义弹窗失败时直接确认
                        DownloadConfirmCallBack confirmCallBack = ((GDTDownloadFirmInfo) networkConfirmInfo).confirmCallBack;
                        if (confirmCallBack != null) {
                            confirmCallBack.onConfirm();
                        }
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed error: " + adError.getFullErrorInfo());
                // Uses the context passed to init, captured by the listener, not the activity.
                Toast.makeText(context, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");

                // Every successful load is shown at once on the activity from init; nothing waits
                // for the caller to ask.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRewardVideoAd.show(myActivity);
                    }
                });
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
                // A load failure only logs and toasts; no retry is scheduled here.
                Toast.makeText(context, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());

            }
        });

        // Download callbacks only log; update, pause and fail reuse the onDownloadStart text, so
        // those lines differ only in their byte counts.
        mRewardVideoAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" + "appName:" + appName);

            }

            @Override
            public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" + "appName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" + "appName:" + appName);
            }

            @Override
            public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\n" + "fileName:" + fileName + "\n" + "appName:" + appName);

            }

            @Override
            public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes +  "\n" + "fileName:" + fileName + "\n" + "appName:" + appName);

            }

            @Override
            public void onInstalled(ATAdInfo entity,String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + entity.toString() + "\n" + "\n" + "fileName:" + fileName + "\n" + "appName:" + appName);

            }
        });
    }


    /**
     * Class loading creates INSTANCE once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ToponManager INSTANCE = new ToponManager();
    }

}
