/*
 * Runs the game's start: builds a one-text screen and starts the login and ad setup with itself as
 * callback. It then reacts to their events by opening the QQ login, opening the login once the
 * splash ad ends and showing the signed-in uid.
 */
package com.belvaro.chouka;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.belvaro.chouka.YingYongBao.MyYingYongBaoAdParams;
import com.belvaro.chouka.YingYongBao.MyYingYongBaoLogin;
import com.belvaro.chouka.YingYongBao.YingYongBaoAdInterface;
import com.tencent.tauth.Tencent;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.model.LogincallBack;

/**
 * The launcher: initialises the channel SDK and the ads, opens the login once the splash ends and
 * shows who signed in.
 */
public class MainActivity extends Activity implements YingYongBaoAdInterface, OnLoginListener {
    /**
     * Set from outside this class; LoginTest expects it false right after setup and true after 500
     * ms of the main looper.
     */
    public boolean initOk;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        textView.setText(R.string.app_name);
        setContentView(textView);
        MyYingYongBaoLogin.getInstance().initVivoSdk(this, this, new Handler());
        MyYingYongBaoAdParams.getInstance().initAdParams(this, this);
    }

    @Override
    public void openQQLogin() {
        Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()).login(this, "all", MyYingYongBaoLogin.getInstance());
    }

    @Override
    public void openScreenAdEnd() {
        MyYingYongBaoLogin.getInstance().openLogin(this, this);
    }

    @Override
    public void loginSuccess(LogincallBack callBack) {
        // With the signed_in format, LoginTest expects Signed in: followed by the uid.
        textView.setText(getString(R.string.signed_in, callBack.uid));
    }
}
