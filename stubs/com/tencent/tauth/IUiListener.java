// Stand-in for QQ Connect's sign-in listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object o);
    void onError(UiError uiError);
    void onCancel();
    void onWarning(int i);
}
