/*
 * Cache for the page that shows uploaded images, filled from the upload page's cache by setInfo.
 */
package ctrip.android.hotel.viewmodel.image.upload;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageInfoViewModel;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageViewModel;

import java.util.ArrayList;

/**
 * 图片上传展示缓存类
 */
public class HotelPicUploadSuccessfulCacheBean extends PageCacheBean {
    public static final String SESSION_KEY = "HotelPicUploadSuccessfulCacheBean_sessionCache";
    public HotelUploadImageViewModel uploadImageViewModel = new HotelUploadImageViewModel();
    public String hotelName;
    public ArrayList<HotelImageSubCategory> imageCategoryInfo = new ArrayList<>();
    public HotelLiteInfoModel liteModel = new HotelLiteInfoModel();

    /**
     * Returns the live list inside uploadImageViewModel rather than a copy, so changes made
     * through it reach the shared model. It returns null only when the model field is null.
     */
    public ArrayList<HotelUploadImageInfoViewModel> getLploadImageList() {
        if (uploadImageViewModel == null) {
            return null;
        }
        return uploadImageViewModel.uploadImageList;
    }

    /**
     * Shares references rather than copying: afterwards both beans point at the same view model,
     * category list and hotel info, so later edits on either bean are seen by both. A null source
     * leaves this bean's defaults in place.
     */
    public void setInfo(HotelPicUploadCacheBean sourceBean) {
        if (sourceBean != null) {
            this.uploadImageViewModel = sourceBean.uploadImageViewModel;
            this.imageCategoryInfo = sourceBean.imageCategoryInfo;
            this.liteModel = sourceBean.hotelLiteInfo;
            hotelName = sourceBean.hotelName;
        }
    }
}
