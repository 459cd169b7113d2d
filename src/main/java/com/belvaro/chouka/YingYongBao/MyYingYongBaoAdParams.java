/*
 * Loads and shows a rewarded video ad tied to the logged-in user for server-side verification.
 * initAdParams must run first to supply the activity; loadAd then saves the request bean, builds
 * the verification options and starts a fresh load. The SDK calls back into this same object,
 * where onADLoad shows the ad and attaches the options, while the other ad callbacks only log or
 * do nothing. getyinghe posts the bean's extra to a web endpoint asynchronously and only logs the
 * reply.
 */
package com.belvaro.chouka.YingYongBao;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenrotor.gamesdk.model.PangolinSDKVideo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.belvaro.chouka.AppUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyYingYongBaoAdParams implements RewardVideoADListener{
    private Activity myActivity;
    private PangolinSDKVideo bean;
    private ServerSideVerificationOptions verificationOptions;
    private RewardVideoAD videoAD;
    private View adView;
    private ViewGroup mContainerView;
    private OkHttpClient httpClient;
    private YingYongBaoAdInterface adInterface;//广告监听

    /**
     * Holder class: the JVM creates the instance once, on the first getInstance call, even when
     * several threads call it.
     */
    private static class SingletonHolder {
        private static final MyYingYongBaoAdParams instance = new MyYingYongBaoAdParams();
    }
    public static  MyYingYongBaoAdParams getInstance() {
        return MyYingYongBaoAdParams.SingletonHolder.instance;
    }
    /**
     * Must precede loadAd, which passes myActivity to the ad constructor and later to showAD.
     */
    public void initAdParams(Activity myActivity, YingYongBaoAdInterface adInterface) {
        this.myActivity=myActivity;
        this.adInterface=adInterface;
    }

    //加载广点通广告
    public void loadAd(PangolinSDKVideo bean) {
        this.bean=bean;
        // The uid is set by a successful login (OnLoginNotify flag 0 or QQ's onComplete) or read
        // back from the stored login when the login screen opens. The bean's extra goes to the
        // server-side verification as custom data.
        String uid = MyYingYongBaoLogin.getInstance().getuid();//user_id是必填项
        verificationOptions = new ServerSideVerificationOptions.Builder()
                .setCustomData(this.bean.getExtra())
                .setUserId(uid)
                .build();
        // Each call builds a new ad with this object as listener, so if loadAd runs again before
        // onADLoad, callbacks from either load act on the newest videoAD and verificationOptions.
        videoAD = new RewardVideoAD(myActivity, "YOUR_POS_ID", this ,true);
        videoAD.loadAD();
    }
    /**
     * Reads bean, so it needs a prior loadAd; it builds a new OkHttpClient per call and sends key
     * and msg as a form body.
     */
    private void getyinghe() {
        httpClient=new OkHttpClient();
        Log.i("getyinghe","msg:"+bean.getExtra());
        String key= AppUtils.MD52("YOUR_KEY");
        FormBody formBody=new FormBody.Builder()
                .add("key",key)
                .add("msg",bean.getExtra())
                .build();
        Request request=new Request.Builder().url("https://api.example/public/index.php/index/Test/getyinghe").post(formBody).build();
        Call call=httpClient.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread and only log, so
        // the response body is never read.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("getyinghe",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("getyinghe",response.toString());
            }
        });
    }

    /**
     * 广点通广告回调
     */
    @Override
    public void onADLoad() {
        videoAD.showAD(myActivity);
        videoAD.setServerSideVerificationOptions(verificationOptions);//广告显示后再调用
    }
    @Override
    public void onVideoCached() {
    }
    @Override
    public void onADShow() {
    }
    @Override
    public void onADExpose() {
    }
    @Override
    public void onReward(Map<String, Object> map) {
        // map.get returns null when there is no transId entry, and the log then shows "null"; the
        // reward is not passed on anywhere.
        Log.i("MyYingYongBaoAdParams", "onReward " + map.get("transId"));
    }
    @Override
    public void onVideoComplete() {
    }
    @Override
    public void onADClick() {
    }
    @Override
    public void onADClose() {
    }
    @Override
    public void onError(AdError adError) {
        Log.i("onError", "code:"+adError.getErrorCode()+"   msg:"+adError.getErrorMsg());
    }
}
