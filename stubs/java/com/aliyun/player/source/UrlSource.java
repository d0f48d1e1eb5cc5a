// Stand-in for the ApsaraVideo player SDK's UrlSource: the SDK is not served by any registry here.
package com.aliyun.player.source;

/** A media address: an http(s) URL, or a local file path (a "file://" prefix is allowed). */
public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
