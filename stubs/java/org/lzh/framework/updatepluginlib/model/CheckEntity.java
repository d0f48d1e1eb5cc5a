// Stand-in for UpdatePlugin 3.x's CheckEntity: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.model;

import java.util.HashMap;
import java.util.Map;

/** Where the check worker asks for the latest version, and with which parameters. */
public class CheckEntity {
    private String url;
    private final Map<String, String> params = new HashMap<>();

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
