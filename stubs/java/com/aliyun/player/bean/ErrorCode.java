// Stand-in for the ApsaraVideo player SDK's ErrorCode: the SDK is not served by any registry here.
package com.aliyun.player.bean;

/** The error codes the app tells apart; the values are this stand-in's own numbering. */
public enum ErrorCode {
    ERROR_UNKNOWN,
    /** A source that could not be read or fetched. */
    ERROR_UNKNOWN_ERROR,
    /** The server refused the play auth (HTTP 401 or 403), or it is not an http(s) URL. */
    DOWNLOAD_ERROR_AUTH_SOURCE_WRONG,
    /** No vid or play auth given. */
    DOWNLOAD_ERROR_AUTH_SOURCE_NULL,
    DOWNLOAD_ERROR_NO_SPACE;

    public int getValue() {
        return ordinal() + 1;
    }
}
