/*
 * Turns a photo-upload info response into view state, and then into image-list structures for the
 * upload screen. setInfo, which create also calls, must run first. It stores the response's
 * needed-photo items and sorts its tip items by type into the title fields, and every builder
 * method reads those fields back. The three builders return null while needUploadCategoryTitle is
 * unset, and its title text becomes the header or invite text of what they build.
 * mackImageSectionForImageBundleImageCategory merges needed photos into existing categories of an
 * ImageBundle, while getImageSection builds a standalone ImageSection whose entries are
 * self-parented categories.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.HotelPhotoUploadInfoResponse;
import ctrip.android.hotel.contract.model.NeedPhotoItem;
import ctrip.android.hotel.contract.model.TitleItem;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店上传图片页面上部信息ViewModel
 */
public class HotelPhotoUploadInfoViewModel extends ViewModel {
    // h5中的点击项
    public static final int TYPE_H5 = 100;
    // 上传图片的标题项
    public static final int TYPE_UPLOAD_IMAGE_TITLE = 101;
    // 上传图片的文案信息项
    public static final int TYPE_UPLOAD_IMAGE_CONTENT = 102;
    // 需要上传图片中的Category标题
    public static final int TYPE_UPLOAD_CATEGORY_TITLE = 103;

    /**
     * Filled by setInfo, which appends every type-102 tip; calling setInfo again adds to the
     * existing entries instead of replacing them.
     */
    public ArrayList<TitleItem> uploadImageContentList = new ArrayList<>();// 上传图片内容文案
    public TitleItem uploadImageTitle;// 上传图片标题文案

    // 酒店上传图片
    public TitleItem h5TitleItem;
    /**
     * setInfo assigns it only from a type-103 tip; the builder methods return null while it is
     * null, and its title becomes their header or invite text.
     */
    public TitleItem needUploadCategoryTitle;

    /**
     * setInfo assigns the response's own list, so changes made through either reference are seen
     * by both; it is null when the response had none.
     */
    public ArrayList<NeedPhotoItem> needPhotoList;

    /**
     * 根据图片分组(ImageBundle),改造出对应的NeedPhotoItem分组. 包括title名称，图片名称，图片指向的categoryID,Logo URL等.
     * 返回的结果将被设置到图片编辑上传界面的图片列表中
     *
     * @param imageBundle 基本图片包对象
     * @return 需要上传图片对应的分组信息集合
     */
    public List<ImageCategory> mackImageSectionForImageBundleImageCategory(ImageBundle imageBundle) {

        // Returns null on any failed precondition: a null bundle, null or empty images, a missing,
        // blank or wrong-type category title, or no needed photos.
        List<ImageCategory> needUploadImageCategoryList = null;
        if (imageBundle == null) {
            return needUploadImageCategoryList;
        }
        needUploadImageCategoryList = imageBundle.getImages();
        if (needUploadImageCategoryList == null) {
            return null;
        }
        if (needUploadImageCategoryList.isEmpty()) {
            return null;
        }
        // The title must exist, give non-empty text from HotelUtils.getTitle, and carry type 103.
        if (needUploadCategoryTitle == null || StringUtil.emptyOrNull(HotelUtils.getTitle(true, needUploadCategoryTitle.title)) || needUploadCategoryTitle.type != TYPE_UPLOAD_CATEGORY_TITLE) {
            return null;
        }
        if (needPhotoList == null || needPhotoList.isEmpty()) {
            return null;
        }

        // Walks the needed photos by index and, for each one, takes the first bundle category
        // whose mId equals that item's categoryID.
        int len = needPhotoList.size();
        int categoryID;
        for (int i = 0; i < len; i++) {
            // 获取分组的ID
            categoryID = needPhotoList.get(i).categoryID;
            ImageCategory imageCategory = null;
            // 从现有的分组列表进行查找
            for (ImageCategory category : needUploadImageCategoryList) {
                // Null categories and those with mId -1 or 5 are never matched, even when an item
                // names that id.
                if (category != null && category.mId != -1) {

                    if (category.mId != 5) {

                        if (category.mId == categoryID) {
                            imageCategory = category;
                            break;
                        }
                    }

                }
            }

            // Items with no matching category are skipped. When several items share a categoryID,
            // the category is handled once per item, and section 100 is removed and rebuilt each
            // time from all items with that id.
            if (imageCategory != null) {
                // 如果查找到 ,向分组中添加对应的内容
                ImageSection section = imageCategory.getImageSectionById(100);
                if (section != null) {
                    // 先清空原有的数据
                    imageCategory.removeImageSection(section);
                }
                // 记录给这组图片需要定义的HeaderTitle
                ImageSection.putCustomSectionTitle(HotelUtils.getTitle(true, needUploadCategoryTitle.title));
                // 转化 并给这个图片分组添加 NeedPhotoItem 原值
                List<HotelBasicImageViewModel> hotelBasicImageViewModels = new ArrayList<>();
                for (NeedPhotoItem needPhotoItem : needPhotoList) {
                    if (needPhotoItem != null && categoryID == needPhotoItem.categoryID) {
                        HotelBasicImageViewModel hotelBasicImageViewModel = new HotelBasicImageViewModel();
                        hotelBasicImageViewModel.smallUrl = needPhotoItem.logo;
                        hotelBasicImageViewModel.largeUrl = needPhotoItem.logo;
                        hotelBasicImageViewModel.imageTitle = needPhotoItem.title;
                        hotelBasicImageViewModel.categoryID = needPhotoItem.categoryID;
                        // businessType 100 makes the lookup below use section id 100, the same id
                        // that was removed above.
                        hotelBasicImageViewModel.businessType = 100;
                        hotelBasicImageViewModels.add(hotelBasicImageViewModel);
                    }
                }
                // 将生成的数据集合添加到需要展示的模块中
                while (hotelBasicImageViewModels.size() > 0) {
                    HotelBasicImageViewModel basicImageViewModel = hotelBasicImageViewModels.get(0);
                    HotelBasicImageViewModel hotelBasicImageViewModel = new HotelBasicImageViewModel(basicImageViewModel);
                    ImageSection section1 = imageCategory.getImageSectionById(basicImageViewModel.businessType);
                    // 向对应的模块添加图片
                    section1.addImage(hotelBasicImageViewModel, "", true);
                    // 设置区头文案
                    section1.setLabel(HotelUtils.getTitle(true, needUploadCategoryTitle.title));
                    // 删除已处理的数据
                    hotelBasicImageViewModels.remove(basicImageViewModel);
                }

            }
        }

        // Returns the list from getImages with the matched categories changed in place; unmatched
        // categories are left as they were.
        return needUploadImageCategoryList;
    }

