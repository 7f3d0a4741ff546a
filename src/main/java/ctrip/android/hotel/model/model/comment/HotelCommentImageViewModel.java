package ctrip.android.hotel.model.model.comment;

import ctrip.android.hotel.contract.model.HotelImageDetailBaseInformation;
import ctrip.android.hotel.contract.model.HotelImageInformationExt;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelCommentImageViewModel extends ViewModel {
    private static final int IMAGE_TYPE_LARGE = 2;
    private static final int IMAGE_TYPE_SMALL = 1;
    public int groupCount;
    public int groupId;
    public int imageId;
    public int index;
    public int itemIdInGroup;
    public String imageTitle = "";
    public String imageCatogory = "";
    public HotelImageDetailBaseInformation smallImage = new HotelImageDetailBaseInformation();
    public HotelImageDetailBaseInformation largeImage = new HotelImageDetailBaseInformation();

    /**
     * One view model per image. The input list must not be null. If several items share a size
     * type, the last one wins. Types other than 1 and 2 are ignored. A missing size keeps the
     * empty default object. The index and group fields stay 0.
     */
    public static ArrayList<HotelCommentImageViewModel> changeModel(ArrayList<HotelImageInformationExt> arrayList, String str, HotelCommentUtil.HotelModuleConfigGetter hotelModuleConfigGetter) {
        ArrayList<HotelCommentImageViewModel> arrayList2 = new ArrayList<>();
        Iterator<HotelImageInformationExt> it = arrayList.iterator();
        while (it.hasNext()) {
            HotelImageInformationExt next = it.next();
            HotelCommentImageViewModel hotelCommentImageViewModel = new HotelCommentImageViewModel();
            hotelCommentImageViewModel.imageTitle = next.imageTitle;
            hotelCommentImageViewModel.imageCatogory = hotelModuleConfigGetter.retriveImageCategory(next.imageCategory);
            Iterator<HotelImageDetailBaseInformation> it2 = next.imageItems.iterator();
            while (it2.hasNext()) {
                HotelImageDetailBaseInformation next2 = it2.next();
                if (next2.imageType == 1) {
                    hotelCommentImageViewModel.smallImage = next2;
                } else if (next2.imageType == 2) {
                    hotelCommentImageViewModel.largeImage = next2;
                }
            }
            arrayList2.add(hotelCommentImageViewModel);
        }
        return arrayList2;
    }
}
