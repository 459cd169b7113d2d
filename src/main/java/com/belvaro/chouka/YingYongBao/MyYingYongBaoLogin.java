/*
 * Bridges YSDK and QQ login to the game's OnLoginListener and keeps the last login in
 * SharedPreferences. initVivoSdk must run first: it stores the main activity, opens the
 * preferences, initialises YSDK, registers anti-addiction handling and after 500 ms marks
 * MainActivity ready and ends the splash ad. openLogin then stores the listener, registers this
 * object as the YSDK user listener and launches MyLoginActivity with the stored flag. Results come
 * through OnLoginNotify or through the QQ callbacks onComplete, onError and onCancel; a success
 * saves uid, login type and flag 0 and reports a LogincallBack, and most failures reopen the login
 * screen with flag 2. uid and settings are shared with MyLoginActivity and the ad class.
 */
package com.belvaro.chouka.YingYongBao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.sdkmaster.ui.view.HuoFastLoginView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.belvaro.chouka.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**UserListener登录回调
 * IUiListener QQ登录回调
 */
public class MyYingYongBaoLogin implements UserListener, IUiListener {
    /**
     * Public so MyLoginActivity can read them; initVivoSdk sets both, and openLogin later replaces
     * myActivity with the activity it is given.
     */
    public Activity myActivity;
    public SharedPreferences settings;
    private HuoFastLoginView huoFastLoginView;
    private YingYongBaoAdInterface adInterface;
    private OnLoginListener loginListener;
    /**
     * Null until a login succeeds or openLoginView copies the stored uid; the ad class reads it
     * for server-side verification.
     */
    private String uid;
    private String dataName="yingyongbao_login";
    /**
     * One-shot: after the first anti-addiction dialog it stays false, so every later notice is
     * ignored for the life of the process.
     */
    private boolean antistart=true;//时间限制和登录限制
    /**
     * Supplied by initVivoSdk; qqLogin posts to it, so initVivoSdk must run before any QQ button
     * click.
     */
    public Handler handler;
    private static class SingletonHolder{
        private static final MyYingYongBaoLogin instance=new MyYingYongBaoLogin();
    }
    public static MyYingYongBaoLogin getInstance(){return MyYingYongBaoLogin.SingletonHolder.instance;}
    public String getuid(){
        return uid;
    }
    public OnLoginListener getLoginListener() {
        return loginListener;
    }

    //初始化
    public void initVivoSdk(final MainActivity context, YingYongBaoAdInterface adInterface, Handler handler) {
        // Must run before openLogin and before MyLoginActivity is shown, because both read
        // settings, which stays null until this method opens it.
        this.adInterface=adInterface;
        myActivity=context;
	
        settings = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);

        YSDKApi.init(false);//false 代表非独立版 true 代表独立版

        /**
         * 设置游戏的防沉迷接口监听类，参数不可为空
         * 若从游戏启动到进入用户登录界面这段时间，YSDK在检测到防沉迷时间/登录限制时，会回调相应的接口
         * */

