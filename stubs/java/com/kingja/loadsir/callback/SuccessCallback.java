// Stand-in for LoadSir (com.kingja.loadsir): not served by any registry here. Only what the app calls.
package com.kingja.loadsir.callback;

/** The registered view itself, with no page over it. */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
