/*
 * Describes one comment image by its title, category text, small and large image records, and
 * position and size fields. changeModel turns server image information into one view model per
 * input entry, in the same order, sorting each entry's image items by type.
 */
package ctrip.android.hotel.framework.model.comment;

import ctrip.android.hotel.contract.model.HotelImageDetailBaseInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import ctrip.android.hotel.framework.utils.HotelCommentUtils;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelCommentImageViewModel extends ViewModel {
    public int groupId;
    public int imageId;
    public int groupCount;
    public int itemIdInGroup;
    public int index;

    public String imageTitle = "";
    public String imageCatogory = "";
    public HotelImageDetailBaseInformation smallImage = new HotelImageDetailBaseInformation();
    public HotelImageDetailBaseInformation largeImage = new HotelImageDetailBaseInformation();

    public double pageX;
    public double pageY;
    public int width;
    public int height;

    /**
     * Every input entry yields one model, even one with no image items of type 1 or 2; both image
     * records then stay as the empty defaults. The config getter maps the category code to text. A
     * null list, or a null imageItems on any entry, throws NullPointerException.
     */
    public static ArrayList<HotelCommentImageViewModel> changeModel(ArrayList<HotelImageInformationExt> infoExts, String content, HotelCommentUtils.HotelModuleConfigGetter configGetter) {
        ArrayList<HotelCommentImageViewModel> imageInfosList = new ArrayList<>();
        for(HotelImageInformationExt information : infoExts) {
            HotelCommentImageViewModel commentImageViewModel = new HotelCommentImageViewModel();
            commentImageViewModel.imageTitle = information.imageTitle;
            commentImageViewModel.imageCatogory = configGetter.retriveImageCategory(information.imageCategory);
            // When several items share a type, the last one wins; items of other types are
            // ignored.
            for(HotelImageDetailBaseInformation baseInformation : information.imageItems) {
                // 1: small image, 2: large image
                if (baseInformation.imageType == 1) {
                    commentImageViewModel.smallImage = baseInformation;
                }
                else if (baseInformation.imageType == 2) {
                    commentImageViewModel.largeImage = baseInformation;
                }

            }
            imageInfosList.add(commentImageViewModel);
        }
        return imageInfosList;
    }

}
