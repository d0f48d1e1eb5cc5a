// Stand-in for the ApsaraVideo SDK's DownloaderConfig: the SDK is not served by any registry here.
package com.aliyun.downloader;

public class DownloaderConfig {
    /** Sent as the Referer header. */
    public String mReferrer;
    /** Connect timeout in s; 0 keeps OkHttp's. */
    public int mConnectTimeoutS;
    /** Read timeout in ms; 0 keeps OkHttp's. */
    public long mNetworkTimeoutMs;
}
