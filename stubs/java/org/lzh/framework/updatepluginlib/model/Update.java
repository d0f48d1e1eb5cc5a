// Stand-in for UpdatePlugin 3.x's Update: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.model;

/** The latest version as the parser read it; it is an update when versionCode is above the installed one. */
public class Update {
    private String updateUrl;
    private String updateContent;
    private int versionCode;
    private String versionName;
    private boolean forced;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
