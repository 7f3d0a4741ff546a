/*
 * Cache for the image-upload page: the target hotel, the upload view model, outcome flag and
 * message, optional comment ids, uploaded image ids and image categories. It also owns the temp
 * folder TEMP_IMAGE_PATH. HotelUploadImageInfoViewModel writes converted JPEG files into that
 * folder, and cleanUpTempImage deletes the folder as a whole.
 */
package ctrip.android.hotel.viewmodel.image.upload;

import android.os.Environment;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.model.model.HotelImageIdInfo;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageViewModel;
import ctrip.foundation.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片上传缓存类
 */
public class HotelPicUploadCacheBean extends PageCacheBean {
    /**
     * 图片上传酒店实体对象
     */
    public HotelLiteInfoModel hotelLiteInfo = new HotelLiteInfoModel();

    /**
     * 图片上传的token,用于在外部验证有效性
     */
    public String userToken = "";
    /**
     * 图片上传的view
     */
    public HotelUploadImageViewModel uploadImageViewModel = new HotelUploadImageViewModel();
    /**
     * 图片上传的结果,true表示成功,false表示失败
     */
    public boolean isUploadSuccess = true;
    /**
     * 上传信息提示,上传成功或失败的错误原因
     */
    public String resultMessage = "";

    /**
     * 如果是评论，所属订单ID
     */
    public int commentId;

    /**
     * 如果是评论，所属城市ID
     */
    public int commentCityId;

    /**
     * 如果是评论，所属酒店ID
     */
    public int commentHotelId;

    /**
     * 标示上传图片所属的数据源 1:酒店 2:评论
     */
    public int hotelDataType = 1;
    /**
     * 酒店名称
     */
    public String hotelName;
    /**
     * 上传成功的图片 通过imageId,imageUrl生成对象
     */
    public ArrayList<HotelImageIdInfo> uploadImageIds = new ArrayList<>();

    /**
     * 图片分类信息
     */
    public ArrayList<HotelImageSubCategory> imageCategoryInfo = new ArrayList<>();

    /**
     * Computed once when the class loads, under the public DCIM directory. The trailing slash lets
     * callers append a file name directly, as saveBitmapToTempFile does with a millisecond
     * timestamp.
     */
    public static final String TEMP_IMAGE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/TravelApp/Hotel" + "_Temp/";

    /**
     * 删除临时文件
     */
    public void cleanUpTempImage() {
        // Deletes the folder with everything in it, so a converted image that has not been
        // uploaded yet is lost. Call this only once the uploads are finished.
        File file = new File(TEMP_IMAGE_PATH);
        if (file.exists()) {
            FileUtil.deleteFolderAndFile(file);
        }
    }

    /**
     * traceLog
     */
    public String businessCodeTraceLog = "";
    public String traceIDTraceLog = "";

}
