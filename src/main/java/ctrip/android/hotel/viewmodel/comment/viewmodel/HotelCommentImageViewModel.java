/*
 * Converts server image records into view models, each with a title, a category text resolved
 * through the module config, and one small and one large image picked by image type.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.android.hotel.contract.model.HotelImageDetailBaseInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelCommentImageViewModel extends ViewModel {

    public String imageTitle = "";
    public String imageCatogory = "";
    public HotelImageDetailBaseInformation smallImage = new HotelImageDetailBaseInformation();
    public HotelImageDetailBaseInformation largeImage = new HotelImageDetailBaseInformation();

    private static final int IMAGE_TYPE_SMALL = 1;
    private static final int IMAGE_TYPE_LARGE = 2;

    /**
     * For each record, images of type 1 fill smallImage and type 2 fill largeImage; other types
     * are ignored, and a later image of the same type replaces an earlier one. A size that never
     * appears keeps the empty HotelImageDetailBaseInformation created with the field.
     */
    public static ArrayList<HotelCommentImageViewModel> changeModel(ArrayList<HotelImageInformationExt> list, HotelCommentUtil.HotelModuleConfigGetter configGetter) {
        ArrayList<HotelCommentImageViewModel> newList = new ArrayList<>();
        for (HotelImageInformationExt item : list) {
            HotelCommentImageViewModel viewModel = new HotelCommentImageViewModel();
            viewModel.imageTitle = item.imageTitle;
            viewModel.imageCatogory = configGetter.retriveImageCategory(item.imageCategory);

            for (HotelImageDetailBaseInformation image : item.imageItems) {
                if (image.imageType == IMAGE_TYPE_SMALL) {
                    viewModel.smallImage = image;
                } else if (image.imageType == IMAGE_TYPE_LARGE) {
                    viewModel.largeImage = image;
                }
            }

            newList.add(viewModel);
        }
        return newList;
    }
}
