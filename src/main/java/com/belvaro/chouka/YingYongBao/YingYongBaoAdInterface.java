/*
 * Host hooks: qqLogin calls openQQLogin, and initVivoSdk's delayed task calls openScreenAdEnd.
 */
package com.belvaro.chouka.YingYongBao;

public interface YingYongBaoAdInterface {
    void openQQLogin();//qq登录框
    void openScreenAdEnd();//开屏广告结束
}