    /**
     * 根据数据产生对应的图片分类以及对应的构建信息.
     *
     * @param categoryID 对应的图片分组ID
     * @return 对应分组已经构建好的分组数据
     * @deprecated
     */
    @Deprecated
    public List<ImageCategory> createNeedUploadImageCategoryList(int categoryID) {
        // Same title and list guards as the bundle method; a categoryID that matches no item
        // yields an empty list rather than null.
        if (needUploadCategoryTitle == null || StringUtil.emptyOrNull(HotelUtils.getTitle(true, needUploadCategoryTitle.title))
                || needUploadCategoryTitle.type != TYPE_UPLOAD_CATEGORY_TITLE) {
            return null;
        }
        if (needPhotoList == null || needPhotoList.isEmpty()) {
            return null;
        }
        List<ImageCategory> imageCategoryList = new ArrayList<>();

        for (NeedPhotoItem needPhotoItem : needPhotoList) {
            if (needPhotoItem != null && categoryID == needPhotoItem.categoryID) {
                // 产生一个对应的 ImageCategory
                ImageCategory imageCategory = new ImageCategory();
                HotelBasicImageViewModel roomImageViewModel = new HotelBasicImageViewModel();
                // 进行 logo 以及 title 的本地化
                roomImageViewModel.smallUrl = needPhotoItem.logo;
                roomImageViewModel.largeUrl = needPhotoItem.logo;
                roomImageViewModel.imageTitle = needPhotoItem.title;
                roomImageViewModel.categoryID = needPhotoItem.categoryID;
                imageCategory.isFile(true);
                imageCategory.mValue = roomImageViewModel;
                imageCategory.centerInfoTxt = needPhotoItem.title;
                // Each built category is its own parent and a file entry wrapping one needed
                // photo, with the photo title as its center text.
                imageCategory.mParent = imageCategory;
                // 添加一个上传图片邀请文案
                imageCategory.setInviteText(HotelUtils.getTitle(true, needUploadCategoryTitle.title));
                // 添加到数据列表中
                imageCategoryList.add(imageCategory);
            }
        }

        return imageCategoryList;
    }

    /**
     * 获取指定分组对应的需要上传的图片项
     *
     * @param categoryId 指定分类ID
     * @return 当前分组中对应的需要上传的图片的item
     */
    public ArrayList<NeedPhotoItem> getNeedPhotoList(int categoryId) {
        // Returns null only when there are no needed photos at all; otherwise it returns a
        // possibly empty list of the non-null items whose categoryID equals categoryId, in their
        // original order.
        if (needPhotoList == null || needPhotoList.isEmpty()) {
            return null;
        }
        ArrayList<NeedPhotoItem> list = new ArrayList<>();
        for (NeedPhotoItem item : needPhotoList) {
            if (item != null && categoryId == item.categoryID) {
                list.add(item);
            }
        }
        return list;
    }


