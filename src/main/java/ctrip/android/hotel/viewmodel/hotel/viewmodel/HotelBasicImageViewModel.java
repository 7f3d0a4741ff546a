/*
 * Image view model for hotel pictures, built from two response image types by changeModel
 * overloads that map field by field. Uploader nicknames are kept twice: masked by getMaskNickname
 * for display and raw in mUidWithoutMask. The TYPE_ constants are numeric image-type codes; the
 * fields carry URLs, titles, picture and group IDs, uploader details and a description. A copy
 * constructor duplicates an existing view model.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店图片类
 */
public class HotelBasicImageViewModel extends ViewModel {

    public static final int TYPE_HOTEL_UPLOAD = 1;//酒店上传

    public static final int TYPE_USER_UPLOAD = 2;//用户上传

    public static final int TYPE_HOTEL_INNER = 3;//酒店内部

    public static final int TYPE_HOTEL_VIDEO = 4;//酒店视频

    public static final int TYPE_HOTEL_VR = 5;//酒店全景

    public static final int TYPE_HOTEL_EBOOKING_UPLOADING_VIDEO = 6;//EBooking上传的视频

    public static final int TYPE_HOTEL_UPLOAD_MINE = 11;

    public static final int TYPE_HOTEL_UPLOAD_OTHERS = 12;

    public static final int TYPE_CUSTOM = 100;

    //子控件 URL
    public String smallUrl = "";
    //大图列表Url
    public String largeUrl = "";
    //图片标题
    public String imageTitle = "";
    //来源
    public String sourceFrom = "";
    //图片ID：PictureID
    public long pictureID = 0;
    //图片分组ID
    public long aggregatePictureID = 0;
    //图片类型
    public int pictureTypeID = 0;
    //是否隐藏标题
    public boolean isHideTitle = false;
    //房型ID
    public int basicRoomID = 0;
    //组ID
    public String folderId;
    // 1 表示酒店上传 2 表示用户上传
    public int categoryID;
    //图片对应酒店业务
    public int businessType;
    //实景视图
    public boolean mIsStreetView;
    //图片点评
    public String mScreenComment;
    //用户昵称
    public String mScreenUploader;
    // 上传时间
    public String mUploadTime;

    public String mUidWithoutMask;

    //酒店图片描述
    public String imageDescription;

    public HotelBasicImageViewModel() {

    }

    /**
     * Copies each instance field declared in this class from the given model. The references are
     * shared rather than cloned.
     */
    public HotelBasicImageViewModel(HotelBasicImageViewModel model) {
        this.folderId = model.folderId;
        this.imageTitle = model.imageTitle;
        this.categoryID = model.categoryID;
        this.largeUrl = model.largeUrl;
        this.smallUrl = model.smallUrl;
        this.businessType = model.businessType;
        this.mIsStreetView = model.mIsStreetView;
        this.mScreenComment = model.mScreenComment;
        this.mUploadTime = model.mUploadTime;
        this.mScreenUploader = model.mScreenUploader;
        this.mUidWithoutMask = model.mUidWithoutMask;
        this.sourceFrom = model.sourceFrom;
        this.pictureID = model.pictureID;
        this.aggregatePictureID = model.aggregatePictureID;
        this.pictureTypeID = model.pictureTypeID;
        this.isHideTitle = model.isHideTitle;
        this.basicRoomID = model.basicRoomID;
        this.imageDescription = model.imageDescription;
    }

    public static List<HotelBasicImageViewModel> changeModel(List<HotelBasicImage> orgList) {
        if (ASMUtils.getInterface("d063439a58d7d0f82a1ff3d351313b58", 1) != null) {
            return (List<HotelBasicImageViewModel>) ASMUtils.getInterface("d063439a58d7d0f82a1ff3d351313b58", 1).accessFunc(1, new Object[]{orgList}, null);
        }
        // The list is sized to the input, and every element, null ones included, becomes one view
        // model through the single-image overload, so output positions match input positions.
        List<HotelBasicImageViewModel> changeList = new ArrayList<>(orgList.size());
        for (HotelBasicImage orgImage : orgList) {
            changeList.add(changeModel(orgImage));
        }

        return changeList;
    }

