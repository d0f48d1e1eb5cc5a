// Stand-in for the ApsaraVideo SDK's AliMediaDownloader: the SDK is not served by any registry here, and
// its downloading is native code.
//
// The media of a VidAuth is the body of the http(s) URL in its playAuth (see VidAuth), fetched with OkHttp:
//  - prepare(auth): GET, its length (Content-Length, else the whole body is counted) gives one VOD track
//    (index 0, format = the URL file name's extension or "mp4", size = length) and the duration (1 ms per
//    byte, as the player plays it).
//  - start(): GET into saveDir/<vid>_<track index>.<format>, reporting whole percents, then completion.
// Failures go to the error listener: no vid or playAuth: DOWNLOAD_ERROR_AUTH_SOURCE_NULL; playAuth not an
// http(s) URL, or the server answers 401/403: DOWNLOAD_ERROR_AUTH_SOURCE_WRONG; any other HTTP status or
// IO failure: ERROR_UNKNOWN_ERROR. Listeners are called on the main thread; none after stop() or release().
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Unlike the ApsaraVideo SDK, where a VidAuth's playAuth is a playback credential issued by the
 * VOD service and the download runs in native code, this stub reads playAuth as a plain http(s)
 * URL and fetches it with OkHttp. Its generation counter lets stop() and each newer prepare() or
 * start() silence the reports of older calls.
 */
public class AliMediaDownloader {
    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        /** Never called: nothing is processed after the download. */
        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String saveDir;
    private DownloaderConfig config = new DownloaderConfig();
    private VidAuth source;
    private int trackIndex;
    private String filePath;
    private Call call;
    /** Counts prepare, start and stop calls; a report for an older one is dropped. */
    private volatile int generation;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnProgressListener onProgress;
    private OnCompletionListener onCompletion;

    AliMediaDownloader() {
    }

    static File fileOf(String saveDir, String vid, String format, int index) {
        return new File(saveDir, vid + "_" + index + "." + format);
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        this.config = config;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void selectItem(int index) {
        trackIndex = index;
    }

    public void updateSource(VidAuth source) {
        this.source = source;
    }

    /** The saved file, once start() has been called. */
    public String getFilePath() {
        return filePath;
    }

    public void prepare(VidAuth source) {
        this.source = source;
        int run = ++generation;
        HttpUrl url = mediaUrl(run);
        if (url == null) {
            return;
        }
        call = client().newCall(request(url));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(run, ErrorCode.ERROR_UNKNOWN_ERROR, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    if (refused(run, response)) {
                        return;
                    }
                    long size = response.body().contentLength();
                    if (size < 0) {
                        size = response.body().source().readAll(Okio.blackhole());
                    }
                    MediaInfo info = new MediaInfo(List.of(new TrackInfo(0, format(url), size)), (int) size);
                    post(run, () -> {
                        if (onPrepared != null) {
                            onPrepared.onPrepared(info);
                        }
                    });
                }
            }
        });
    }

    public void start() {
        int run = ++generation;
        HttpUrl url = mediaUrl(run);
        if (url == null) {
            return;
        }
        File file = fileOf(saveDir, source.getVid(), format(url), trackIndex);
        filePath = file.getPath();
        call = client().newCall(request(url));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(run, ErrorCode.ERROR_UNKNOWN_ERROR, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (refused(run, response)) {
                        return;
                    }
                    save(run, response.body(), file);
                } catch (IOException e) {
                    fail(run, ErrorCode.ERROR_UNKNOWN_ERROR, e.toString());
                }
            }
        });
    }

    public void stop() {
        generation++;
        if (call != null) {
            call.cancel();
        }
    }

    public void release() {
        stop();
        onPrepared = null;
        onError = null;
        onProgress = null;
        onCompletion = null;
    }

    private void save(int run, ResponseBody body, File file) throws IOException {
        long total = body.contentLength();
        file.getParentFile().mkdirs();
        int reported = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    progress(run, percent);
                }
            }
        }
        if (reported != 100) {
            progress(run, 100);
        }
        post(run, () -> {
            if (onCompletion != null) {
                onCompletion.onCompletion();
            }
        });
    }

    private void progress(int run, int percent) {
        post(run, () -> {
            if (onProgress != null) {
                onProgress.onDownloadingProgress(percent);
            }
        });
    }

    /** The media URL of the source, or null after reporting why there is none. */
    private HttpUrl mediaUrl(int run) {
        if (source == null || isBlank(source.getVid()) || isBlank(source.getPlayAuth())) {
            fail(run, ErrorCode.DOWNLOAD_ERROR_AUTH_SOURCE_NULL, "no vid or play auth");
            return null;
        }
        HttpUrl url = HttpUrl.parse(source.getPlayAuth());
        if (url == null) {
            fail(run, ErrorCode.DOWNLOAD_ERROR_AUTH_SOURCE_WRONG, "play auth is not an http(s) URL");
        }
        return url;
    }

    private boolean refused(int run, Response response) {
        if (response.isSuccessful()) {
            return false;
        }
        int status = response.code();
        fail(run, status == 401 || status == 403 ? ErrorCode.DOWNLOAD_ERROR_AUTH_SOURCE_WRONG
                : ErrorCode.ERROR_UNKNOWN_ERROR, "HTTP " + status);
        return true;
    }

    private void fail(int run, ErrorCode code, String message) {
        String address = source == null ? null : source.getPlayAuth();
        post(run, () -> {
            if (onError != null) {
                ErrorInfo error = new ErrorInfo();
                error.setCode(code);
                error.setMsg(message);
                error.setExtra(address);
                onError.onError(error);
            }
        });
    }

    private void post(int run, Runnable report) {
        main.post(() -> {
            if (run == generation) {
                report.run();
            }
        });
    }

    private Request request(HttpUrl url) {
        Request.Builder request = new Request.Builder().url(url);
        if (config.mReferrer != null) {
            request.header("Referer", config.mReferrer);
        }
        return request.build();
    }

    private OkHttpClient client() {
        OkHttpClient.Builder builder = CLIENT.newBuilder();
        if (config.mConnectTimeoutS > 0) {
            builder.connectTimeout(config.mConnectTimeoutS, TimeUnit.SECONDS);
        }
        if (config.mNetworkTimeoutMs > 0) {
            builder.readTimeout(config.mNetworkTimeoutMs, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static String format(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String name = segments.get(segments.size() - 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "mp4";
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
