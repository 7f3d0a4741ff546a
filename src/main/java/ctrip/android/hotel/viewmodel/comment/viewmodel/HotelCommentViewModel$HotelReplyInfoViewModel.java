/*
 * Holds a reply's text and its expanded state; changeModel copies only the content from a reply
 * model, so isExpanded keeps the constructor's false.
 */
package ctrip.android.hotel.viewmodel.comment.viewmodel;

import ctrip.android.hotel.model.model.HotelCommentReplyInformationModel;
import ctrip.business.ViewModel;

public class HotelCommentViewModel$HotelReplyInfoViewModel extends ViewModel {
    public String content;
    public boolean isExpanded;

    public HotelCommentViewModel$HotelReplyInfoViewModel() {
        this.content = "";
        this.isExpanded = false;
    }

    static HotelCommentViewModel$HotelReplyInfoViewModel changeModel(HotelCommentReplyInformationModel model) {
        HotelCommentViewModel$HotelReplyInfoViewModel replyInfoViewModel = new HotelCommentViewModel$HotelReplyInfoViewModel();
        replyInfoViewModel.content = model.content;
        return replyInfoViewModel;
    }
}
