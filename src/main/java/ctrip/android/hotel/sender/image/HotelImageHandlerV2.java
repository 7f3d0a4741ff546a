/*
 * Turns a hotel's raw image list, held in HotelDetailCacheBean, into the categorized views that
 * the image bundles carry. Both entry points first filter orgImageList, keeping every image except
 * businessType 5 and moving the first type-5 image to the front. They then convert the images to
 * view models and split them into hotel images and user images (businessType 2). transformModel
 * stops there and stores the reordered list; makeImageCategories goes on to build three category
 * lists (all, hotel-only, user-only) and hands them to the bean's three bundles.
 * addVideoImageInFirst works on whatever the hotel bundle already holds, so it belongs after those
 * bundles are filled.
 */
package ctrip.android.hotel.sender.image;

import android.text.TextUtils;
import android.util.Log;

import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.android.hotel.model.model.HotelImageCategoryModel;
import ctrip.android.hotel.model.model.HotelImageUploadSwitchInfomationModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageSection;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Real logic for handling image
 *
 */
public class HotelImageHandlerV2 {

    /**
     * 将收到的"Images"做分类处理
     * @param cacheBean
     */
    public void transformModel(HotelDetailCacheBean cacheBean) {
        // count records whether a type-5 image was already taken; for example, types [1,5,2,5]
        // give [5,1,2], and the second 5 is dropped.
        int count = 0;
        List<HotelBasicImageModel> tempImages = new ArrayList<>();
        Log.d("performance", "makeImageCategories:count:" + cacheBean.orgImageList.size());
        for (HotelBasicImageModel basicImageModel : cacheBean.orgImageList) {
            if (basicImageModel.businessType != 5) {
                tempImages.add(basicImageModel);
            } else if (count == 0 && basicImageModel.businessType == 5) { //businessType为5的只取第一张，放在最前面
                tempImages.add(0, basicImageModel);
                count++;
            }
        }

        // Reached only when orgImageList is empty, since any type-5 image alone yields one entry;
        // allImageModelList is then left untouched.
        if (tempImages == null || tempImages.size() == 0) { //如果没数据
            return;
        }

        //把image的Model转换成ViewModel
        cacheBean.allImageModelList = HotelBasicImageViewModel.changeModel(tempImages);

        // splitByBusinessType appends into these two lists in encounter order.
        List<HotelBasicImageViewModel> hotelImgList = new ArrayList<>();
        List<HotelBasicImageViewModel> userImgList = new ArrayList<>();
        //分成Hotel和user的
        splitByBusinessType(cacheBean.allImageModelList, hotelImgList, userImgList,
                cacheBean.isOverseasHotel());

        // The split lists are filled before the clear, so their elements survive it; the result
        // puts hotel images first, then user images, each group keeping its order: types [1,2,4,2]
        // become [1,4,2,2].
        cacheBean.allImageModelList.clear();
        cacheBean.allImageModelList.addAll(hotelImgList);
        cacheBean.allImageModelList.addAll(userImgList);
    }

