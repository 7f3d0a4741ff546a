/*
 * Holds the images chosen for upload and keeps them in step with two events: the editor returning
 * its results, and the server answering each upload. synchronizedImage rebuilds uploadImageList in
 * the editor's order, reusing existing entries by original path. getImagePathList then yields
 * uploadable paths in that same order. synchronizedImageStatusAfterUpload takes one JSON reply per
 * entry, in that order, and records success, url, id and the returned client IP. getImageStatus
 * and isAllImageUploadSuccess read back the per-entry flags.
 */
package ctrip.android.hotel.viewmodel.image.upload.viewmodel;

import ctrip.android.hotel.model.model.HotelImageIdInfo;
import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店上传图片模型类
 */
public class HotelUploadImageViewModel {

    /**
     * 上传图片服务，获取token对应的Tag参数类型
     */
    public int businessType = 2;
    /**
     * 客户端IP地址
     */
    public String clientIP = "";
    /**
     * 上传图片标题
     */
    public String imageTitle = "";
    /**
     * 上传图片分类
     */
    public int imageCategory = 0;
    /**
     * 上传图片列表详情
     */
    public ArrayList<HotelUploadImageInfoViewModel> uploadImageList = new ArrayList<>();

    /**
     * 上传成功后返回的imageId, imageUrl
     */
    public ArrayList<HotelImageIdInfo> uploadImageIds = new ArrayList<>();

    /**
     * 通过原图路径查找
     */
    public Map<String, HotelImageUrlModel> imageUrlModelMap = new HashMap<>();

    /**
     * 返回上传成功与否的状态实例,对应图片路径的list
     */
    public int[] getImageStatus() {
        // One int per entry: 1 for uploaded, and the array default 0 otherwise, including null
        // entries. For example, [ok, failed, ok] gives [1, 0, 1].
        int[] uploadImageStatusList = new int[uploadImageList.size()];
        for (int i = 0; i < uploadImageList.size(); i++) {
            HotelUploadImageInfoViewModel uploadImageInfoViewModel = uploadImageList.get(i);
            if (uploadImageInfoViewModel != null && uploadImageInfoViewModel.isUploadSuccess) {
                uploadImageStatusList[i] = 1;
            }
        }
        return uploadImageStatusList;
    }


