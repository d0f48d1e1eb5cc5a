// Stand-in for LoadSir (com.kingja.loadsir): not served by any registry here. Only what the app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Set-up run on a state page's view each time it is shown. */
public interface Transport {
    void order(Context context, View view);
}