    /**
     * 把image做成三类category，然后直接赋给cacheBean
     * @param cacheBean
     * @param useThread 为true时用parse解析，否则直接setImages
     * @param uploadSwitch
     */
    public void makeImageCategories(HotelDetailCacheBean cacheBean, boolean useThread, HotelImageUploadSwitchInfomationModel uploadSwitch) {
        // The lists start empty so that the early return below still hands the bundles empty
        // category lists rather than leaving earlier content.
        ArrayList<ImageCategory> allImageList = new ArrayList<>();
        ArrayList<ImageCategory> hotelImageList = new ArrayList<>();
        ArrayList<ImageCategory> personalImageList = new ArrayList<>();
        // Same type-5 filter as transformModel: only the first type-5 image is kept, and it goes
        // to the front.
        int count = 0;
        List<HotelBasicImageModel> tempImages = new ArrayList<>();
        for (HotelBasicImageModel basicImageModel : cacheBean.orgImageList) {
            if (basicImageModel.businessType != 5) {
                tempImages.add(basicImageModel);
            } else if (count == 0 && basicImageModel.businessType == 5) { //businessType为5的只取第一张，放在最前面
                tempImages.add(0, basicImageModel);
                count++;
            }
        }
        List<HotelImageCategoryModel> imageCategoryModels = cacheBean.imageCategoryList;
        //If you do not have photos, intercept
        if (tempImages == null || tempImages.size() == 0) {
            // With no images, all three bundles are given empty category lists.
            applyImageBundles(allImageList, hotelImageList, personalImageList, cacheBean, useThread,uploadSwitch);
            return;
        }

        //把image的Model转换成ViewModel
        cacheBean.allImageModelList = HotelBasicImageViewModel.changeModel(tempImages);

        // Unlike transformModel, allImageModelList keeps its converted order here; only these two
        // lists are split out.
        List<HotelBasicImageViewModel> hotelImgList = new ArrayList<>();
        List<HotelBasicImageViewModel> userImgList = new ArrayList<>();
        //分成Hotel和user的
        splitByBusinessType(cacheBean.allImageModelList, hotelImgList, userImgList,
                cacheBean.isOverseasHotel());

        //“全部”图片的分类，id为0的分类使用buildHotelPhotoCategory构建的分类
        ImageCategory allImageCategory = buildAllImagesCategory(
                cacheBean.allImageModelList, imageCategoryModels);
        // In the combined view, buildHotelPhotoCategory seeds the id-0 category with every user
        // (type 2) image. buildSectionCategories then overwrites that category's id and name and
        // adds the images whose categoryID is 0.
        List<ImageCategory> allImageSectionList = buildSectionCategories(
                cacheBean.allImageModelList, imageCategoryModels,
                buildHotelPhotoCategory(cacheBean.allImageModelList, imageCategoryModels), false, cacheBean);
        // The id -1 category comes first, followed by one category for each server category model
        // whose businessType is neither 3 nor 5.
        allImageList.add(allImageCategory);
        allImageList.addAll(allImageSectionList);

        //酒店图片的分类
        ImageCategory hotelImageCategory = buildAllImagesCategory(hotelImgList, imageCategoryModels);
        // No default is passed for the hotel view, so its id-0 category is a fresh one holding
        // only hotel images with categoryID 0.
        List<ImageCategory> hotelImageSectionList = buildSectionCategories(
                hotelImgList, imageCategoryModels, null, false, cacheBean);
        hotelImageList.add(hotelImageCategory);
        hotelImageList.addAll(hotelImageSectionList);

        //用户图片的分类
        personalImageList.add(buildDedupedCategory(userImgList, imageCategoryModels));
        // User photos get a deduplicated id -1 category, and passing isUserPhoto true skips
        // room-photo grouping for them.
        personalImageList.addAll(buildSectionCategories(
                userImgList, imageCategoryModels, null, true, cacheBean));
        applyImageBundles(allImageList, hotelImageList, personalImageList, cacheBean, useThread, uploadSwitch);
    }

    /**
     * The boolean chooses between parse, which also receives hotelURL and the upload switch, and
     * setImages. In both branches the bundles are updated in the order all, hotel, user.
     */
    private void applyImageBundles(ArrayList<ImageCategory> allImageList,
                                   ArrayList<ImageCategory> hotelImageList,
                                   ArrayList<ImageCategory> personalImageList,
                                   HotelDetailCacheBean cacheBean,
                                   boolean makeImageCategorisUserThread,
                                   HotelImageUploadSwitchInfomationModel uploadSwitchInfomationModel) {
        if (makeImageCategorisUserThread) {
            cacheBean.mImageBundle.parse(cacheBean.hotelBasicInfoModel.hotelURL, uploadSwitchInfomationModel, allImageList);
            cacheBean.mHotelImageBundle.parse(cacheBean.hotelBasicInfoModel.hotelURL, uploadSwitchInfomationModel, hotelImageList);
            cacheBean.mUserImageBundle.parse(cacheBean.hotelBasicInfoModel.hotelURL, uploadSwitchInfomationModel, personalImageList);
        } else {
            cacheBean.mImageBundle.setImages(allImageList);
            cacheBean.mHotelImageBundle.setImages(hotelImageList);
            cacheBean.mUserImageBundle.setImages(personalImageList);
        }
    }

