/*
 * Shows an overseas hotel booking confirmation as a column of label and value rows, and can save
 * that column to the phone as a JPEG image. The order data comes from the cache bean handed over
 * as mViewData in onCreate. onCreateView inflates the screen, and initConfirmView looks up every
 * row view and appends the row block to confirmBar. When the loading layout reports success,
 * bindOrderInfo fills the rows through setRowText, which hides any row whose text is empty. On
 * failure, a single-button dialog appears and its button closes the fragment. The save button
 * posts messageSender to the handler, and the handler then draws confirmBar into a bitmap, writes
 * it out, shows a toast and asks the media scanner to index the new file.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.ConfirmationOrdersViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The dialog callback closes the fragment after a load error, and the click listener handles only
 * the view whose id is back.
 */
public class OverseaOrderConfrimFragment extends CtripServiceFragment implements View.OnClickListener, CtripSingleDialogFragmentCallBack {
    TextView roomCountText;
    RelativeLayout breakfastContainer;
    TextView breakfastText;
    RelativeLayout paymentMethodContainer;
    TextView paymentMethodText;
    RelativeLayout roomConditionContainer;
    TextView roomConditionText;
    RelativeLayout specialRequestContainer;
    TextView specialRequestText;
    RelativeLayout totalPriceContainer;
    TextView totalPriceText;
    private View rootView;
    private HotelOrderDetailCacheBean orderCache;
    private CtripLoadingLayout loadingLayout;
    private LinearLayout confirmBar;
    LayoutInflater inflater;
    Button saveOrderButton;
    TextView noteToHotelText;
    RelativeLayout paymentContainer;
    TextView paymentTitleText;
    RelativeLayout hotelNameContainer;
    TextView hotelNameText;
    RelativeLayout confirmNoContainer;
    TextView confirmNoText;
    RelativeLayout orderIdContainer;
    TextView orderIdText;
    RelativeLayout telephoneContainer;
    TextView telephoneText;
    RelativeLayout addressContainer;
    TextView addressText;
    RelativeLayout guestNameContainer;
    TextView guestNameText;
    RelativeLayout guestNumContainer;
    TextView guestNumText;
    RelativeLayout checkInContainer;
    TextView checkInText;
    RelativeLayout checkOutContainer;
    TextView checkOutText;
    RelativeLayout roomTypeContainer;
    TextView roomTypeText;
    RelativeLayout roomCountContainer;
    public LinearLayout mTop_container;
    /**
     * Starts as an empty model, but bindOrderInfo replaces it with the cached confirmation, which
     * can be null.
     */
    public ConfirmationOrdersViewModel mConfirmationOrder = new ConfirmationOrdersViewModel();
    /**
     * Stored by setSenderResultModel only; no method in this class reads it.
     */
    public SenderResultModel model;