    public static HotelBasicImageViewModel changeModel(HotelBasicImage orgImage) {
        if (ASMUtils.getInterface("d063439a58d7d0f82a1ff3d351313b58", 2) != null) {
            return (HotelBasicImageViewModel) ASMUtils.getInterface("d063439a58d7d0f82a1ff3d351313b58", 2).accessFunc(2, new Object[]{orgImage}, null);
        }
        HotelBasicImageViewModel changeImage = new HotelBasicImageViewModel();

        // A null image still yields a view model, left at its defaults: empty URLs and title, zero
        // IDs.
        if (orgImage == null) {
            return changeImage;
        }

        // isHideTitle and mIsStreetView are not mapped here, so they stay false.
        changeImage.smallUrl = orgImage.smallUrl;
        changeImage.largeUrl = orgImage.largeUrl;
        changeImage.categoryID = orgImage.categoryID;
        changeImage.businessType = orgImage.businessType;
        changeImage.folderId = orgImage.groupName;
        changeImage.mScreenComment = orgImage.imageSourceInfo.title;
        // The nickname is stored twice: masked for display and unmasked in mUidWithoutMask.
        changeImage.mScreenUploader = getMaskNickname(orgImage.imageSourceInfo.nickName);
        changeImage.mUidWithoutMask = orgImage.imageSourceInfo.nickName;
        changeImage.mUploadTime = orgImage.imageSourceInfo.createDate;

        // For categoryID 0, the source text becomes the title and sourceFrom stays empty. Any
        // other category copies the title and the source separately.
        if (orgImage.categoryID == 0) {
            changeImage.imageTitle = orgImage.sourceFrom;
        } else {
            changeImage.imageTitle = orgImage.imageTitle;
            changeImage.sourceFrom = orgImage.sourceFrom;
        }
        changeImage.pictureID = orgImage.pictureID;
        changeImage.aggregatePictureID = orgImage.aggregatePictureID;
        changeImage.pictureTypeID = orgImage.pictureTypeID;
        changeImage.basicRoomID = orgImage.basicRoomTypeID;
        changeImage.imageDescription = orgImage.imageDescription;
        return changeImage;
    }

    /**
     * The images of the detail response (HotelBasicImageModel), one view model each, in order, with
     * the fields changeModel(HotelBasicImage) sets. The related groupon product is kept by the
     * image categories, not by the images, so it leaves the images as they are.
     */
    public static List<HotelBasicImageViewModel> changeModel(List<HotelBasicImageModel> orgList, boolean hasRelateGroupon, RelateGrouponViewModel relateGroupon) {
        List<HotelBasicImageViewModel> changeList = new ArrayList<>(orgList.size());
        for (HotelBasicImageModel orgImage : orgList) {
            HotelBasicImageViewModel changeImage = new HotelBasicImageViewModel();
            // A null entry still adds a default view model, keeping the output the same length as
            // the input.
            if (orgImage != null) {
                changeImage.smallUrl = orgImage.smallUrl;
                changeImage.largeUrl = orgImage.largeUrl;
                changeImage.categoryID = orgImage.categoryID;
                changeImage.businessType = orgImage.businessType;
                changeImage.folderId = orgImage.groupName;
                changeImage.mScreenComment = orgImage.imageSourceInfoModel.title;
                changeImage.mScreenUploader = getMaskNickname(orgImage.imageSourceInfoModel.nickName);
                changeImage.mUidWithoutMask = orgImage.imageSourceInfoModel.nickName;
                changeImage.mUploadTime = orgImage.imageSourceInfoModel.createDate;
                if (orgImage.categoryID == 0) {
                    changeImage.imageTitle = orgImage.sourceFrom;
                } else {
                    changeImage.imageTitle = orgImage.imageTitle;
                    changeImage.sourceFrom = orgImage.sourceFrom;
                }
                // The detail model spells these ID fields with capitals; they map to the same view
                // model fields.
                changeImage.pictureID = orgImage.PictureID;
                changeImage.aggregatePictureID = orgImage.AggregatePictureID;
                changeImage.pictureTypeID = orgImage.PictureTypeID;
                changeImage.basicRoomID = orgImage.basicRoomTypeID;
                changeImage.imageDescription = orgImage.imageDescription;
            }
            changeList.add(changeImage);
        }
        return changeList;
    }

    public static String getMaskNickname(String nickname) {//昵称末尾4位（不足5位时末尾1位）替换为*
        if (ASMUtils.getInterface("d063439a58d7d0f82a1ff3d351313b58", 3) != null) {
            return (String) ASMUtils.getInterface("d063439a58d7d0f82a1ff3d351313b58", 3).accessFunc(3, new Object[]{nickname}, null);
        }
        // Null or empty text is returned as is. With more than four characters the last four
        // become asterisks, e.g. traveler gives trav****. With one to four, only the last one
        // does, e.g. abcd gives abc* and a gives *.
        if (StringUtil.emptyOrNull(nickname)) {
            return nickname;
        } else if (nickname.length() > 4) {
            nickname = nickname.substring(0, nickname.length() - 4);
            nickname += "****";
        } else {
            nickname = nickname.substring(0, nickname.length() - 1);
            nickname += "*";
        }
        return nickname;
    }
}
