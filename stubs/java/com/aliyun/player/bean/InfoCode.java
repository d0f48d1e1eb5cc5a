// Stand-in for the ApsaraVideo player SDK's InfoCode: the SDK is not served by any registry here.
package com.aliyun.player.bean;

/**
 * The info codes the app tells apart; this player sends AutoPlayStart and CurrentPosition only (the rest
 * are decoder and network notices a byte timeline never has). The values are this stand-in's own numbering.
 */
public enum InfoCode {
    AutoPlayStart,
    BufferedPosition,
    CurrentPosition,
    AudioCodecNotSupport,
    AudioDecoderDeviceError,
    NetworkRetry,
    VideoCodecNotSupport,
    VideoDecoderDeviceError,
    VideoRenderInitError;

    public int getValue() {
        return ordinal() + 1;
    }
}