    /**
     * Wraps the given bundle as the fragment arguments before any lifecycle call runs.
     */
    public static OverseaOrderConfrimFragment newInstance(Bundle bundle) {
        OverseaOrderConfrimFragment fragment = new OverseaOrderConfrimFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflating with a null parent means the XML root's layout params are ignored. inflater and
     * confirmBar must be assigned before initConfirmView runs, because it inflates the row block
     * with that inflater and adds the block to confirmBar.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.hotel_intel_order_confirm_layout, null);
        loadingLayout = (CtripLoadingLayout) this.rootView.findViewById(R.id.hotel_orderdetail_part_process_layout);
        loadingLayout.setCallBackListener(loadingCallback);
        inflater = layoutInflater;
        confirmBar = rootView.findViewById(R.id.intelhotel_order_confirm_bar);
        this.initConfirmView();
        return this.rootView;
    }


    /**
     * Replays a back key press through the host activity's onKeyDown. Nothing happens when the
     * host is not a CtripBaseActivityV2.
     */
    private void handleBackKey() {
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, event);
        }

    }

    public void onStart() {
        super.onStart();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fragments get onCreate before onCreateView, so the cache is set before any row can be
        // bound or any image saved, and both of those steps read it.
        this.orderCache = (HotelOrderDetailCacheBean) mViewData;

    }

    /**
     * Receives the results of requests made through the loading layout that getServerInterfaces
     * returns.
     */
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        public void businessSuccess(String tag, ResponseModel responseModel, boolean fromCache) {
            OverseaOrderConfrimFragment.this.bindOrderInfo();
        }

        public void businessFail(String tag, ResponseModel responseModel, boolean fromCache) {
            // Puts the loading layout into its error state, then opens a single-button dialog
            // tagged "empty_error". That tag is what onSingleBtnClick checks when it dismisses the
            // fragment.
            HotelUtils.setLoadingLayoutError(responseModel, OverseaOrderConfrimFragment.this.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            OverseaOrderConfrimFragment.this.showDialog(CtripDialogType.SINGLE, "empty_error", "", OverseaOrderConfrimFragment.this.getString(2131300187), responseModel.getErrorInfo(), CtripBaseApplication.getInstance().getString(2131299707), true, false);
        }

        public void businessCancel(String tag, ResponseModel responseModel) {
        }
    };

    /**
     * Every field is routed through setRowText, so an empty field hides its row. The note has no
     * container, so only its text view is shown or hidden. The order id and room quantity are
     * written only when they are positive. For example, quantity 2 sets the room count row to "2",
     * while quantity 0 leaves that row exactly as it was inflated.
     */
    void bindOrderInfo() {
        mConfirmationOrder = orderCache.confirmationOrder;
        if (mConfirmationOrder != null) {
            setRowText(null, mConfirmationOrder.noteToHotel, noteToHotelText);
            setRowText(hotelNameContainer, mConfirmationOrder.hotelName, hotelNameText);
            setRowText(confirmNoContainer, mConfirmationOrder.confirmNo, confirmNoText);

            if (mConfirmationOrder.orderID > 0L) {
                setRowText(orderIdContainer, String.valueOf(mConfirmationOrder.orderID), orderIdText);
            }

            setRowText(telephoneContainer, mConfirmationOrder.hotelTelephone, telephoneText);
            setRowText(addressContainer, mConfirmationOrder.address, addressText);
            setRowText(guestNameContainer, mConfirmationOrder.passengers, guestNameText);
            setRowText(guestNumContainer, mConfirmationOrder.passengerNum, guestNumText);
            setRowText(checkInContainer, mConfirmationOrder.checkIn, checkInText);
            setRowText(checkOutContainer, mConfirmationOrder.checkOut, checkOutText);
            setRowText(roomTypeContainer, mConfirmationOrder.roomName, roomTypeText);
            if (mConfirmationOrder.quantity > 0) {
                setRowText(roomCountContainer, String.valueOf(mConfirmationOrder.quantity), roomCountText);
            }

            setRowText(breakfastContainer, mConfirmationOrder.breakFast, breakfastText);
            setRowText(paymentMethodContainer, mConfirmationOrder.payTypeInfo, paymentMethodText);
            setRowText(roomConditionContainer, mConfirmationOrder.roomCondition, this.roomConditionText);
            setRowText(specialRequestContainer, mConfirmationOrder.remark, this.specialRequestText);
            setRowText(totalPriceContainer, mConfirmationOrder.priceInfo, this.totalPriceText);
        }
    }

    /**
     * Hides or shows a row by its text. With a container, empty or null text hides the whole
     * container and leaves the text view alone. Non-empty text shows both the container and the
     * text view and sets the text. Without a container, the same rules apply to the text view
     * alone. A null text view is skipped in every case.
     */
    void setRowText(RelativeLayout container, String text, TextView textView) {
        if (container != null) {
            if (StringUtil.emptyOrNull(text)) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(text);
                }
            }
        } else if (StringUtil.emptyOrNull(text)) {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    /**
     * The save button is looked up in rootView, but all row views come from the separately
     * inflated confirmView. That block is then added to confirmBar, which is also the view that
     * gets drawn when an image is saved.
     */
    void initConfirmView() {
        //container add view.
        View confirmView = inflater.inflate(R.layout.hotel_intel_order_voucherzq_layout, null);
        saveOrderButton = (Button) rootView.findViewById(R.id.saveorder_btn);
        saveOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_save_to_phone");
                // The save is not done inside the click. The runnable sends a message, and the
                // handler calls saveViewAsImage on a later turn of the handler's looper.
                handler.post(messageSender);
            }
        });
        mTop_container = confirmView.findViewById(R.id.mtop_container);
        noteToHotelText = confirmView.findViewById(R.id.notel_tohotel);

        paymentContainer = confirmView.findViewById(R.id.payment_container);
        paymentTitleText = confirmView.findViewById(R.id.confirm_payment_title);
        hotelNameContainer = confirmView.findViewById(R.id.container_one);
        hotelNameText = confirmView.findViewById(R.id.hotel_nametxt);
        confirmNoContainer = confirmView.findViewById(R.id.container_two);
        confirmNoText = confirmView.findViewById(R.id.hotel_confirmation_no);
        orderIdContainer = confirmView.findViewById(R.id.container_three);
        orderIdText = confirmView.findViewById(R.id.orderID_txt);
        telephoneContainer = confirmView.findViewById(R.id.container_four);
        telephoneText = confirmView.findViewById(R.id.teleph_text);
        addressContainer = confirmView.findViewById(R.id.container_five);
        addressText = confirmView.findViewById(R.id.address_text);
        guestNameContainer = confirmView.findViewById(R.id.container_six);
        guestNameText = confirmView.findViewById(R.id.guest_name);
        guestNumContainer = confirmView.findViewById(R.id.container_seven);
        guestNumText = confirmView.findViewById(R.id.num_of_guest);
        checkInContainer = confirmView.findViewById(R.id.container_eight);
        checkInText = confirmView.findViewById(R.id.check_in_txt);
        checkOutContainer = confirmView.findViewById(R.id.container_nine);
        checkOutText = confirmView.findViewById(R.id.check_out_txt);
        roomTypeContainer = confirmView.findViewById(R.id.container_ten);
        roomTypeText = confirmView.findViewById(R.id.roomtype_txt);
        roomCountContainer = confirmView.findViewById(R.id.container_eleven);
        roomCountText = confirmView.findViewById(R.id.noof_room_txt);
        breakfastContainer = confirmView.findViewById(R.id.container_twelve);
        breakfastText = confirmView.findViewById(R.id.breakfast_txt);
        paymentMethodContainer = confirmView.findViewById(R.id.container_thirteen);
        paymentMethodText = confirmView.findViewById(R.id.paymentmethod_txt);
        roomConditionContainer = confirmView.findViewById(R.id.container_fourteen);
        roomConditionText = confirmView.findViewById(R.id.roomcondition_text);
        specialRequestContainer = confirmView.findViewById(R.id.container_fifteen);
        specialRequestText = confirmView.findViewById(R.id.specail_requset_txt);
        totalPriceContainer = confirmView.findViewById(R.id.container_sixteen);
        totalPriceText = confirmView.findViewById(R.id.totalprice_txt);

        // Full width and wrap-content height, so confirmBar grows to fit every visible row.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmBar.addView(confirmView, params);
    }

    public void setSenderResultModel(SenderResultModel model) {
        this.model = model;
    }

    /**
     * Returns a new list holding only the loading layout, whatever the tag.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> servers = new ArrayList<BaseServerInterface>();
        servers.add(loadingLayout);
        return servers;
    }

    /**
     * Positive and negative button texts are set only for EXCUTE dialogs. For other types,
     * confirmTitle and cancelTitle are ignored. isDoubleBtn is passed to setSpaceable.
     */
    private void showDialog(CtripDialogType dialogType, String key, String cancelTitle, String confirmTitle, String message, final String title, boolean cancelable, final boolean isDoubleBtn) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, key);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(confirmTitle).setNegativeText(cancelTitle);
        }
        builder.setDialogContext(message);
        builder.setDialogTitle(title).setBackable(cancelable).setSpaceable(isDoubleBtn);
        CtripDialogExchangeModel dialog = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialog, this, (CtripBaseActivityV2) getActivity());

    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Dialogs with any other tag leave the fragment open.
        if ("empty_error".equals(tag)) {
            dismissSelf();
        }
    }

    /**
     * The bitmap size comes from the view's measured size, so the view must already have been
     * measured. A width or height of zero makes Bitmap.createBitmap throw before anything is
     * written.
     */
    private void saveViewAsImage(View viewToSave) {
        if (viewToSave == null) {
            return;
        }
        //把 view 绘制到位图中。
        Bitmap bitmap = Bitmap.createBitmap(viewToSave.getMeasuredWidth(),
                viewToSave.getMeasuredHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha channel, so the canvas is first filled with a resource color.
        // Without that fill, areas the view leaves transparent would come out black.
        canvas.drawColor(getResources().getColor(2131558666));
        viewToSave.draw(canvas);
        canvas.save();
        saveBitmap(bitmap);
    }

    /**
     * The file path is the external storage root, then a fixed folder, then the order id from
     * orderInfoViewModel (not confirmationOrder), then a fixed suffix and ".jpg". For example,
     * order id 12345 gives "12345" plus the suffix plus ".jpg" in that folder. An existing file is
     * deleted and created again, so saving twice overwrites the image. The directory path is
     * returned whether or not the write succeeded.
     */
    private String saveBitmap(Bitmap bitmap) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        String directPath = Environment.getExternalStorageDirectory().getPath() + "/Ctrip/HotelConfirmImage/";
        String fileName = orderCache.orderInfoViewModel.orderID + "酒店确认单" + ".jpg";
        try {

            //创建文件对象
            File file = new File(directPath);
            //如果文件不存在，创建文件夹
            if (!file.exists()) {
                file.mkdirs();
            }
            File picfile = new File(directPath + fileName);
            //如果文件不存在，则创建文件
            if (!picfile.exists()) {
                picfile.createNewFile();
            } else {
                picfile.delete();
                picfile.createNewFile();
            }
            // The stream is closed in finally, so an exception thrown while compressing still
            // releases the file before the outer catch reports failure.
            OutputStream stream = new FileOutputStream(picfile);
            try {
                // JPEG quality 80 on the 0 to 100 scale.
                bitmap.compress(format, 80, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            Toast.makeText(getActivity(), getResources().getString(R.string.hotel_save_confirm_image), Toast.LENGTH_SHORT).show();
            // Reached only after a successful write, so the media scanner is told only about a
            // finished file.
            notifyMediaScanner(getActivity(), directPath + fileName);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, a pending post of messageSender is cancelled and a failure toast
            // is shown instead of the success toast.
            handler.removeCallbacks(messageSender);
            Toast.makeText(getActivity(), getResources().getString(R.string.hotel_oversea_save_image_fail), Toast.LENGTH_SHORT).show();
        }

        return directPath;
    }


    /**
     * 通知系统图库刷新
     *
     * @param path    所刷新的图片路径
     */
    private void notifyMediaScanner(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
        // Cancels any save request still queued, so a second save does not run after this one
        // completes.
        handler.removeCallbacks(messageSender);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Every message it receives saves confirmBar, whatever the message contains.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            saveViewAsImage(confirmBar);
        }
    };

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped before the id check, so one tap sends back at most one
        // key event.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.back) {
            CtripActionLogUtil.logCode("c_back");
            handleBackKey();
        }
    }

    /**
     * Sends an empty message for the handler to act on. Because this one instance is what gets
     * posted, removeCallbacks(messageSender) can cancel a post that has not run yet.
     */
    class MessageSender implements Runnable {
        @Override
        public void run() {
            Message message = new Message();
            handler.sendMessage(message);
        }

    }

    MessageSender messageSender = new MessageSender();
}
