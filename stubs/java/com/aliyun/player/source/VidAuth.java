// Stand-in for the ApsaraVideo player SDK's VidAuth: the SDK is not served by any registry here.
package com.aliyun.player.source;

/**
 * A media item on the video service: vid names it, playAuth is where its bytes are. In this stand-in
 * playAuth must be the absolute http(s) URL of the media (the server's PLAY_VERITY "playauth" field).
 */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String title;
    private String region;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Kept only: the address in playAuth says where the media is. */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
