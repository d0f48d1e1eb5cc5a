// Stand-in for the ApsaraVideo player SDK's PlayerConfig: the SDK is not served by any registry here.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Sent as the Referer header when the media is fetched over HTTP. */
    public String mReferrer;
}
