/*
 * Converts server image records into display models for comment images. changeModel makes one
 * model per record: it copies the title, resolves the category text through the supplied
 * HotelModuleConfigGetter, and picks the thumbnail and large-image entries out of each record's
 * item list by their type code. The constructor gives every model non-null empty strings and two
 * empty image-detail objects. Those objects remain whenever a record lacks the matching type.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.android.hotel.contract.model.HotelImageDetailBaseInformation;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelCommentImageViewModel extends ViewModel {
    public String imageTitle;
    public String imageCatogory;
    public HotelImageDetailBaseInformation smallImage;
    public HotelImageDetailBaseInformation largeImage;
    public int index;
    public int groupId;
    public int groupCount;
    public int itemIdInGroup;
    public int imageId;
    public double pageX;
    public double pageY;
    public int width;
    public int height;

    /**
     * Pre-filled image objects let callers set fields such as smallImage.imageUrl directly, which
     * HotelCommentViewModel relies on when it builds models from JSON.
     */
    public HotelCommentImageViewModel() {
        imageTitle = "";
        imageCatogory = "";
        smallImage = new HotelImageDetailBaseInformation();
        largeImage = new HotelImageDetailBaseInformation();
    }

    /**
     * Keeps input order and returns one model per record, so an empty list gives an empty list.
     * The list and each record's imageItems are iterated with for-each, so they must not be null.
     */
    public static ArrayList<HotelCommentImageViewModel> changeModel(ArrayList<HotelImageInformationExt> list,
                                                                    String content, HotelCommentUtil.HotelModuleConfigGetter moduleConfig) {
        if (ASMUtils.getInterface("ea2722e7e616d43781daa0baffea0d57", 1) != null) {
            return (ArrayList<HotelCommentImageViewModel>) ASMUtils.getInterface("ea2722e7e616d43781daa0baffea0d57", 1).accessFunc(1, new Object[]{list, content, moduleConfig}, null);
        }
        ArrayList<HotelCommentImageViewModel> imageViewModels = new ArrayList<HotelCommentImageViewModel>();
        for (HotelImageInformationExt imageInformationExt : list) {
            HotelCommentImageViewModel imageViewModel = new HotelCommentImageViewModel();
            imageViewModel.imageTitle = imageInformationExt.imageTitle;
            // The category code is turned into text by the caller's config getter rather than
            // copied.
            imageViewModel.imageCatogory = moduleConfig.retriveImageCategory(imageInformationExt.imageCategory);
            // If several items share a type, the last one wins. Items of types [1, 2, 1] leave
            // smallImage as the third item. Types other than 1 and 2 are ignored.
            for (HotelImageDetailBaseInformation item : imageInformationExt.imageItems) {
                // 1: thumbnail, 2: large image
                if (item.imageType == 1) {
                    imageViewModel.smallImage = item;
                } else if (item.imageType == 2) {
                    imageViewModel.largeImage = item;
                }
            }
            imageViewModels.add(imageViewModel);
        }
        return imageViewModels;
    }
}
