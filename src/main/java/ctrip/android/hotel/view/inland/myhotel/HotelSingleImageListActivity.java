/*
 * Shows every image of one hotel in rows of four, reading the hotel's id and name from the Session
 * on create. onCreate builds the list view and starts the image request. On success, showImages
 * sets a new ImageGridAdapter with showAll true over the task's image list. A tapped image's index
 * in that list goes to openImagePreview, which converts the same list into edit results and opens
 * the preview at that index, with deleting and the title turned off.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.view.UI.list.BaseServerInterfaceAdapter;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.model.HotelImageinfoModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.myHotel.SingleHotelImageListSenderTask;
import ctrip.android.hotel.view.UI.image.HotelImagePreviewActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All images of one hotel, opened from the my-images page, which puts the hotel's id and name in
 * the Session under "hotel_id" and "hotel_name". A tap on an image previews it among the others.
 */
public class HotelSingleImageListActivity extends CtripBaseActivityV2 {

    /**
     * Created in onCreate with the hotel id. Once the request succeeds it holds
     * singleHotelImageList, which both showImages and openImagePreview read.
     */
    private SingleHotelImageListSenderTask imageListTask;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object hotelId = Session.getSessionInstance().getAttribute("hotel_id");
        Object hotelName = Session.getSessionInstance().getAttribute("hotel_name");
        // With no name in the Session, the activity keeps its default title.
        if (hotelName != null) {
            setTitle(hotelName.toString());
        }
        // The id is used as it is when the Session holds an Integer; any other value goes through
        // its string form and StringUtil.toInt.
        imageListTask = new SingleHotelImageListSenderTask(hotelId instanceof Integer ? (Integer) hotelId : StringUtil.toInt(String.valueOf(hotelId)));

        listView = new ListView(this);
        // With no dividers, the image margins alone space the rows of the grid.
        listView.setDivider(null);
        setContentView(listView);

        loadImageList();
    }

    /** The task puts each loaded page in a new list, so the adapter is made again for it. */
    final void showImages() {
        ImageGridAdapter adapter = new ImageGridAdapter(this, imageListTask.singleHotelImageList, true);
        adapter.setOnImageClickListener(new ImageClickListener() {
            @Override
            public void onImageClick(HotelImageinfoModel image, int position, View view) {
                // With showAll true, the adapter's positions are indexes into
                // singleHotelImageList, the list openImagePreview converts, so the position picks
                // the tapped image in the preview.
                openImagePreview(position);
            }
        });
        listView.setAdapter(adapter);
    }

    private void loadImageList() {
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(imageListTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true);
        builder.addServerInterface(new BaseServerInterfaceAdapter(this) {
            @Override
            public void bussinessSuccessSafely(String taskName, ResponseModel responseModel, boolean needJump) {
                showImages();
            }
        });
        // No fragment is passed, so the request is tied only to this activity.
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    final void openImagePreview(int position) {
        List<HotelBasicImageViewModel> imageViewModels = new ArrayList<HotelBasicImageViewModel>();
        // Images are converted in list order, so each image keeps its index in all_images and
        // current_index points at the tapped one.
        for (HotelImageinfoModel image : imageListTask.singleHotelImageList) {
            imageViewModels.add(HotelUtils.toImageViewModel(image));
        }
        ArrayList<ImageEditor.EditResult> images = (ArrayList<ImageEditor.EditResult>) HotelUtils.toEditResults(imageViewModels);
        Intent intent = new Intent(this, HotelImagePreviewActivity.class);
        intent.putExtra("all_images", images);
        intent.putExtra("current_index", position);
        // The preview shows the images with deleting and the title turned off.
        intent.putExtra("can_delete", false);
        intent.putExtra("is_show_title", false);
        startActivity(intent);
    }
}