    /**
     * 根据图片的businessType去分类
     * @param originImagesList 原始的imageList
     * @param hotelImagesList businessType不为2的图片
     * @param userImagesList businessType为2的图片
     * @param isOverSea 是否是海外酒店
     */
    private void splitByBusinessType(List<HotelBasicImageViewModel> originImagesList,
                                     List<HotelBasicImageViewModel> hotelImagesList,
                                     List<HotelBasicImageViewModel> userImagesList,
                                     boolean isOverSea) {
        // Only businessType 2 counts as a user image; every other type, including 3 and 5, goes to
        // the hotel list, and the same view-model objects end up in the source and target lists.
        for (HotelBasicImageViewModel curBean : originImagesList) {
            if (curBean.businessType == 2) {
                userImagesList.add(curBean);
            } else {
                hotelImagesList.add(curBean);
            }
        }
    }

    /**
     * 重点就是new ImageCategory然后把图片放进去
     * @param imagesList 待分类的图片
     * @param imageCategoryModels 由服务器返回的所有可能的category，包含各个分类的id和名字
     * @param defaultCategory 用作id为0的分类，可以为null
     * @param isUserPhoto 为true时不对房型图片分组
     * @return 各个分类
     */
    private List<ImageCategory> buildSectionCategories(List<HotelBasicImageViewModel> imagesList,
                                                       List<HotelImageCategoryModel> imageCategoryModels,
                                                       ImageCategory defaultCategory, boolean isUserPhoto, HotelDetailCacheBean cacheBean) {
        // Works on outsideList, a copy from which each placed image is removed, so an image lands
        // in at most one category per call: the first category model whose iD matches its
        // categoryID. imagesList itself is not modified.
        List<ImageCategory> categories = new ArrayList<>();

        //to avoid ConcurrentModifyException(ArrayList的遍历添加删除操作):iterator is lost
        List<HotelBasicImageViewModel> outsideList = new LinkedList<>(imagesList);

        //遍历每个可能的category
        for (HotelImageCategoryModel categoryModel : imageCategoryModels) {
            //排除businessType为3（360°内景）和5的category
            if (categoryModel.businessType == 3 || categoryModel.businessType == 5)
                continue;

            //每个分类都用一个独立的new ImageCategory来表示，除了传入defaultCategory时id为0的那一个
            ImageCategory category = defaultCategory != null && categoryModel.iD == 0 ?
                    defaultCategory : new ImageCategory();
            // When defaultCategory is reused for id 0, its id and name are overwritten here with
            // the server model's values.
            category.mId = categoryModel.iD;
            category.imageGroupName = categoryModel.name;

            //根据id、businessType来把对应的图片放进去就行了
            for (int inx = 0, size = outsideList.size(); inx < size; inx++) {
                HotelBasicImageViewModel data = outsideList.get(inx);
                // Type-3 (360° interior) images are never placed; the else branch drops them from
                // outsideList as they are met.
                if (data.categoryID == categoryModel.iD && data.businessType != 3) {
                    HotelBasicImageViewModel childData = new HotelBasicImageViewModel(data);
                    int businessType = data.businessType;
                    //如果是房型分类（id为9），并且folderID为空，把他分到“其他房型”
                    if (categoryModel.iD == 9 && TextUtils.isEmpty(data.folderId)){
                        // The folderId label is set on childData, the object handed to the
                        // section, not on the view model read from outsideList.
                        childData.folderId = "其他房型";
                    }

                    // Sections within a category are keyed by the image's own businessType.
                    ImageSection childCategoory = category.getImageSectionById(businessType);
                    childCategoory.addImage(childData);
                    // Removal shifts later entries left by one, so stepping inx and size back
                    // makes the loop re-examine the same position and stop at the new end. For
                    // example, with size 3 and a match at inx 1, inx becomes 0, the loop raises it
                    // to 1, and the former third item is checked next.
                    outsideList.remove(data);
                    inx--;
                    size--;
                }else if(data.businessType == 3){ //移除360°内景图片
                    outsideList.remove(data);
                    inx--;
                    size--;
                }
            }

            // Room photos (category 9) are grouped only for hotel images: by groupStyleRoomList
            // when it has entries, otherwise by groupSubImages. User photos skip grouping but
            // still go through the reorder.
            if (category.mId == 9) {
                //房型图片分组后重新排序
                if (!isUserPhoto && cacheBean.groupStyleRoomList.size() == 0)
                    category.groupSubImages();
                else if (!isUserPhoto && cacheBean.groupStyleRoomList.size()>0)
                    category.groupSubImagesWithRoomID(cacheBean.groupStyleRoomList);
                resortGroupRoomImageListAfterImageGroup(category);
            }
            categories.add(category);
        }
        return categories;
    }


