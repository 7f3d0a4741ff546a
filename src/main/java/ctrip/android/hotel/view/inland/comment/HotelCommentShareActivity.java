package ctrip.android.hotel.view.inland.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentShareInfoViewModel;
import ctrip.android.view.h5.view.H5Container;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

import java.util.HashMap;

/**
 * H5 container page that reads a share info view model and a share type from its launch intent and
 * shares a link through CTShare. onCreate posts a task that adds a share button after a delay.
 * shareLink reads the fields that onCreate sets, so it works only after onCreate. shareCustom is
 * static and needs only a context and extra parameters.
 */
public class HotelCommentShareActivity extends H5Container {

    private HotelCommentShareInfoViewModel shareInfoModel;
    private CTShare.CTShareType shareType;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adds a share button on top of the page after a delay
        handler.postDelayed(new AddShareButtonTask(this), 3000);


        Intent i = getIntent();
        // getSerializableExtra returns null when the extra is absent, which leaves the field null.
        shareInfoModel = (HotelCommentShareInfoViewModel) i.getSerializableExtra("share_info_model");
        shareType = (CTShare.CTShareType) i.getSerializableExtra("share_type");

    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including the button task if it
        // has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public void shareLink(String url) {
        CTShare ctShare = new CTShare(this,"");
        ctShare.doOneShare(
                new CTShareModel(
                        shareInfoModel.title,
                        shareInfoModel.description,
                        url,
                        shareInfoModel.imageURL),
                shareType, new LinkShareResultListener(this));
        // finish is called right after doOneShare returns, so the page closes whatever the share
        // result turns out to be.
        finish();
    }


    public static void shareCustom(Context myContext, HashMap<String, String> extraParams) {
        CTShare ctShare = new CTShare(myContext,"");
        ctShare.doCustomShare(new CustomShareParams(myContext, extraParams), new CustomShareResultListener());
    }

}
