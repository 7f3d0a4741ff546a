package ctrip.android.hotel.view.inland.comment;

import android.content.Context;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentShareInfoViewModel;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

import java.util.HashMap;

/**
 * Share content of a comment for the channel picked, built from the extra params (keys of
 * HotelCommentShareInfoViewModel). A channel without share info shares nothing.
 */
class CustomShareParams implements CTShare.CTShareDataSourceListener {

    private final HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> shareInfos;

    CustomShareParams(Context context, HashMap<String, String> extraParams) {
        shareInfos = HotelCommentShareInfoViewModel.setShareViewModel(extraParams);
    }

    @Override
    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
        HotelCommentShareInfoViewModel shareInfo = shareInfos.get(shareType);
        if (shareInfo == null) {
            return null;
        }
        return new CTShareModel(shareInfo.title, shareInfo.description, shareInfo.webURL, shareInfo.imageURL);
    }
}
