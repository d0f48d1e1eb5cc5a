// Stand-in for LoadSir (com.kingja.loadsir): not served by any registry here. Only what the app calls.
package com.kingja.loadsir.callback;

/** A state page: the layout it shows over the registered view. */
public abstract class Callback {
    protected abstract int onCreateView();

    public int layoutId() {
        return onCreateView();
    }
}