    /**
     * 根据请求的分组ID,返回对应的需要上传的图片图片信息组成的ImageSection
     * 构建的Section中 mHasHeader 为 true,展示区头
     *
     * @param categoryId 想要获取的分组ID的信息
     * @return 产生的对应图片信息列表的ImageSection
     */
    public ImageSection getImageSection(int categoryId) {
        // Only the title's presence is checked here, not its type or text, so a blank title gives
        // a blank label.
        if (needUploadCategoryTitle == null) {
            return null;
        }
        ArrayList<NeedPhotoItem> needPhotoItems = getNeedPhotoList(categoryId);
        if (needPhotoItems == null || needPhotoItems.isEmpty()) {
            return null;
        }
        // 获取对应的图片分类的分类名称,作为本组图片的区头展示名称
        String categoryName = HotelUtils.getTitle(true, needUploadCategoryTitle.title);
        // 创建需要上传图片的Section
        ImageSection section = ImageSection.newInstance(-1);
        // 将ImageSection展示名称设置为从接口获取到的名称
        section.setLabel(categoryName);
        // Id -1 has no entry in ImageSection's title table, so the label set above is the only
        // one, and the header is switched on explicitly.
        section.mHasHeader = true;
        // 构建一个分组,对获取到的数据进行本地化并存储到本组数据列表中
        List<ImageCategory> categoryList = new ArrayList<>();
        for (NeedPhotoItem needPhotoItem : needPhotoItems) {
            if (needPhotoItem != null) {
                // 产生一个对应的 ImageCategory
                ImageCategory imageCategory = new ImageCategory();
                HotelBasicImageViewModel roomImageViewModel = new HotelBasicImageViewModel();
                imageCategory.setInviteText(categoryName);
                // 进行 logo 以及 title 的本地化
                roomImageViewModel.smallUrl = needPhotoItem.logo;
                roomImageViewModel.largeUrl = needPhotoItem.logo;
                roomImageViewModel.imageTitle = needPhotoItem.title;
                roomImageViewModel.categoryID = needPhotoItem.categoryID;
                imageCategory.isFile(true);
                imageCategory.mValue = roomImageViewModel;
                imageCategory.centerInfoTxt = needPhotoItem.title;
                imageCategory.isNeedUploadCategory = true;
                imageCategory.mParent = imageCategory;

                // Every category registers the one shared section, and the section later lists
                // every category, so each entry and the section refer to each other.
                imageCategory.mParent.addImageSection(section);
                // 添加到数据列表中
                categoryList.add(imageCategory);
            }
        }
        // Empty only when every item in the filtered list was null.
        if (categoryList.isEmpty()) {
            return null;
        }
        // setImageList copies the categories in and sorts them with ImageSection's comparator, so
        // display order can differ from response order.
        section.setImageList(categoryList);
        return section;
    }

    public String getUploadImageTitleStr() {
        // Returns an empty string instead of null when no type-101 tip was received.
        return uploadImageTitle == null ? "" : HotelUtils.getTitle(true, uploadImageTitle.title);
    }

    public static HotelPhotoUploadInfoViewModel create(HotelPhotoUploadInfoResponse info) {
        // A null response gives a model with null title fields and an empty content list.
        HotelPhotoUploadInfoViewModel viewModel = new HotelPhotoUploadInfoViewModel();
        viewModel.setInfo(info);
        return viewModel;
    }

    /**
     * 根据接口返回的数据设置各项文案
     *
     * @param info 接口返回的上传图片信息
     */
    public void setInfo(HotelPhotoUploadInfoResponse info) {
        // A null response changes nothing. For types 100, 101 and 103 the last such tip wins, type
        // 102 tips are appended, and null tips and other types are ignored. needPhotoList is
        // replaced even when the new list is null.
        if (info != null) {
            needPhotoList = info.needPhotoItemList;
            if (info.tipList != null && !info.tipList.isEmpty()) {
                for (TitleItem item : info.tipList) {
                    if (item != null) {
                        if (item.type == TYPE_H5) {
                            h5TitleItem = item;
                        } else if (item.type == TYPE_UPLOAD_IMAGE_TITLE) {
                            uploadImageTitle = item;
                        } else if (item.type == TYPE_UPLOAD_IMAGE_CONTENT) {
                            if (uploadImageContentList == null)
                                uploadImageContentList = new ArrayList<>();
                            uploadImageContentList.add(item);
                        } else if (item.type == TYPE_UPLOAD_CATEGORY_TITLE) {
                            needUploadCategoryTitle = item;
                        }
                    }
                }
            }
        }
    }
}
