// Stand-in for the ApsaraVideo player SDK's AliPlayer: the SDK is not served by any registry here, and its
// playback is native code.
//
// Rule: the media is a run of bytes and plays one millisecond per byte; there is no picture or sound.
// The bytes are read at prepare():
//  - UrlSource: an http(s) URL is fetched with GET (its length: Content-Length, else the whole body is
//    counted); anything else is a local file path ("file://" prefix allowed), its length is the file's.
//  - VidAuth: its playAuth is the media's http(s) URL, fetched as above (the vid only names the media).
// Time runs on the main Looper: while playing, a Handler moves the position every 500 ms (times the
// speed) and reports it as InfoCode.CurrentPosition; at the end comes onCompletion (or, looping, 0 again).
// Listeners are called on the main thread. A source that cannot be read ends in onError.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import java.io.File;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 500;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private PlayerConfig config = new PlayerConfig();
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnSeekCompleteListener onSeekComplete;
    private boolean loop;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;
    private boolean startWhenPrepared;
    private String address;
    private long duration;
    private long position;
    private float speed = 1f;
    private Call call;
    /** Counts prepare and release calls; an answer for an older one is dropped. */
    private int generation;

    AliPlayer() {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    /** The media has no picture, so its size never changes: the listener is not kept. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    /**
     * Loading is reported for a stall while playing (preparing is reported by onPrepared); the media is read
     * whole at prepare(), so playing never stalls: the listener is not kept.
     */
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setDataSource(UrlSource source) {
        address = source.getUri();
    }

    public void setDataSource(VidAuth source) {
        address = source.getPlayAuth();
    }

    /** Nothing is drawn. */
    public void setSurface(Surface surface) {
    }

    /** Nothing is drawn. */
    public void surfaceChanged() {
    }

    /** Nothing is heard. */
    public void setVolume(float volume) {
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** In ms; 0 until prepared. */
    public long getDuration() {
        return duration;
    }

    public void prepare() {
        int run = ++generation;
        main.removeCallbacks(tick);
        prepared = false;
        playing = false;
        position = 0;
        duration = 0;
        String source = address == null ? "" : address;
        HttpUrl url = HttpUrl.parse(source);
        if (url == null) {
            File file = new File(source.startsWith("file://") ? source.substring("file://".length()) : source);
            main.post(() -> {
                if (file.isFile()) {
                    loaded(run, file.length());
                } else {
                    fail(run, "no media file: " + source);
                }
            });
            return;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (config.mReferrer != null) {
            request.header("Referer", config.mReferrer);
        }
        call = CLIENT.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> fail(run, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    int status = response.code();
                    if (!response.isSuccessful()) {
                        main.post(() -> fail(run, "HTTP " + status));
                        return;
                    }
                    long length = response.body().contentLength();
                    if (length < 0) {
                        length = response.body().source().readAll(Okio.blackhole());
                    }
                    long bytes = length;
                    main.post(() -> loaded(run, bytes));
                }
            }
        });
    }

    public void start() {
        if (prepared) {
            play();
        } else {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        playing = false;
        main.removeCallbacks(tick);
    }

    /** Moves to ms (within the media once prepared); the mode does not matter, every seek is exact. */
    public void seekTo(long ms, SeekMode mode) {
        position = Math.max(0, prepared ? Math.min(ms, duration) : ms);
        int run = generation;
        main.post(() -> {
            if (run == generation && prepared) {
                info(InfoCode.CurrentPosition, position);
                if (onSeekComplete != null) {
                    onSeekComplete.onSeekComplete();
                }
            }
        });
    }

    /** Stops for good: nothing is reported afterwards. */
    public void release() {
        generation++;
        if (call != null) {
            call.cancel();
        }
        main.removeCallbacks(tick);
        prepared = false;
        playing = false;
        onPrepared = null;
        onCompletion = null;
        onError = null;
        onInfo = null;
        onSeekComplete = null;
    }

    private void loaded(int run, long bytes) {
        if (run != generation) {
            return;
        }
        duration = bytes;
        position = Math.min(position, duration);
        prepared = true;
        if (onPrepared != null) {
            onPrepared.onPrepared();
        }
        if (autoPlay) {
            play();
            info(InfoCode.AutoPlayStart, 0);
        } else if (startWhenPrepared) {
            play();
        }
    }

    private void fail(int run, String message) {
        if (run != generation) {
            return;
        }
        ErrorInfo error = new ErrorInfo();
        error.setCode(ErrorCode.ERROR_UNKNOWN_ERROR);
        error.setMsg(message);
        error.setExtra(address);
        if (onError != null) {
            onError.onError(error);
        }
    }

    private void play() {
        if (position >= duration) {
            position = 0;
        }
        if (!playing) {
            playing = true;
            main.postDelayed(tick, TICK_MS);
        }
    }

    private void tick() {
        position = Math.min(duration, position + (long) (TICK_MS * speed));
        info(InfoCode.CurrentPosition, position);
        if (position < duration || loop) {
            if (position >= duration) {
                position = 0;
            }
            main.postDelayed(tick, TICK_MS);
            return;
        }
        playing = false;
        if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfo != null) {
            onInfo.onInfo(new InfoBean(code, value));
        }
    }
}
