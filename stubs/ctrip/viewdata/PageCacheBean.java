// Stand-in for the app's ctrip.viewdata.PageCacheBean (not available here): the page data of one
// screen, which may take over what an earlier screen hands it.
package ctrip.viewdata;

import ctrip.android.basebusiness.pagedata.CacheBean;

public class PageCacheBean extends CacheBean {

    /** takes over the page data of the screen with the given page key; a screen overrides it */
    public void saveViewData(String pageKey, PageCacheBean pageCacheBean) {
    }
}
