/*
 * Builds the list of picture categories for a hotel gallery. makeImageCategories converts the raw
 * images to view models once, joining them with the first related groupon of product type 2 when
 * there is one. It then puts an all-pictures category first and appends one category per category
 * model, in the order of categoryModels. The all category and the user-upload category hold the
 * converted images themselves, while the per-model categories hold copies of them. Each image
 * lands in at most one per-model category: the first one whose iD equals the image's categoryID.
 */
package ctrip.android.hotel.sender.image;

import android.text.TextUtils;

import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.android.hotel.model.model.HotelImageCategoryModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HotelImageHandler {
    public HotelImageHandler() {
    }

    public ArrayList<ImageCategory> makeImageCategories(ArrayList<HotelBasicImageModel> images, ArrayList<HotelImageCategoryModel> categoryModels, ArrayList<RelateGrouponViewModel> relateGroupons) {
        ArrayList<ImageCategory> list = new ArrayList<>();

        // With no images the result is empty, without even the all category, and the groupon
        // lookup is skipped.
        if (images == null || images.size() == 0) {
            return list;
        }

        RelateGrouponViewModel relateGrouponViewModel = findRelateGrouponViewModel(relateGroupons);
        boolean hasRelateViewModel = relateGrouponViewModel != null;
        List<HotelBasicImageViewModel> newImgs = HotelBasicImageViewModel.changeModel(images, hasRelateViewModel, relateGrouponViewModel);

        ImageCategory categoryAll = makeCategoryALL(newImgs, categoryModels);

        // This category is never added to the list by itself. It appears only if categoryModels holds
        // a model with iD 0, where makeCategoriesOther reuses it.
        ImageCategory categoryUserUpload = makeCategoryUserUpload(newImgs, categoryModels);

        // The user-upload category is passed in so that a model with iD 0 fills that same object,
        // adding its images after the ones with businessType 2.
        List<ImageCategory> otherCategories = makeCategoriesOther(newImgs, categoryModels, relateGrouponViewModel, categoryUserUpload);

        list.add(categoryAll);
        list.addAll(otherCategories);

        return list;
    }

    /**
     * Works on a linked copy of imgs and removes each matched image from it, so a later model with
     * the same iD cannot pick that image up again. Images whose categoryID matches no model appear
     * in no category built here.
     */
    private List<ImageCategory> makeCategoriesOther(List<HotelBasicImageViewModel> imgs, ArrayList<HotelImageCategoryModel> groupModels, RelateGrouponViewModel groupModel, ImageCategory uploadCategory) {
        List<ImageCategory> categories = new ArrayList<>();
        List<HotelBasicImageViewModel> tempImgs = new LinkedList<>(imgs);

        for (HotelImageCategoryModel groupModel2 : groupModels) {
            ImageCategory temp = null;
            if (groupModel2.iD == 0) {
                temp = uploadCategory;
            } else {
                temp = new ImageCategory();
            }

            temp.mId = groupModel2.iD;
            temp.imageGroupName = groupModel2.name;

            // category 4 carries the related groupon product
            if (groupModel2.iD == 4) {
                temp.hasGrouponProduct = groupModel != null;
                temp.grouponProduct = groupModel != null ? groupModel : new RelateGrouponViewModel();
            }

            for (int i = 0; i < tempImgs.size(); i++) {
                HotelBasicImageViewModel img = tempImgs.get(i);
                if (img.categoryID == groupModel2.iD) {
                    HotelBasicImageViewModel newImg = new HotelBasicImageViewModel(img);
                    int sectionType = img.businessType;
                    // Images of categories 0 and 9 all go to section 0; elsewhere the section
                    // follows businessType, so an image with businessType 2 in category 3 goes to
                    // section 2.
                    if ((groupModel2.iD == 0)
                            || (groupModel2.iD == 9)) {
                        sectionType = 0;
                    }
                    if (groupModel2.iD == 9) {
                        // A category 9 image without a folderId gets a fixed folder label on the
                        // copy only; the source image keeps its empty value.
                        if (TextUtils.isEmpty((img.folderId))) {
                            newImg.folderId = "其他房型";
                        }
                    }
                    temp.getImageSectionById(sectionType).addImage(newImg);
                    tempImgs.remove(img);
                    // The removal shifts the next element into index i, so i is stepped back to
                    // avoid skipping it.
                    i--;
                }
            }

            // Grouping runs only after every category 9 image has been added.
            if (temp.mId == 9) {
                temp.groupSubImages();
            }

            categories.add(temp);
        }

        return categories;
    }

    private ImageCategory makeCategoryUserUpload(List<HotelBasicImageViewModel> imgs, List<HotelImageCategoryModel> groupModels) {
        ImageCategory temp = new ImageCategory();
        temp.mId = 0;

        temp.imageGroupName = getCategoryName(groupModels, temp.mId);

        for (HotelBasicImageViewModel img : imgs) {
            if (img.businessType == 2) {
                temp.getImageSectionById(0).addImage(img);
            }
        }

        return temp;
    }

    /**
     * An id of -1 yields the fixed all label; any other id yields the name of the first model with
     * that iD, or an empty string when none matches.
     */
    private String getCategoryName(List<HotelImageCategoryModel> groupModels, int categoryId) {
        if (categoryId != -1) {
            for (HotelImageCategoryModel groupModel : groupModels) {
                if (groupModel.iD == categoryId) {
                    return groupModel.name;
                }
            }
        } else {
            return "全部";
        }

        return "";
    }

    private ImageCategory makeCategoryALL(List<HotelBasicImageViewModel> imgs, List<HotelImageCategoryModel> groupModels) {
        ImageCategory temp = new ImageCategory();
        temp.imageGroupName = getCategoryName(groupModels, -1);
        temp.mId = -1;

        for (HotelBasicImageViewModel img : imgs) {
            // Every image is placed by its businessType, with no filtering by category.
            temp.getImageSectionById(img.businessType).addImage(img);
        }
        return temp;
    }

    /**
     * Returns the first entry with productType 2, or null for a null, empty or non-matching list.
     */
    private RelateGrouponViewModel findRelateGrouponViewModel(ArrayList<RelateGrouponViewModel> relateGrouponViewModels) {
        if (relateGrouponViewModels == null
                || relateGrouponViewModels.size() == 0) {

            return null;
        }

        for (RelateGrouponViewModel groupViewModel : relateGrouponViewModels) {
            if (groupViewModel.productType == 2) {
                return groupViewModel;
            }
        }
        return null;
    }
}
