// Stand-in for the app's ctrip.viewdata.PageCacheBean (not available here): the page data of one
// screen, which may take over what an earlier screen hands it.
package ctrip.viewdata;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;

public class PageCacheBean extends CacheBean {

    /** the promotion activity the page shows, if any (an activity of type NULL otherwise) */
    private BasicActivityInfoViewModel tourActivityModel = new BasicActivityInfoViewModel();

    public BasicActivityInfoViewModel getTourActivityModel() {
        return tourActivityModel;
    }

    /** takes over the page data of the screen with the given page key; a screen overrides it */
    public void saveViewData(String pageKey, PageCacheBean pageCacheBean) {
    }
}
