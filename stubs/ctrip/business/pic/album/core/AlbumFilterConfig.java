// Stand-in for the app's album AlbumFilterConfig (not available here): the photo filters the album
// offers.
package ctrip.business.pic.album.core;

import java.util.ArrayList;

public class AlbumFilterConfig {
    /** the filter names offered */
    public final ArrayList<String> filters = new ArrayList<>();
    private String bizType = "";
    private boolean showFilter;

    public AlbumFilterConfig setBizType(String bizType) {
        this.bizType = bizType;
        return this;
    }

    public AlbumFilterConfig showFilter() {
        showFilter = true;
        return this;
    }
}
