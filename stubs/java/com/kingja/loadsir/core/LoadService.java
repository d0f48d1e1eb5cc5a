// Stand-in for LoadSir (com.kingja.loadsir): not served by any registry here. Only what the app calls.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.Map;

/** A registered view in a FrameLayout that takes its place, with the state page shown over it. */
public class LoadService<T> {
    private final LoadSir loadSir;
    private final FrameLayout loadLayout;
    private final View content;
    private final Map<Class<? extends Callback>, Transport> transports = new HashMap<>();
    private View stateView;
    private Class<? extends Callback> current;

    LoadService(LoadSir loadSir, View content) {
        this.loadSir = loadSir;
        this.content = content;
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(loadSir.defaultCallback);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (stateView != null) loadLayout.removeView(stateView);
        stateView = null;
        current = callback;
        Callback page = loadSir.callbacks.get(callback);
        // A callback never added to the builder just leaves the content showing here, while
        // LoadSir throws IllegalArgumentException for it.
        if (callback == SuccessCallback.class || page == null) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        content.setVisibility(View.INVISIBLE);
        stateView = LayoutInflater.from(loadLayout.getContext()).inflate(page.layoutId(), loadLayout, false);
        loadLayout.addView(stateView);
        Transport transport = transports.get(callback);
        if (transport != null) transport.order(loadLayout.getContext(), stateView);
    }

    /** Runs the transport on the callback's page now, if shown, and each time it is shown again. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        // Pages are inflated afresh on each show here, so the transport runs again each time,
        // while LoadSir runs it once on a cached page view.
        transports.put(callback, transport);
        if (callback == current && stateView != null) transport.order(loadLayout.getContext(), stateView);
        return this;
    }
}
