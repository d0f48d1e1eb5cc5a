// Stand-in for AgentWeb (com.just.agentweb): not served by any registry here.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView in a frame added to the given parent, with a progress line along its top and a layout shown
 * over it when the main page fails to load (tapping it reloads).
 */
public final class AgentWeb {
    /** Accepted for the call chain; the real library uses it to guard JavaScript interfaces, the app adds none. */
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    /** Gives the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    private final Activity activity;
    private final ViewGroup parent;
    private final FrameLayout frame;
    private final WebView webView;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;
    private boolean destroyed;
    private final WebLifeCycle lifeCycle = new WebLifeCycle();

    private AgentWeb(AgentBuilder builder) {
        activity = builder.activity;
        parent = builder.parent;
        errorLayout = builder.errorLayout;
        errorClickId = builder.errorClickId;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        if (builder.indicatorColor != -1) {
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
        }
        int height = Math.round(builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new DefaultWebClient(activity, builder.openOtherPageWays, builder.interceptUnknownUrl,
                this::showError));
        parent.addView(frame, builder.index, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Kept for the call chain: everything is set up by createAgentWeb(). */
    public AgentWeb ready() {
        return this;
    }

    /** Loads url (nothing when it is null). */
    public AgentWeb go(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public void destroy() {
        lifeCycle.onDestroy();
    }

    private void showError() {
        if (errorLayout == -1 || destroyed) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            target.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Passes the page's pause, resume and destroy on to the WebView. */
    public final class WebLifeCycle {
        /**
         * Only WebView.onPause and onResume are called here, while the library also calls
         * pauseTimers and resumeTimers, which act on every WebView in the process.
         */
        public void onPause() {
            if (!destroyed) {
                webView.onPause();
            }
        }

        public void onResume() {
            if (!destroyed) {
                webView.onResume();
            }
        }

        /** Removes the frame from its parent and destroys the WebView; later calls do nothing. */
        public void onDestroy() {
            if (destroyed) {
                return;
            }
            destroyed = true;
            parent.removeView(frame);
            webView.stopLoading();
            webView.destroy();
        }
    }

    /** AgentWeb.with(activity).setAgentWebParent(..).useDefaultIndicator(..)...createAgentWeb(). */
    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private int indicatorHeightDp;
        private int errorLayout = -1;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The frame goes into parent at index (-1: last) with layoutParams. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The progress line: color (-1: the theme's), heightDp high. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        /** Shown when the main page fails; a tap on clickId (-1: anywhere on it) reloads. */
        public AgentBuilder setMainFrameErrorView(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links no app can open are dropped instead of handed to the WebView. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
