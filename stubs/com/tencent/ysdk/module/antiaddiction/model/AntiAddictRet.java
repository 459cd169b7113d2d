// Stand-in for the channel SDK's (YSDK) anti-addiction notice.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int modal;
    public String title;
    public String content;
}
