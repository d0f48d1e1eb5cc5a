// Stand-in for the ApsaraVideo player SDK's MediaInfo: the SDK is not served by any registry here.
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private final List<TrackInfo> trackInfos;
    private final int duration;

    public MediaInfo(List<TrackInfo> trackInfos, int duration) {
        this.trackInfos = trackInfos;
        this.duration = duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    /** The media has no cover here: null. */
    public String getCoverUrl() {
        return null;
    }

    /** In ms: one per byte of the media. */
    public int getDuration() {
        return duration;
    }
}
