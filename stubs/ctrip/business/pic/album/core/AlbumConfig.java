// Stand-in for the app's album AlbumConfig (not available here): how the album is shown and how
// many pictures may be picked.
package ctrip.business.pic.album.core;

/**
 * Only maxCount is ever read, by AlbumCore.pick; the other settings are stored and never read in
 * the shown code.
 */
public class AlbumConfig {
    public enum ViewMode {
        IMG, VIDEO, IMG_AND_VIDEO
    }

    public enum AlbumTheme {
        BLUE, ORANGE
    }

    private ViewMode viewMode = ViewMode.IMG;
    private int maxCount = 1;
    private boolean canClickSelect;
    private AlbumFilterConfig filterConfig;
    private AlbumTheme theme = AlbumTheme.BLUE;
    private String buChannel = "";
    private String finishText = "";
    private String nextText = "";

    public AlbumConfig showViewMode(ViewMode mode) {
        viewMode = mode;
        return this;
    }

    public AlbumConfig setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    /** the most pictures that may be picked */
    public int getMaxCount() {
        return maxCount;
    }

    public AlbumConfig canClickSelect() {
        canClickSelect = true;
        return this;
    }

    public AlbumConfig setFilterConfig(AlbumFilterConfig config) {
        filterConfig = config;
        return this;
    }

    public AlbumConfig setAlbumTheme(AlbumTheme albumTheme) {
        theme = albumTheme;
        return this;
    }

    public AlbumConfig setBUChannel(String channel) {
        buChannel = channel;
        return this;
    }

    public AlbumConfig setFinishText(String text) {
        finishText = text;
        return this;
    }

    public AlbumConfig setNextText(String text) {
        nextText = text;
        return this;
    }
}