    /**
     * Within each non-empty section, the entry whose folderId is "房型图片" is moved to the end, then
     * the entry whose folderId is "酒店房型" is moved behind it. So [A, 房型图片, B, 酒店房型] ends as [A, B,
     * 房型图片, 酒店房型]. Entries with no mValue are skipped.
     */
    public static void resortGroupRoomImageListAfterImageGroup(ImageCategory category) {
        List<ImageSection> sections =  category.getImageSections();
        for (ImageSection section : sections) {
            List<ImageCategory> imageList = section.getImageList();
            if (!imageList.isEmpty()) {
                ImageCategory firstIMageCategory = null;
                ImageCategory lastIMageCategory = null;
                for (ImageCategory category1 : imageList) {
                    HotelBasicImageViewModel  imageViewModel = category1.mValue;
                    if (imageViewModel == null)
                        continue;
                    if (imageViewModel.folderId.equals("房型图片")) {
                        lastIMageCategory = category1;  //移到末尾
                    } else if (imageViewModel.folderId.equals("酒店房型")){
                        firstIMageCategory = category1; //移到最末尾
                    }
                }
                // If several entries carry one label, only the last one found in the loop is
                // moved.
                if (lastIMageCategory != null) {
                    imageList.remove(lastIMageCategory);
                    imageList.add(lastIMageCategory);
                }
                if (firstIMageCategory != null) {
                    imageList.remove(firstIMageCategory);
                    imageList.add(firstIMageCategory);
                }
                // The reordered list is written back to the section.
                section.setImageListWithImmediatelyList(imageList);
            }

        }
    }

    /**
     * -1 always maps to "全部"; any other id returns the name of the first model with that iD, or an
     * empty string when none matches.
     */
    private String getCategoryName(List<HotelImageCategoryModel> imageCategoryModels, int categoryID) {
        if (categoryID == -1) {
            return "全部";
        }

        String title = "";
        for (HotelImageCategoryModel curBean : imageCategoryModels) {
            if (curBean.iD == categoryID) {
                title = curBean.name;
                break;
            }
        }
        return title;
    }
    private ImageCategory buildAllImagesCategory(List<HotelBasicImageViewModel> imagesList,
                                                 List<HotelImageCategoryModel> imageCategoryModels) {
        // Builds the id -1 category from every given image with no deduplication: type-3 and
        // type-5 images both go into section 1, and all others go into the section of their own
        // businessType.
        int allID = -1;
        ImageCategory category = new ImageCategory();
        category.imageGroupName = getCategoryName(imageCategoryModels, allID);
        category.mId = allID;

        for (HotelBasicImageViewModel data : imagesList) {
            if (data.businessType == 3) { //be added to 360 node
                // The title is set on the view model itself, which is the same object held in the
                // caller's lists.
                data.imageTitle = "360°酒店内景";
                ImageSection childCategoory = category.getImageSectionById(1);
                childCategoory.addImage(data);
            } else if(data.businessType == 5){//be added to section 1
                ImageSection childCategoory = category.getImageSectionById(1);
                childCategoory.addImage(data);
            } else {
                int businessType = data.businessType;
                ImageSection childCategoory = category.getImageSectionById(businessType);
                childCategoory.addImage(data);
            }
        }
        return category;
    }

