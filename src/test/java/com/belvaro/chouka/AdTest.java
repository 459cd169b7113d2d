/*
 * Drives the rewarded-video flows from a started MainActivity on Robolectric's paused main looper,
 * checking results through log tags, toasts and dialogs. Each test flips static switches on the ad
 * classes for no fill or a player click, and advances the looper clock with idle so queued
 * callbacks run. The three tests cover the RewardVideoAD path through MyYingYongBaoAdParams, the
 * ToponManager path and the download confirmation dialog.
 */
package com.belvaro.chouka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.belvaro.chouka.YingYongBao.MyYingYongBaoAdParams;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.zenrotor.gamesdk.model.PangolinSDKVideo;
import com.zenrotor.sdkmaster.ui.view.gdt.DownloadApkConfirmDialogWebView;
import com.zenrotor.sdkmaster.utils.ToponManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private MainActivity main;

    @Before
    public void start() {
        // The switches are static and outlive a test, so every test starts with fill and no click.
        RewardVideoAD.setNoFill(false);
        ATRewardVideoAd.setNoFill(false);
        ATRewardVideoAd.setPlayerClicks(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start-up work that MainActivity queued on the looper finish.
        idle(500);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Throws when the tag has no logs.
        return logs.get(logs.size() - 1).msg;
    }

    private static long toponLogs(String word) {
        return ShadowLog.getLogsForTag("ToponManager").stream().filter(item -> item.msg.contains(word)).count();
    }

    @Test
    public void gdtVideoCarriesThePlayerAndExtraAndLogsTheRewardOrError() {
        // A signed-in WX account gives the request its user id.
        YSDKApi.setDeviceAccount("ad-player", "token");
        YSDKApi.login(ePlatform.WX);
        idle(10);
        MyYingYongBaoAdParams.getInstance().loadAd(new PangolinSDKVideo("order-1"));
        idle(10);
        assertTrue(lastLog("RewardVideoAD").contains("userId=ad-player") && lastLog("RewardVideoAD").contains("customData=order-1"));
        // The reward log ends in 36 characters of lowercase hex and dashes, the shape of a UUID
        // string.
        assertTrue(lastLog("MyYingYongBaoAdParams").matches("onReward [0-9a-f-]{36}"));
        RewardVideoAD.setNoFill(true);
        MyYingYongBaoAdParams.getInstance().loadAd(new PangolinSDKVideo("order-2"));
        idle(10);
        // With no fill, the error callback logs this exact code and message.
        assertEquals("code:5004   msg:no ad for YOUR_POS_ID", lastLog("onError"));
    }

    @Test
    public void toponVideoShowsOnceLoadedAndRewardsTheExtraOrToastsAFailure() {
        ToponManager.getInstance().init(main, "order-3", main);
        idle(10);
        assertEquals(1, toponLogs("onRewardedVideoAdPlayStart"));
        // The extra serves as both user id and custom data.
        assertTrue(lastLog("ToponManager").contains("user_id order-3, user_custom_data order-3"));
        assertEquals(1, toponLogs("onReward1111111"));
        ATRewardVideoAd.setNoFill(true);
        ToponManager.getInstance().init(main, "order-4", main);
        idle(10);
        // A load failure reaches the player as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onRewardedVideoAdFailed:"));
    }

    @Test
    public void clickOnADownloadAdAsksConfirmationBeforeTheDownload() {
        ATRewardVideoAd.setPlayerClicks(true);
        ToponManager.getInstance().init(main, "order-5", main);
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A click on the ad opens the confirmation before any download.
        assertTrue(dialog instanceof DownloadApkConfirmDialogWebView);
        WebView page = dialog.findViewById(R.id.wv_app_info);
        assertEquals("https://appinfo.invalid/b622033c7741e0", shadowOf(page).getLastLoadedUrl());
        // Cancel dismisses the dialog and no download starts.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, toponLogs("onDownloadStart"));
        ToponManager.getInstance().init(main, "order-6", main);
        idle(10);
        // On the next ad, confirm lets exactly one download start and finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, toponLogs("onDownloadStart"));
        assertEquals(1, toponLogs("onDownloadFinish"));
    }
}
