// Stand-in for the app's ctrip.base.logical.model.exchangeModel.H5JumpModel (not available here):
// which page an H5 container opens: a page of a module (modelType, the module's action type and
// its page data), whose URL the module makes.
package ctrip.base.logical.model.exchangeModel;

import ctrip.viewdata.PageCacheBean;

public class H5JumpModel {

    /** the module of the page: 1 the hotel module */
    public final int modelType;
    /** the module's page type */
    public final int hotelActionType;
    /** the page data the module makes the URL from */
    public final PageCacheBean cacheBean;
    /** the kind of page the module opens, as the caller names it ("hotel", "cpage") */
    public final String type;

    private H5JumpModel(H5JumpModelBuilder builder) {
        this.modelType = builder.modelType;
        this.hotelActionType = builder.hotelActionType;
        this.cacheBean = builder.cacheBean;
        this.type = builder.type;
    }

    public static class H5JumpModelBuilder {
        public int modelType;
        public int hotelActionType;
        public PageCacheBean cacheBean;
        public String type = "";

        public H5JumpModel creator() {
            return new H5JumpModel(this);
        }
    }
}