        YSDKApi.setAntiAddictListener(new AntiAddictListener() {
            /**
             * 游戏未登录时，不允许登录的回调事件
             * */
            @Override
            public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
                // Only ret 0 leads to the dialog; any other value is ignored, here and in
                // onTimeLimitNotify.
                if (antiAddictRet.ret == 0) {
                    executeInstruction(antiAddictRet);
                }
            }
            /** 游戏已登录时未成年防沉迷时间不足的提示回调事件 */
            @Override
            public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
                if (antiAddictRet.ret == 0) {
                    executeInstruction(antiAddictRet);
                }
            }
        });

        this.handler=handler;
        // Besides ending the splash ad, the task sets MainActivity.initOk; it runs on whichever
        // thread owns the handler passed in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.initOk=true;
                MyYingYongBaoLogin.this.adInterface.openScreenAdEnd();
            }
        },500);//500ms后结束开屏广告
    }
    //游戏展示弹框 ret 是与防沉迷相关的参数
    private void executeInstruction(AntiAddictRet ret) {
        if(antistart) {
            antistart=false;
            // Copied to a final local for the button listener: modal 1 makes the button finish
            // myActivity as it stands at click time, and any other modal only dismisses the
            // dialog.
            final int modal = ret.modal;
            // Uses myActivity, which initVivoSdk sets and openLogin replaces.
            AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
            builder.setTitle(ret.title);
            builder.setMessage(ret.content);
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(modal==1){
                        myActivity.finish();//退出app
                    }
                }
            });
            // Not cancelable, so back cannot dismiss it and the button, with its modal check, is
            // the only way out.
            builder.setCancelable(false);
            builder.show();
            YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());//上报游戏执行模块开关给YSDK
            Log.i("executeInstruction","ret.content:"+ret.content);
        }
    }
    //登录回调
    public void registerAccountCallback(Activity activity) {
        //注册QQ/微信账号登录的监听类，用以接收登录回调数据
        YSDKApi.setUserListener(this);
    }
    /**
     * Sets the listener first, because OnLoginNotify flag 0 and onComplete call loginListener
     * directly when a login succeeds.
     */
    public void openLogin(Activity activity, OnLoginListener loginListener) {
        this.loginListener=loginListener;
        this.myActivity=activity;
        registerAccountCallback(myActivity);
        openLoginView();//打开修改后的登陆界面
    }
    private void openLoginView(){//启动登陆界面
        // Flag is 0 only after a saved success, and the uid default is the current field, so it is
        // kept when nothing is stored. For example, after a logout has cleared the preferences,
        // flag reads 2 and the button view opens.
        int flag=settings.getInt("flag",2);//0表示登录过
        uid=settings.getString("uid",uid);
        Log.i("openLoginView","    flag:"+flag);
        Intent intent=new Intent(myActivity, MyLoginActivity.class);
        intent.putExtra("Login_flag",flag);
        myActivity.startActivity(intent);
    }
    /**
     * Ignores the stored flag; the failure paths pass 2 so the user gets the buttons again.
     */
    private void openLoginView(int flag){//启动登陆界面
        Intent intent=new Intent(myActivity, MyLoginActivity.class);
        intent.putExtra("Login_flag",flag);
        myActivity.startActivity(intent);
    }
    //QQ登录
    public void qqLogin() {
        // After 100 ms asks the host to open QQ login; if adInterface is null the click does
        // nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adInterface != null) {
                    adInterface.openQQLogin();
                }
            }
        },100);
    }
    //回调
    @Override
    public void OnLoginNotify(UserLoginRet userLoginRet) {
        // Flag 0 is success; every other flag reopens the button view with 2, except 3104, 3101
        // and 3103, which only log and leave no login screen open.
        int flag=userLoginRet.flag;
        Log.i("OnLoginNotify","登录成功userLoginRet.open_id:"+userLoginRet.open_id+"    flag:"+flag);
        switch (flag) {
            case 0: //登陆态校验成功
                LogincallBack callBack = new LogincallBack(userLoginRet.open_id, userLoginRet.open_id, userLoginRet.token.toString());
                // The listener runs before uid is updated, so a getuid call inside loginSuccess
                // still returns the previous value.
                loginListener.loginSuccess(callBack);
                uid=userLoginRet.open_id;
                // Saves uid with flag 0 so the next openLogin shows the quick-login view for this
                // uid; loginType is "wx" here and "qq" in onComplete.
                SharedPreferences.Editor editor=settings.edit();
                editor.putString("uid",uid);
                editor.putString("loginType","wx");
                editor.putInt("flag",0);//0表示登录过
                editor.commit();
                editor.apply();
                Log.i("OnLoginNotify","登录成功userLoginRet.open_id:"+userLoginRet.open_id+"    userLoginRet.platform:"+userLoginRet.platform);
                break;
            case 1001:
                Log.i("OnLoginNotify","用户取消授权，请重试");
                openLoginView(2);
                break;
            case 1002:
                Log.i("OnLoginNotify","QQ登录失败，请重试");
                openLoginView(2);
                break;
            case 1003:
                Log.i("OnLoginNotify","QQ登录异常，请重试");
                openLoginView(2);
                break;
            case 2002:
                Log.i("OnLoginNotify","用户取消授权，请重试");
                openLoginView(2);
                break;
            case 2003:
                Log.i("OnLoginNotify","用户拒绝了授权，请重试");
                openLoginView(2);
                break;
            case 2004:
                Log.i("OnLoginNotify","微信登录失败，请重试");
                openLoginView(2);
                break;
            case 1004:
                Log.i("OnLoginNotify","手机未安装手Q，请安装后重试");
                openLoginView(2);
                break;
            case 1005:
                Log.i("OnLoginNotify","手机手Q版本太低，请升级后重试");
                openLoginView(2);
                break;
            case 2000:
                Log.i("OnLoginNotify","手机未安装微信，请安装后重试");
                openLoginView(2);
                break;
            case 2001:
                Log.i("OnLoginNotify","手机微信版本太低，请升级后重试");
                openLoginView(2);
                break;
            case 3100:
                Log.i("OnLoginNotify","您尚未登录或者之前的登录已过期，请重试");
                openLoginView(2);
                break;
            case 3104:
                Log.i("OnLoginNotify","免登录校验失败，请重启重试");
                break;
            case 3105:
                Log.i("OnLoginNotify","您已退出登录，请重新登录");
                openLoginView(2);
                break;
            case 3101:
                Log.i("OnLoginNotify","您的账号没有进行实名认证，请实名认证后重试");
                break;
            case 3103:
                Log.i("OnLoginNotify","您的账号没有进行实名认证，请完成实名认证后重试");
                break;
            default:
                //执行登录操作
                openLoginView(2);
                break;
        }
    }
    @Override
    public void OnWakeupNotify(WakeupRet wakeupRet) {

        Log.d("OnWakeupNotify", "called");

        Log.d("OnWakeupNotify", "flag:" + wakeupRet.flag);
        Log.d("OnWakeupNotify", "msg:" + wakeupRet.msg);
        Log.d("OnWakeupNotify", "platform:" + wakeupRet.platform);

        // Wakeup results are only logged; no flag changes uid, settings or the screen.
        if (3302 == wakeupRet.flag) {
            //唤醒成功，无需处理
        } else if (wakeupRet.flag == 3303) {
            Log.d("OnWakeupNotify", "diff account");
        } else if (wakeupRet.flag == 3301) {
            Log.d("OnWakeupNotify", "need login");

        } else {
            Log.d("OnWakeupNotify", "logout");
        }
    }
    @Override//关系链返回回调
    public void OnRelationNotify(UserRelationRet userRelationRet) {
        Log.i("OnRelationNotify","userRelationRet.open_id:"+userRelationRet.toString());
    }
    @Override
    public void onComplete(Object o) {
        Log.d("onComplete","QQ登录成功");
        try {
            // A missing openid, access_token or expires_in throws JSONException, so nothing is
            // saved and the listener is not called; expires_in is read but its value is not kept.
            JSONObject jsonObject = (JSONObject) o;
            uid = jsonObject.getString("openid");
            String accessToken = jsonObject.getString("access_token");
            jsonObject.getString("expires_in");
            SharedPreferences.Editor editor=settings.edit();
            editor.putString("uid",uid);
            editor.putString("loginType","qq");
            editor.putInt("flag",0);//0表示登录过
            editor.commit();
            editor.apply();
            // Unlike OnLoginNotify, uid is saved before the listener runs, and the third value is
            // the access token rather than the open id.
            LogincallBack callBack = new LogincallBack(uid, uid, accessToken);
            loginListener.loginSuccess(callBack);
            Log.i("onComplete","QQ登录成功"+" uid:"+uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(UiError uiError) {
        Log.d("onError","QQ登录失败"+" code:"+uiError.errorCode+"    mag:"+ uiError.errorMessage);
        // Every QQ error reopens the button view with flag 2.
        openLoginView(2);
    }
    @Override
    public void onCancel() {//回调
        // Uses the no-argument overload, which reads flag from the preferences: a user with a
        // saved login gets the quick-login view back, everyone else the buttons.
        openLoginView();
    }
    @Override
    public void onWarning(int i) {

    }
}
