// Stand-in for the ApsaraVideo player SDK's AliPlayerFactory: the SDK is not served by any registry here.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        // The context goes unused here, while the SDK builds its player with it.
        return new AliPlayer();
    }
}
