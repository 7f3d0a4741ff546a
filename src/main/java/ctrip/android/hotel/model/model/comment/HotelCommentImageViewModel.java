/*
 * Converts server image records into view models. Each model holds a title, a category resolved
 * through the supplied config getter, and a small and a large image picked from the record's items
 * by imageType. changeModel makes one model per record and keeps the input order.
 */
package ctrip.android.hotel.model.model.comment;

import ctrip.android.hotel.contract.model.HotelImageDetailBaseInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelCommentImageViewModel extends ViewModel {
    /**
     * Match the imageType values read in changeModel: 1 fills smallImage, 2 fills largeImage.
     */
    private static final int IMAGE_TYPE_LARGE = 2;
    private static final int IMAGE_TYPE_SMALL = 1;
    public int groupCount;
    public int groupId;
    public int imageId;
    public int index;
    public int itemIdInGroup;
    public String imageTitle = "";
    public String imageCatogory = "";
    /**
     * Both start as empty objects, so a record without an item of a given type still yields a
     * non-null image.
     */
    public HotelImageDetailBaseInformation smallImage = new HotelImageDetailBaseInformation();
    public HotelImageDetailBaseInformation largeImage = new HotelImageDetailBaseInformation();

    /**
     * Scans every item of each record, so a later item of the same type replaces an earlier one,
     * and items of any other type are ignored. The numeric position fields are not set here and
     * stay 0.
     */
    public static ArrayList<HotelCommentImageViewModel> changeModel(ArrayList<HotelImageInformationExt> images, String str, HotelCommentUtil.HotelModuleConfigGetter hotelModuleConfigGetter) {
        ArrayList<HotelCommentImageViewModel> result = new ArrayList<>();
        Iterator<HotelImageInformationExt> it = images.iterator();
        while (it.hasNext()) {
            HotelImageInformationExt image = it.next();
            HotelCommentImageViewModel hotelCommentImageViewModel = new HotelCommentImageViewModel();
            hotelCommentImageViewModel.imageTitle = image.imageTitle;
            // Records keep the raw category code, and the getter turns it into the display
            // category.
            hotelCommentImageViewModel.imageCatogory = hotelModuleConfigGetter.retriveImageCategory(image.imageCategory);
            Iterator<HotelImageDetailBaseInformation> itemIterator = image.imageItems.iterator();
            while (itemIterator.hasNext()) {
                HotelImageDetailBaseInformation imageItem = itemIterator.next();
                if (imageItem.imageType == 1) {
                    hotelCommentImageViewModel.smallImage = imageItem;
                } else if (imageItem.imageType == 2) {
                    hotelCommentImageViewModel.largeImage = imageItem;
                }
            }
            result.add(hotelCommentImageViewModel);
        }
        return result;
    }
}
