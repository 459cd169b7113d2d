/*
 * Builds the quick-login panel from layout resources found by name, shows the uid and turns two
 * moments into listener calls. Attaching to a window fires onAutoLogin with the current uid, and a
 * tap on the switch button fires onHFLogout. Both listeners are optional and are called only if
 * set.
 */
package com.zenrotor.sdkmaster.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taptap.sdk.AccessToken;
import com.zenrotor.sdkmaster.utils.RUtils;

/**
 * Quick login for a returning player: shows the uid and reports an auto login when it opens; its
 * switch button reports a logout. The layout and ids are looked up by name through RUtils.
 */
public class HuoFastLoginView extends FrameLayout implements View.OnClickListener {
    private OnHFLoginListener onHFLoginListener;
    private OnHFLogoutListener onHFLogoutListener;
    private TextView tv_uid;
    private String uid;

    public HuoFastLoginView(Context context) {
        super(context);
        // The layout must contain tv_uid and btn_switch, since RUtils gives 0 for a missing name
        // and findViewById(0) finds nothing.
        LayoutInflater.from(context).inflate(RUtils.layout(context, "huo_fast_login"), this);
        tv_uid = findViewById(RUtils.id(context, "tv_uid"));
        findViewById(RUtils.id(context, "btn_switch")).setOnClickListener(this);
    }

    /**
     * Call before the view is attached, or the auto login reports the earlier uid, or null if none
     * was set.
     */
    public void setUid(String uid) {
        this.uid = uid;
        tv_uid.setText(uid);
    }

    public void setOnHFLoginListener(OnHFLoginListener onHFLoginListener) {
        this.onHFLoginListener = onHFLoginListener;
    }

    public void setOnHFLogoutListener(OnHFLogoutListener onHFLogoutListener) {
        this.onHFLogoutListener = onHFLogoutListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onHFLoginListener != null) {
            onHFLoginListener.onAutoLogin(uid);
        }
    }

    @Override
    public void onClick(View view) {
        if (onHFLogoutListener != null) {
            onHFLogoutListener.onHFLogout();
        }
    }

    public interface OnHFLoginListener {
        /**
         * This class calls only onAutoLogin.
         */
        void onHFLogin(String uid, String userType, String spareParam);
        void onAutoLogin(String uid);
        void onCloseFastLogin(AccessToken accessToken);
    }

    public interface OnHFLogoutListener {
        void onHFLogout();
    }
}
