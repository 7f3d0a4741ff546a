// Stand-in for the app's ctrip.android.basebusiness.pagedata.CacheBean (not available here): the
// base of a screen's page data, kept while the screen's business runs.
package ctrip.android.basebusiness.pagedata;

public class CacheBean {

    /** empties the page data */
    public void clean() {
    }
}