    /**
     * 返回图片路径List,按照之前的顺序
     */
    public ArrayList<String> getImagePathList() {
        // Adds an empty string for each null entry so positions stay aligned with uploadImageList.
        // getImagePath may convert a non-JPEG file as a side effect.
        ArrayList<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < uploadImageList.size(); i++) {
            HotelUploadImageInfoViewModel uploadImageInfoViewModel = uploadImageList.get(i);
            if (uploadImageInfoViewModel != null) {
                imagePathList.add(uploadImageInfoViewModel.getImagePath());
            } else {
                imagePathList.add("");
            }
        }
        return imagePathList;
    }

    /**
     * 根据上传完成后返回的url & ip，同步上传图片列表的相关信息，返回错误信息(上传或解析失败)
     * <p/>
     * jsonList 的size应该与uploadImageList的size相同
     */
    public String synchronizedImageStatusAfterUpload(ArrayList<String> jsonList) {
        // A null or empty reply list changes nothing and reports no error.
        if (jsonList == null || jsonList.size() == 0) {
            return "";
        }
        String message = "";
        //返回的字符串结果，和上传的结果是对应的
        Assert.assertEquals(jsonList.size(), uploadImageList.size());
        // uploadImageIds is rebuilt from this set of replies only and holds the successes in
        // order.
        uploadImageIds.clear();
        String returnIP = "";
        for (int i = 0; i < jsonList.size(); i++) {
            HotelUploadImageInfoViewModel uploadImageInfoViewModel = uploadImageList.get(i);
            HotelImageIdInfo uploadImageIdModel = new HotelImageIdInfo();
            // parseUploadResponse always returns an object; text that cannot be parsed yields a
            // failed model with an empty message.
            UploadImageResponseModel uploadImageResponseModel = parseUploadResponse(jsonList.get(i));
            if (uploadImageResponseModel.isSuccess) {
                // An empty reply url keeps the entry's previous url, while the id record below
                // takes the reply url as given, even when it is empty.
                uploadImageInfoViewModel.imageUrl = StringUtil.emptyOrNull(uploadImageResponseModel.url) ? uploadImageInfoViewModel.imageUrl : uploadImageResponseModel.url;
                uploadImageInfoViewModel.isUploadSuccess = true;
                // The last non-empty ip among the successful replies wins.
                returnIP = !StringUtil.emptyOrNull(uploadImageResponseModel.ip) ? uploadImageResponseModel.ip : returnIP;
                uploadImageInfoViewModel.imageId = uploadImageResponseModel.imgId;
                uploadImageIdModel.imageId = uploadImageResponseModel.imgId;
                uploadImageIdModel.imageUrl = uploadImageResponseModel.url;
                uploadImageIds.add(uploadImageIdModel);
            } else {
                // The first failure stops the loop: this entry is reset, later entries keep their
                // old state, and the failure's message is returned. For example, replies [ok,
                // fail, ok] leave the third entry untouched, and uploadImageIds holds only the
                // first.
                uploadImageInfoViewModel.isUploadSuccess = false;
                uploadImageInfoViewModel.imageUrl = "";
                message = uploadImageResponseModel.resultMsg;
                break;
            }

        }
        // clientIP is replaced only when some processed success carried an ip, including successes
        // that came before a failure.
        if (!StringUtil.emptyOrNull(returnIP)) {
            this.clientIP = returnIP;
        }
        return message;
    }


    /**
     * Reads every field with opt methods, so absent keys give false, an empty string or 0.
     */
    private UploadImageResponseModel parseUploadResponse(String response){
        UploadImageResponseModel uploadImageResponseModel = new UploadImageResponseModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            uploadImageResponseModel.isSuccess = jsonObject.optBoolean("isSuccess");
            uploadImageResponseModel.resultMsg = jsonObject.optString("resultMsg");
            uploadImageResponseModel.url = jsonObject.optString("url");
            uploadImageResponseModel.imgId = jsonObject.optInt("imgId");
            uploadImageResponseModel.ip = jsonObject.optString("ip");
        } catch (JSONException e) {
            e.printStackTrace();
            // Swapped for a default model so that invalid JSON counts as a failure with an empty
            // message.
            uploadImageResponseModel = new UploadImageResponseModel();
        }
        return uploadImageResponseModel;
    }

    /**
     * Matches each editor result to an existing entry by originalImagePath, keeping that entry's
     * upload state. An unmatched result becomes a new, not-yet-uploaded entry only when
     * isContainFail is true, and is dropped otherwise. Entries absent from the results disappear,
     * and a null result list empties the list. For example, old [a, b] with results [b, c] gives
     * [b], or [b, new c].
     */
    public void synchronizedImage(ArrayList<ImageEditor.EditResult> editedImages, boolean isContainFail) {
        //返回数组需要按照原来的bean类型
        ArrayList<HotelUploadImageInfoViewModel> resultArray = new ArrayList<>();
        if (editedImages != null) {
            for (ImageEditor.EditResult result : editedImages) {
                HotelUploadImageInfoViewModel findModel = null;
                for (HotelUploadImageInfoViewModel oldImage : uploadImageList) {
                    if (oldImage.originalImagePath != null && oldImage.originalImagePath.equals(result.getPath())) {
                        findModel = oldImage;
                        break;
                    }
                }

                if (findModel != null) {
                    resultArray.add(findModel);
                } else {
                    if (isContainFail) {
                        //新创建的viewModel
                        HotelUploadImageInfoViewModel imageInfoModel = new HotelUploadImageInfoViewModel();
                        imageInfoModel.isUploadSuccess = false;
                        imageInfoModel.originalImagePath = result.getPath();
                        imageInfoModel.imageUrl = "";
                        resultArray.add(imageInfoModel);
                    }
                }
            }
        }
        uploadImageList = resultArray;
    }

    /**
     * Null entries are skipped rather than counted as failures, and an empty list yields true.
     */
    public boolean isAllImageUploadSuccess(){
        //如果uploadImageList中有一个是未上传成功那么都返回false
        boolean isAllUploadSuccess = true;
        for (HotelUploadImageInfoViewModel imageInfoViewModel : this.uploadImageList){
            if (imageInfoViewModel != null && !imageInfoViewModel.isUploadSuccess){
                isAllUploadSuccess = false;
                break;
            }
        }
        return isAllUploadSuccess;
    }

}
