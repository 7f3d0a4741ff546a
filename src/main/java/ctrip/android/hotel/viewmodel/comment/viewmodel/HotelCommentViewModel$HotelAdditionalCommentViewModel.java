/*
 * Holds a follow-up comment appended to a hotel review: its text, images, an expanded flag, and
 * how many whole days after the original review it was posted. The static changeModel copies the
 * text from a reply model, converts its images through HotelCommentImageViewModel.changeModel with
 * the given getter, and derives the day count.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.android.hotel.model.model.HotelCommentReplyInformationModel;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil$HotelModuleConfigGetter;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

public class HotelCommentViewModel$HotelAdditionalCommentViewModel extends ViewModel {
    private final static long MILLIS_ONE_DAY = 24 * 60 * 60 * 1000;
    public String content;
    public int appendDelayedDay;
    public boolean isExpanded;
    public ArrayList<HotelCommentImageViewModel> imageInfosList;

    public HotelCommentViewModel$HotelAdditionalCommentViewModel() {
        this.content = "";
        this.appendDelayedDay = 0;
        this.isExpanded = false;
        this.imageInfosList = new ArrayList<>();
    }

    static HotelCommentViewModel$HotelAdditionalCommentViewModel changeModel(HotelCommentReplyInformationModel model, String commnetDate, HotelCommentUtil$HotelModuleConfigGetter getter) {
        HotelCommentViewModel$HotelAdditionalCommentViewModel additionalCommentViewModel = new HotelCommentViewModel$HotelAdditionalCommentViewModel();
        additionalCommentViewModel.content = model.content;
        // The date difference is divided as milliseconds using long division, which drops the
        // fraction; e.g. 129,600,000 ms (1.5 days) gives 1.
        additionalCommentViewModel.appendDelayedDay = (int) (DateUtil.compareDateStringByLevel(model.createDate, commnetDate, 2) / MILLIS_ONE_DAY);
        additionalCommentViewModel.imageInfosList = HotelCommentImageViewModel.changeModel(model.imageInfosList, getter);
        return additionalCommentViewModel;
    }
}
