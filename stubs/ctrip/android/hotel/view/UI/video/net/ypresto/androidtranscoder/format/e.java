// Stand-in for the output format settings of the app's copy of an outside video transcoder (not
// available here). It holds the settings a transcode is asked for; the stand-in MediaTranscoder
// cannot re-encode, so it reads none of them.
package ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.format;

/**
 * The output asked of a transcode: video and audio bitrates in bits per second, the number of
 * audio channels, and whether the sound is dropped.
 */
public class e {
    public final int videoBitrate;
    public final int audioBitrate;
    public final int audioChannels;
    public final boolean muted;

    private e(int videoBitrate, int audioBitrate, int audioChannels, boolean muted) {
        this.videoBitrate = videoBitrate;
        this.audioBitrate = audioBitrate;
        this.audioChannels = audioChannels;
        this.muted = muted;
    }

    public static e a(int videoBitrate, int audioBitrate, int audioChannels, boolean muted) {
        return new e(videoBitrate, audioBitrate, audioChannels, muted);
    }
}
