/*
 * Checks the channel login flow end to end on Robolectric: MainActivity starts it, and the test
 * opens each MyLoginActivity the app starts, clicks buttons and advances the main looper. Flag 2
 * in the intent means the QQ and WeChat choice, and flag 0 the quick login for a stored player. A
 * successful sign-in must reach the game's text view and be stored in the login singleton's
 * settings as uid, loginType and flag 0, while failures reopen the choice or only log. Static
 * device accounts on YSDKApi and Tencent decide whether a sign-in succeeds.
 */
package com.belvaro.chouka.YingYongBao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaro.chouka.MainActivity;
import com.belvaro.chouka.R;
import com.tencent.tauth.Tencent;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.zenrotor.sdkmaster.ui.view.HuoFastLoginView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The same singleton the app uses, so its settings and uid are what the app stored.
     */
    private final MyYingYongBaoLogin login = MyYingYongBaoLogin.getInstance();
    private final List<String> signedIn = new ArrayList<>();
    private MainActivity main;

    @Before
    public void start() {
        // With no account, any sign-in fails until a test sets one.
        YSDKApi.setDeviceAccount(null, null);
        Tencent.setDeviceAccount(null, null);
        Tencent.setPlayerCancels(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.initOk);
        idle(500);
        // Initialisation finishes within 500 ms of looper time, not during setup.
        assertTrue(main.initOk);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the login screen that the app started, as Android would. */
    private MyLoginActivity openStarted(int flag) {
        // Consumes the next pending start and checks that it targets MyLoginActivity with the
        // expected flag.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(flag, intent.getIntExtra("Login_flag", -1));
        return Robolectric.buildActivity(MyLoginActivity.class, intent).setup().get();
    }

    private static void click(MyLoginActivity screen, int button) {
        screen.findViewById(button).performClick();
        assertTrue(screen.isFinishing());
        // Leaves 200 ms for the callbacks that follow the click.
        idle(200);
    }

    private String shownByGame() {
        // The first child of the content view is the TextView that MainActivity set up.
        return ((TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private void assertSignedInAndStored(String openId, String loginType) {
        assertEquals("Signed in: " + openId, shownByGame());
        assertEquals(openId, login.getuid());
        assertEquals(openId, login.settings.getString("uid", null));
        assertEquals(loginType, login.settings.getString("loginType", null));
        assertEquals(0, login.settings.getInt("flag", -1));
    }

    /** Opens the login again, as the game does for a returning player. */
    private MyLoginActivity quickLogin(String openId) {
        // Records each login as uid/token, so an empty token shows as a trailing slash.
        login.openLogin(main, callBack -> signedIn.add(callBack.uid + "/" + callBack.token));
        MyLoginActivity screen = openStarted(0);
        assertEquals(openId, ((TextView) screen.findViewById(R.id.tv_uid)).getText().toString());
        return screen;
    }

    @Test
    public void choiceScreenOffersQqAndWeChat() {
        MyLoginActivity screen = openStarted(2);
        assertEquals("QQ", ((TextView) screen.findViewById(R.id.btn_qq)).getText());
        assertEquals("WeChat", ((TextView) screen.findViewById(R.id.btn_wx)).getText());
    }

    @Test
    public void weChatSignInReachesTheGameAndIsStored() {
        YSDKApi.setDeviceAccount("wx-player", "wx-token");
        click(openStarted(2), R.id.btn_wx);
        assertSignedInAndStored("wx-player", "wx");
    }

    @Test
    public void signInFailuresReopenTheChoiceOrOnlyLog() {
        // With no account, the WeChat sign-in fails and the choice reopens.
        click(openStarted(2), R.id.btn_wx);
        openStarted(2);
        for (int flag : new int[] {3101, 3103, 3104}) {
            UserLoginRet ret = new UserLoginRet();
            ret.flag = flag;
            // These flags start no screen and leave the stored flag absent or 2.
            login.OnLoginNotify(ret);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, login.settings.getInt("flag", 2));
    }

    @Test
    public void qqSignInReachesTheGameAndIsStored() {
        Tencent.setDeviceAccount("qq-player", "qq-token");
        click(openStarted(2), R.id.btn_qq);
        assertSignedInAndStored("qq-player", "qq");
    }

    @Test
    public void qqCancelOrErrorReopensTheLogin() {
        // A cancelled QQ sign-in reopens the choice, and so does the error that follows with no
        // account.
        Tencent.setPlayerCancels(true);
        click(openStarted(2), R.id.btn_qq);
        Tencent.setPlayerCancels(false);
        click(openStarted(2), R.id.btn_qq);
        openStarted(2);
        // The first onError log carries the QQ failure message.
        assertTrue(ShadowLog.getLogsForTag("onError").get(0).msg.startsWith("QQ登录失败"));
    }

    @Test
    public void quickLoginSignsTheReturningPlayerInAfterTwoSeconds() {
        openStarted(2);
        // what a QQ sign-in stored in an earlier run of the game
        login.settings.edit().putString("uid", "returning").putString("loginType", "qq").putInt("flag", 0).commit();
        MyLoginActivity screen = quickLogin("returning");
        // The stored uid is loaded as soon as the login opens.
        assertEquals("returning", login.getuid());
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof HuoFastLoginView);
        // Nothing is reported at 1900 ms; at 2000 ms the login reports uid returning with an empty
        // token, giving returning/.
        idle(1900);
        assertTrue(signedIn.isEmpty());
        idle(100);
        assertEquals(List.of("returning/"), signedIn);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void switchingAccountCancelsTheQuickLoginAndOpensTheChoice() {
        YSDKApi.setDeviceAccount("switching", "wx-token");
        click(openStarted(2), R.id.btn_wx);
        MyLoginActivity screen = quickLogin("switching");
        idle(1000);
        // The switch tap, one second into the wait, finishes the screen, clears every stored
        // setting and opens the choice.
        screen.findViewById(R.id.btn_switch).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(login.settings.getAll().isEmpty());
        openStarted(2);
        // Well past two seconds, the cancelled quick login still reports nothing.
        idle(3000);
        assertTrue(signedIn.isEmpty());
    }

    @Test
    public void antiAddictionNoticeShowsOneDialogAndIsReported() {
        // A fresh MainActivity, which the dialog button later finishes.
        MainActivity starting = Robolectric.buildActivity(MainActivity.class).setup().get();
        AntiAddictRet ignored = new AntiAddictRet();
        // A notice with ret set to 1 shows no dialog.
        ignored.ret = 1;
        YSDKApi.notifyAntiAddict(ignored);
        idle(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AntiAddictRet notice = new AntiAddictRet();
        notice.modal = 1;
        notice.title = "Time limit";
        notice.content = "Time to rest";
        // A modal notice shows its title and content and is reported back as the same object.
        YSDKApi.notifyAntiAddict(notice);
        idle(10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Time limit", shadowOf(dialog).getTitle());
        assertEquals("Time to rest", shadowOf(dialog).getMessage());
        assertSame(notice, YSDKApi.reportedRet);
        // Repeating it while it is shown opens no second dialog.
        YSDKApi.notifyAntiAddict(notice);
        idle(10);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The positive button finishes the activity that was starting.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(starting.isFinishing());
    }

    @Test
    public void wakeupAndRelationNoticesAreLogged() {
        WakeupRet wakeup = new WakeupRet();
        wakeup.flag = 3303;
        // Flag 3303 is logged as diff account, and a relation notice gives one log line.
        login.OnWakeupNotify(wakeup);
        login.OnRelationNotify(new UserRelationRet());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OnWakeupNotify");
        assertEquals("diff account", logs.get(logs.size() - 1).msg);
        assertEquals(1, ShadowLog.getLogsForTag("OnRelationNotify").size());
    }
}
