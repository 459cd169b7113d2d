/*
 * Inflates the login layout and wires its QQ and WeChat buttons to one click handler. The first
 * click starts that platform's login, QQ through MyYingYongBaoLogin.qqLogin and WeChat straight
 * through YSDKApi, whose result reaches the user listener registered by openLogin. Every click
 * then asks the host, through LoginViewInterface, to close.
 */
package com.belvaro.chouka.YingYongBao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zenrotor.sdkmaster.utils.RUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

public class MyLoginView extends FrameLayout implements View.OnClickListener {
    private LoginViewInterface loginViewInterface;
    private Context context;
    private Button btn_qq,btn_wx;
    private Boolean isLogin;
    public MyLoginView(Context context) {
        super(context);
        this.context=context;
        isLogin=true;//防止多次点击
        setupUI();
    }
    public void setLoginViewInterface(LoginViewInterface loginViewInterface) {
        this.loginViewInterface = loginViewInterface;
    }

    private void setupUI() {
        LayoutInflater.from(getContext()).inflate(RUtils.layout(getContext(), "yingyongbao_login"),this);
        btn_qq=findViewById(RUtils.id(getContext(),"btn_qq"));
        btn_wx=findViewById(RUtils.id(getContext(),"btn_wx"));
        // A button missing from the layout is left without a listener and does nothing when
        // tapped.
        if(btn_wx!=null){
            btn_wx.setOnClickListener(this);
        }
        if(btn_qq!=null){
            btn_qq.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if(isLogin) {
            if (view == btn_qq) {
                MyYingYongBaoLogin.getInstance().qqLogin();
            } else if (view == btn_wx) {
                YSDKApi.login(ePlatform.WX);
            }
            isLogin=false;
        }
        // Runs on clicks after the first as well, so a repeat click closes the host without
        // starting another login.
        if(loginViewInterface!=null){
            loginViewInterface.closeLogin();
        }
    }
    //监听接口
    public interface LoginViewInterface{
        void closeLogin();
    }
}
