package ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import ctrip.android.hotel.view.UI.video.helper.Config;
import ctrip.android.hotel.view.UI.video.trimmer.TrimCallback;
import ctrip.android.hotel.view.UI.video.trimmer.VideoFrame;
import ctrip.base.core.util.CommonUtil;

/**
 * Video helpers of the trimmer: length and size of a video, the thumbnails of its frame strip,
 * and a trimmed copy. Times are in milliseconds.
 */
public class b_2 {

    /**
     * Told on the main thread while the frame strip fills: b() after each frame, a() when all
     * frames are read.
     */
    public interface a {
        void a();

        void b();
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** the frame reading under way, stopped by a() */
    private static Thread frameThread;

    /**
     * The length of the video in milliseconds, 0 when it can't be read.
     */
    public static int a(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * The width and height of the video as it is shown (a rotated video has them swapped), 0 and
     * 0 when they can't be read.
     */
    public static Pair<Integer, Integer> b(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                return new Pair<>(height, width);
            }
            return new Pair<>(width, height);
        } catch (RuntimeException e) {
            return new Pair<>(0, 0);
        } finally {
            release(retriever);
        }
    }

    /**
     * How many frames of frameTime milliseconds cover the video (the last one may be partly
     * past its end).
     */
    public static int a(Context context, Uri uri, int frameTime) {
        if (frameTime <= 0) {
            return 0;
        }
        int duration = a(context, uri);
        return (duration + frameTime - 1) / frameTime;
    }

    /**
     * Reads the frames of the strip on a worker thread: the frame at list position startIndex + i
     * shows the video at startTime + i * frameTime. Any reading still under way is stopped first.
     */
    public static void a(final Context context, final Uri uri, final List<VideoFrame> frames, final int startIndex,
                         final int startTime, final int frameTime, final a listener) {
        a();
        final Context appContext = context.getApplicationContext();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(appContext, uri);
                    for (int i = startIndex; i < frames.size(); i++) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        long timeUs = (startTime + (long) (i - startIndex) * frameTime) * 1000L;
                        Bitmap bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        frames.get(i).setBitmap(bitmap);
                        postToMain(listener, false);
                    }
                } catch (RuntimeException e) {
                    // A video that can't be read leaves the remaining frames empty.
                } finally {
                    release(retriever);
                }
                if (!Thread.currentThread().isInterrupted()) {
                    postToMain(listener, true);
                }
            }
        });
        frameThread = thread;
        thread.start();
    }

    /**
     * Stops the frame reading under way, if any.
     */
    public static void a() {
        Thread thread = frameThread;
        frameThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Writes the part of the video from startMs to endMs into a new file under
     * Config.VIDEO_TRIM_PATH, on a worker thread, and tells the callback on the main thread; a cut
     * that fails leaves no file and is told to the user. The cut starts at the key frame at or
     * before startMs.
     */
    public static void a(final File source, final int startMs, final int endMs, final TrimCallback callback) throws IOException {
        if (source == null || !source.exists()) {
            throw new IOException("no video to trim");
        }
        File dir = new File(Config.VIDEO_TRIM_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        final File target = new File(dir, Config.VIDEO_TRIM_PREFIX + System.currentTimeMillis() + Config.VIDEO_RECORD_CODEC);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean written = copyRange(source, target, startMs * 1000L, endMs * 1000L);
                if (!written) {
                    target.delete();
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!written) {
                            CommonUtil.showToast("视频裁剪失败");
                        } else if (callback != null) {
                            callback.onTrimSuccess(Uri.fromFile(target));
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean copyRange(File source, File target, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source.getAbsolutePath());
            muxer = new MediaMuxer(target.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] muxerTracks = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(source.getAbsolutePath());
                int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                muxer.setOrientationHint(rotation);
            } finally {
                release(retriever);
            }
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            long firstSampleUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long sampleTime = extractor.getSampleTime();
                if (sampleTime > endUs) {
                    break;
                }
                if (firstSampleUs < 0) {
                    firstSampleUs = sampleTime;
                }
                info.presentationTimeUs = sampleTime - firstSampleUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // a muxer that never started can't be released cleanly
                }
            }
        }
    }

    private static void postToMain(final a listener, final boolean finished) {
        if (listener == null) {
            return;
        }
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    listener.a();
                } else {
                    listener.b();
                }
            }
        });
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // nothing more to free
        }
    }
}
