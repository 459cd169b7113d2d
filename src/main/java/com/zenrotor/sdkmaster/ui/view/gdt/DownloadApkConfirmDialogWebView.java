/*
 * Before an ad download goes ahead, shows a dialog whose web view loads the given app-info URL and
 * hands the player's answer to the callback. The layout is resolved by name at creation, and every
 * answer ends in dismiss.
 */
package com.zenrotor.sdkmaster.ui.view.gdt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.zenrotor.sdkmaster.utils.RUtils;

/**
 * Shows the app-info page before a download; confirm lets the download go on, cancel stops it.
 */
public class DownloadApkConfirmDialogWebView extends Dialog implements View.OnClickListener {
    private final String appInfoUrl;
    private final DownloadConfirmCallBack callBack;
    private View btn_confirm;

    public DownloadApkConfirmDialogWebView(Context context, String appInfoUrl, DownloadConfirmCallBack callBack) {
        super(context);
        this.appInfoUrl = appInfoUrl;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Content must be set before the lookups below; the layout needs wv_app_info, btn_confirm
        // and btn_cancel.
        setContentView(RUtils.layout(context, "download_confirm_dialog"));
        WebView webView = findViewById(RUtils.id(context, "wv_app_info"));
        webView.loadUrl(appInfoUrl);
        btn_confirm = findViewById(RUtils.id(context, "btn_confirm"));
        btn_confirm.setOnClickListener(this);
        findViewById(RUtils.id(context, "btn_cancel")).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only confirm and cancel are registered here, so cancel takes the else branch.
        if (view == btn_confirm) {
            callBack.onConfirm();
        } else {
            callBack.onCancel();
        }
        dismiss();
    }
}