    /**
     * Builds the same id -1 category as buildAllImagesCategory, but for user photos: images
     * sharing an aggregatePictureID appear once. Each kept image goes to section 11 when the
     * signed-in user uploaded it, and to section 12 otherwise.
     */
    private ImageCategory buildDedupedCategory(List<HotelBasicImageViewModel> imagesList,
                                                 List<HotelImageCategoryModel> imageCategoryModels) {
        int allID = -1;
        ImageCategory category = new ImageCategory();
        category.imageGroupName = getCategoryName(imageCategoryModels, allID);
        category.mId = allID;

        //去重
        Map<Long, Boolean> aggregateMap = buildAggregateMap(imagesList);
        // Login state and user id are read once, before the loop.
        boolean isLogin = CtripLoginManager.isMemberLogin() || CtripLoginManager.isNonMemberLogin();
        String userId = CtripLoginManager.getUserModel().userID;
        for (HotelBasicImageViewModel data : imagesList) {
            if (!isDuplicateAggregate(data, aggregateMap)) {
                int businessType = 12;
                // Section 11 applies only when signed in and the user id equals the unmasked
                // uploader id; that id is then also written into mScreenUploader.
                if (isLogin && userId.equals(data.mUidWithoutMask)) {
                    businessType = 11;
                    data.mScreenUploader = data.mUidWithoutMask;
                }
                ImageSection childCategoory = category.getImageSectionById(businessType);
                childCategoory.addImage(data);
            }
        }
        return category;
    }

    /**
     * 把AggregateID都保存到map中，并且都设置为在map中的值为false
     */
    private Map<Long, Boolean> buildAggregateMap(List<HotelBasicImageViewModel> list) {
        Map<Long, Boolean> map = new HashMap<>();
        for (HotelBasicImageViewModel data : list) {
            // Zero ids are left out, so images without an aggregate id are never counted as
            // duplicates; each distinct non-zero id starts as false (not yet seen).
            if (data.aggregatePictureID != 0 && map.get(data.aggregatePictureID) == null) {
                map.put(data.aggregatePictureID, false);
            }
        }
        return map;
    }

    private boolean isDuplicateAggregate(HotelBasicImageViewModel image, Map<Long, Boolean> aggregateMap) {
        boolean isDuplicate;
        // Example: aggregate ids [7, 7, 0] keep the first 7, drop the second, and keep the 0.
        long id = image.pictureID;
        long aggregateID = image.aggregatePictureID;
        //如果id与aggregateID相同且不为0，用id判断
        if (isSameNonZeroId(id, aggregateID)) {
            // When pictureID equals a non-zero aggregatePictureID, the lookup uses pictureID;
            // otherwise it uses aggregatePictureID. Either value is looked up in the map built
            // from aggregatePictureIDs.
            isDuplicate = checkAndMarkAggregate(id, aggregateMap);
        } else { //否则用aggregateID判断
            isDuplicate = checkAndMarkAggregate(aggregateID, aggregateMap);
        }
        return isDuplicate;
    }

    /**
     * If it’s the same, and it’s not zero, it’s the same
     */
    private boolean isSameNonZeroId(long id, long aggregateId) {
        return id != 0 && id == aggregateId;
    }

