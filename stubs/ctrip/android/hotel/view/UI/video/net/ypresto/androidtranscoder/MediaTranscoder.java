// Stand-in for the app's copy of an outside video transcoder (not available here): it cannot
// re-encode video (no media codecs under Robolectric), so the output file is a plain copy of the
// input; the format settings are not applied. The copy runs on a worker thread; the listener is
// told on the thread that started the transcode (its looper, else the main looper), in order:
// a() once at the start, onTranscodeProgress(0..1) as bytes are copied, then b() when done,
// c() when cancelled through the returned Future, or onTranscodeFailed(e) when the copy fails.
package ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.format.e;

public class MediaTranscoder {

    /**
     * Told of one transcode: a() when it starts, b() when it is done, c() when it is cancelled.
     */
    public interface Listener {
        void a();

        void onTranscodeProgress(double progress);

        void b();

        void c();

        void onTranscodeFailed(Exception e);
    }

    private static final int BUFFER_SIZE = 64 * 1024;
    private static volatile MediaTranscoder instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MediaTranscoder-Worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private MediaTranscoder() {
    }

    public static MediaTranscoder getInstance() {
        if (instance == null) {
            synchronized (MediaTranscoder.class) {
                if (instance == null) {
                    instance = new MediaTranscoder();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the video at inPath to outPath. Throws IOException at once when the input can't be
     * read; later failures go to the listener.
     */
    public Future<Void> transcodeVideo(final String inPath, final String outPath, e outFormat, final Listener listener) throws IOException {
        final File source = new File(inPath);
        if (!source.isFile() || !source.canRead()) {
            throw new IOException("can't read " + inPath);
        }
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
        return executor.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                File target = new File(outPath);
                try {
                    copy(source, target, handler, listener);
                } catch (InterruptedException ex) {
                    target.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.c();
                        }
                    });
                    throw ex;
                } catch (final Exception ex) {
                    target.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeFailed(ex);
                        }
                    });
                    throw ex;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.b();
                    }
                });
                return null;
            }
        });
    }

    private static void copy(File source, File target, Handler handler, final Listener listener) throws IOException, InterruptedException {
        long total = source.length();
        long done = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.interrupted()) {
                        throw new InterruptedException("transcode cancelled");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    final double progress = total > 0 ? (double) done / total : 1.0;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeProgress(progress);
                        }
                    });
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
