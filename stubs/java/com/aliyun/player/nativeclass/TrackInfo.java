// Stand-in for the ApsaraVideo player SDK's TrackInfo: the SDK is not served by any registry here.
package com.aliyun.player.nativeclass;

/** The one rendition a media item has here: the file as the server holds it ("OD", original definition). */
public class TrackInfo {
    public enum Type { TYPE_VOD }

    private final int index;
    private final String vodFormat;
    private final long vodFileSize;

    public TrackInfo(int index, String vodFormat, long vodFileSize) {
        this.index = index;
        this.vodFormat = vodFormat;
        this.vodFileSize = vodFileSize;
    }

    public Type getType() {
        return Type.TYPE_VOD;
    }

    public String getVodDefinition() {
        return "OD";
    }

    public long getVodFileSize() {
        return vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    /** The extension of the media URL's file name ("mp4" when it has none). */
    public String getVodFormat() {
        return vodFormat;
    }
}