    /**
     * There is the same aggregate value, but if it is false, one photo has been read, then it will be set to true
     */
    private boolean checkAndMarkAggregate(long aggregateId, Map<Long, Boolean> aggregateMap) {
        // There are three states. Absent means the id is not tracked. False means a first
        // sighting: the image is kept and the flag flips to true. True means the id was seen
        // before, so the image is a duplicate. Because the map is mutated, the result depends on
        // the order in which images are checked.
        boolean isDuplicate; //是否重复
        if (aggregateMap.get(aggregateId) == null) { //不在map中，不算重复
            isDuplicate = false;
        } else if (aggregateMap.get(aggregateId)) { //如果在map中的值为true，说明是重复了
            isDuplicate = true;
        } else {//第一次出现，标记为true
            isDuplicate = false;
            aggregateMap.put(aggregateId, true);
        }
        return isDuplicate;
    }

    private ImageCategory buildHotelPhotoCategory(List<HotelBasicImageViewModel> imagesList,
                                                  List<HotelImageCategoryModel> imageCategoryModels) {
        // Seeds the id-0 category with user photos only (businessType 2): section 11 for the
        // signed-in user's own uploads, section 0 otherwise. All other images are ignored here.
        int hotelID = 0;
        ImageCategory category = new ImageCategory();
        category.mId = hotelID;
        category.imageGroupName = getCategoryName(imageCategoryModels, hotelID);

        //区分是谁发的，自己或他人
        boolean isLogin = CtripLoginManager.isMemberLogin() || CtripLoginManager.isNonMemberLogin();
        String userId = CtripLoginManager.getUserModel().userID;
        for (HotelBasicImageViewModel data : imagesList) {
            if (data.businessType == 2) {
                int businessType = 0;
                if (isLogin && userId.equals(data.mUidWithoutMask)) {
                    businessType = 11;
                    data.mScreenUploader = data.mUidWithoutMask;
                }
                ImageSection childCategoory = category.getImageSectionById(businessType);
                childCategoory.addImage(data);
            }
        }

        return category;
    }

    /**
     * 加载视频的第一帧图片
     */
    public void addVideoImageInFirst(HotelDetailCacheBean cacheBean) {
        // Without a video jump URL nothing is inserted.
        if (StringUtil.emptyOrNull(cacheBean.hotelDetailVideo.jumpUrl))
            return;

        // Each id -1 category in the hotel bundle gets its own cover entry at the head of its
        // first section's list.
        for (ImageCategory category : cacheBean.mHotelImageBundle.getImages()) {
            if (category != null && category.mId == -1) {
                HotelBasicImageViewModel model = new HotelBasicImageViewModel();
                model.largeUrl = cacheBean.hotelDetailVideo.firstImageUrl;
                model.smallUrl = cacheBean.hotelDetailVideo.firstImageUrl;
                model.businessType = 1;
                //拿到第一个section主分类子分类里面的第一个
                List<ImageSection> mImageSections = category.getImageSections();
                if (mImageSections.size() == 0) {
                    continue;
                }

                if (mImageSections.isEmpty())
                    continue;

                List<ImageCategory> imageList = mImageSections.get(0).getImageListWithImmediatelyList();
                ImageCategory firstIamge = new ImageCategory();
                // The entry ends with businessType 4 and isHotelVideoIcon set; the check below
                // reads that flag.
                model.businessType = 4;
                firstIamge.mValue = model;
                firstIamge.isHotelVideoIcon = true;
                // A non-empty list gets the cover only if its head is not already a video cover
                // and has a different large URL, so repeated calls do not stack covers. An empty
                // list always gets it.
                if (!HotelUtils.isListEmpty(imageList)) {
                    ImageCategory firstImage = imageList.get(0);
                        //第一张不是视频且大图地址不同时，插入到第一张
                    if (!firstImage.isHotelVideoIcon && !model.largeUrl.equals(firstImage.mValue.largeUrl)) {
                        imageList.add(0, firstIamge);
                    }
                }else{
                    imageList.add(0, firstIamge);
                }
            }
        }
    }
}
