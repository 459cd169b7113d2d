// Stand-in for the TopOn ad SDK's app download listener.
package com.anythink.china.api;

import com.anythink.core.api.ATAdInfo;

public interface ATAppDownloadListener {
    void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName);
    void onInstalled(ATAdInfo entity, String fileName, String appName);
}
