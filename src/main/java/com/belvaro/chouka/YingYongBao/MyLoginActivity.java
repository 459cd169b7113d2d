/*
 * Shows the login screen and hands its outcome to MyYingYongBaoLogin. onCreate reads the
 * "Login_flag" extra: 0 means a stored login, so the quick-login view is shown for the saved uid,
 * and any other value shows MyLoginView with its QQ and WeChat buttons. The screen takes settings,
 * myActivity and the login listener from the MyYingYongBaoLogin singleton, so initVivoSdk and
 * openLogin must have run before it starts. Logging out from the quick view wipes the stored login
 * and restarts this screen on the button view.
 */
package com.belvaro.chouka.YingYongBao;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.sdkmaster.ui.view.HuoFastLoginView;
import com.zenrotor.sdkmaster.utils.MetricUtil;
import com.taptap.sdk.AccessToken;

public class MyLoginActivity extends Activity implements HuoFastLoginView.OnHFLoginListener, HuoFastLoginView.OnHFLogoutListener,MyLoginView.LoginViewInterface{
    private String TAG="LoginView";
    /**
     * Created with no looper argument, so it binds to the main thread that builds the activity,
     * and the delayed auto-login runs there.
     */
    private Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("MyLoginActivity","启动MyLoginActivity");
        // Defaults to 2 when the extra is absent; 2 is also what logout and failed logins pass to
        // force the button view.
        int flag=getIntent().getIntExtra("Login_flag",2);
        if(flag==0){
            String uid= MyYingYongBaoLogin.getInstance().settings.getString("uid","");
            quickLoginView(uid);
        }else{
            addLoginview();
        }
    }

    private void quickLoginView(String uid) {
        MetricUtil.setWindowDisplayMode(this,100,0.8f,0.95f,0);
        HuoFastLoginView fastLoginView = new HuoFastLoginView(MyYingYongBaoLogin.getInstance().myActivity);
        fastLoginView.setUid(uid);
        fastLoginView.setOnHFLoginListener(this);
        fastLoginView.setOnHFLogoutListener(this);
        fastLoginView.setVisibility(View.VISIBLE);
        this.setContentView(fastLoginView);
    }
    private void addLoginview() {
        MyLoginView loginView = new MyLoginView(this);
        loginView.setLoginViewInterface(this);
        loginView.setVisibility(View.VISIBLE);
        this.setContentView(loginView);
    }

    @Override
    public void onHFLogin(String uid, String userType, String spareParam) {

    }

    @Override
    public void onAutoLogin(final String uid) {//快捷登录界面的自动登录
        // Runs on this screen's handler, so that onHFLogout can cancel it. After 2000 ms it reports
        // the uid as both ids with an empty token, then closes this screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogincallBack callBack = new LogincallBack(uid, uid, "");
                MyYingYongBaoLogin.getInstance().getLoginListener().loginSuccess(callBack);
                finish();
            }
        },2000);
    }

    @Override
    public void onCloseFastLogin(AccessToken accessToken) {

    }

    @Override
    public void onHFLogout() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        //清空SharedPreferences
        SharedPreferences.Editor editor=MyYingYongBaoLogin.getInstance().settings.edit();
        editor.clear();
        editor.commit();
        editor.apply();
        this.finish();
        // A fresh instance with flag 2 replaces this one, which finish has already closed, so the
        // user lands on the QQ and WeChat buttons.
        Intent intent=new Intent(this, MyLoginActivity.class);
        intent.putExtra("Login_flag",2);
        startActivity(intent);
    }

    /**
     * Called by MyLoginView after any button click; the login result arrives later in
     * MyYingYongBaoLogin, not here.
     */
    @Override
    public void closeLogin() {
        finish();
    }
}
