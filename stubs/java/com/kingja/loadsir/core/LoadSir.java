// Stand-in for LoadSir (com.kingja.loadsir): not served by any registry here. Only what the app calls.
package com.kingja.loadsir.core;

import android.view.View;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the state pages that registered views can switch to. */
public class LoadSir {
    private static LoadSir defaultInstance = new LoadSir();
    final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    Class<? extends Callback> defaultCallback = SuccessCallback.class;

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps the view (a View with or without a parent) so that state pages can cover it. */
    public LoadService<Object> register(Object target) {
        // Only a View works here: an Activity target throws ClassCastException, while LoadSir
        // wraps the activity's content view.
        return new LoadService<>(this, (View) target);
    }

    public static class Builder {
        private final LoadSir loadSir = new LoadSir();

        public Builder addCallback(Callback callback) {
            loadSir.callbacks.put(callback.getClass(), callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            loadSir.defaultCallback = callback;
            return this;
        }

        public void commit() {
            defaultInstance = loadSir;
        }
    }
}
