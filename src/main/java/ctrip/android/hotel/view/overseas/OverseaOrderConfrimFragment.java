/*
 * Shows an overseas hotel order's confirmation voucher and lets the user save it as a JPEG image.
 * onCreate takes the order cache from the view data, and onCreateView inflates the page and,
 * through initViews, adds a separately inflated voucher view into confirmBar. When the loading
 * layout's service call succeeds, fillOrderDetails copies the cache's confirmation fields into the
 * voucher rows; on failure an error dialog appears whose button closes the fragment. The save
 * button posts saveImageTask to the shared handler, any message to which draws confirmBar into a
 * bitmap and writes it to external storage, after which pending saves are removed.
 */
package ctrip.android.hotel.view.overseas;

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
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.overseashotel.viewmodel.ConfirmationOrdersViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class OverseaOrderConfrimFragment extends CtripServiceFragment implements View.OnClickListener, CtripSingleDialogFragmentCallBack {
    private View contentView;
    /**
     * Order cache taken from mViewData in onCreate; fillOrderDetails reads its confirmationOrder
     * and the file name uses its orderInfoViewModel.orderID, so it must be set before data arrives
     * or a save runs.
     */
    private HotelOrderDetailCacheBean orderCache;
    private CtripLoadingLayout loadingLayout;
    LinearLayout confirmBar;
    LayoutInflater inflater;
    Button saveButton;
    public LinearLayout voucherLayout;
    TextView hotelNoteText;
    RelativeLayout paymentRow;
    TextView paymentTitleText;
    RelativeLayout hotelNameRow;
    TextView hotelNameText;
    RelativeLayout confirmNoRow;
    TextView confirmNoText;
    RelativeLayout orderIdRow;
    TextView orderIdText;
    RelativeLayout phoneRow;
    TextView phoneText;
    RelativeLayout addressRow;
    TextView addressText;
    RelativeLayout guestNameRow;
    TextView guestNameText;
    RelativeLayout guestCountRow;
    TextView guestCountText;
    RelativeLayout checkInRow;
    TextView checkInText;
    RelativeLayout checkOutRow;
    TextView checkOutText;
    RelativeLayout roomTypeRow;
    TextView roomTypeText;
    RelativeLayout roomCountRow;
    TextView roomCountText;
    RelativeLayout breakfastRow;
    TextView breakfastText;
    RelativeLayout paymentMethodRow;
    TextView paymentMethodText;
    RelativeLayout roomConditionRow;
    TextView roomConditionText;
    RelativeLayout remarkRow;
    TextView remarkText;
    RelativeLayout priceRow;
    TextView priceText;

    /**
     * Starts as an empty instance but is replaced by orderCache.confirmationOrder in
     * fillOrderDetails, so it can become null after loading.
     */
    public ConfirmationOrdersViewModel confirmViewModel = new ConfirmationOrdersViewModel();
    /**
     * Receives the result of the service call tied to loadingLayout, which getServerInterfaces
     * exposes.
     */
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {

        public void businessSuccess(String tag, ResponseModel model, boolean isRetry) {
            fillOrderDetails();
        }

        public void businessFail(String tag, ResponseModel model, boolean isRetry) {
            HotelUtils.setLoadingLayoutError(model, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            // The dialog tag "empty_error" is what onSingleBtnClick checks to dismiss this
            // fragment once the user acknowledges the error.
            showConfirmDialog(CtripDialogType.SINGLE, "empty_error", "", getString(R.string.ok), model.getErrorInfo(), CtripBaseApplication.getInstance().getString(R.string.cancel), true, false);
        }

        public void businessCancel(String tag, ResponseModel model) {
        }
    };
    SaveImageTask saveImageTask = new SaveImageTask(this);
    /**
     * Built with the looper of the thread that creates the fragment, so captures run there. Every
     * message, whatever its what or content, captures confirmBar; the same handler also queues
     * saveImageTask and has it removed after each save attempt.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message message) {
            captureAndSave(confirmBar);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three steps below must happen before initViews, which reads the inflater field and
        // adds its voucher view to confirmBar.
        View view = inflater.inflate(R.layout.hotel_intel_order_confirm_layout, null);
        contentView = view;
        loadingLayout = (CtripLoadingLayout) contentView.findViewById(R.id.hotel_orderdetail_part_process_layout);
        loadingLayout.setCallBackListener(loadingCallback);
        this.inflater = inflater;
        confirmBar = (LinearLayout) view.findViewById(R.id.intelhotel_order_confirm_bar);
        initViews();
        return view;
    }

    /**
     * 后退键
     */
    private void pressBackKey() {
        // Only a CtripBaseActivityV2 host gets the synthetic back key; any other host makes this a
        // no-op.
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderCache = (HotelOrderDetailCacheBean) mViewData;
    }

    /**
     * Runs on a successful load. If the cache holds no confirmation order, no row is touched and
     * each keeps its layout-default visibility.
     */
    void fillOrderDetails() {
        confirmViewModel = orderCache.confirmationOrder;
        if (confirmViewModel != null) {
            // The note has no surrounding row, so only the text view itself is shown or hidden.
            bindRow(null, confirmViewModel.noteToHotel, hotelNoteText);
            bindRow(hotelNameRow, confirmViewModel.hotelName, hotelNameText);
            bindRow(confirmNoRow, confirmViewModel.confirmNo, confirmNoText);
            // A non-positive order ID skips the call entirely, leaving the row as the layout
            // defines it rather than hiding it; the room count below works the same way.
            if (confirmViewModel.orderID > 0) {
                bindRow(orderIdRow, String.valueOf(confirmViewModel.orderID), orderIdText);
            }
            bindRow(phoneRow, confirmViewModel.hotelTelephone, phoneText);
            bindRow(addressRow, confirmViewModel.address, addressText);
            bindRow(guestNameRow, confirmViewModel.passengers, guestNameText);
            bindRow(guestCountRow, confirmViewModel.passengerNum, guestCountText);
            bindRow(checkInRow, confirmViewModel.checkIn, checkInText);
            bindRow(checkOutRow, confirmViewModel.checkOut, checkOutText);
            bindRow(roomTypeRow, confirmViewModel.roomName, roomTypeText);
            if (confirmViewModel.quantity > 0) {
                bindRow(roomCountRow, String.valueOf(confirmViewModel.quantity), roomCountText);
            }
            bindRow(breakfastRow, confirmViewModel.breakFast, breakfastText);
            bindRow(paymentMethodRow, confirmViewModel.payTypeInfo, paymentMethodText);
            bindRow(roomConditionRow, confirmViewModel.roomCondition, roomConditionText);
            bindRow(remarkRow, confirmViewModel.remark, remarkText);
            bindRow(priceRow, confirmViewModel.priceInfo, priceText);
        }
    }

    /**
     * Shows a row only when data is non-empty. With a row, empty or null data hides the whole row
     * and leaves the text untouched, while non-empty data shows both and sets the text; for
     * example, passengers "" hides guestNameRow. With no row, the text view alone is hidden or
     * shown.
     */
    void bindRow(RelativeLayout viewRow, String data, TextView viewText) {
        if (viewRow != null) {
            if (StringUtil.emptyOrNull(data)) {
                viewRow.setVisibility(View.GONE);
            } else {
                viewRow.setVisibility(View.VISIBLE);
                if (viewText != null) {
                    viewText.setVisibility(View.VISIBLE);
                    viewText.setText(data);
                }
            }
        } else {
            if (StringUtil.emptyOrNull(data)) {
                if (viewText != null) {
                    viewText.setVisibility(View.GONE);
                }
            } else {
                if (viewText != null) {
                    viewText.setVisibility(View.VISIBLE);
                    viewText.setText(data);
                }
            }
        }
    }

    /**
     * Inflates the voucher as a separate view, finds its rows in that view, and appends it to
     * confirmBar, so a capture of confirmBar includes the voucher. The save button, by contrast,
     * is found in contentView.
     */
    void initViews() {
        View view = inflater.inflate(R.layout.hotel_intel_order_voucherzq_layout, null);
        saveButton = (Button) contentView.findViewById(R.id.saveorder_btn);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_save_to_phone");
                // The capture is queued rather than run inline, so it happens after the current
                // click returns.
                handler.post(saveImageTask);
            }
        });
        voucherLayout = (LinearLayout) view.findViewById(R.id.order_voucher);
        hotelNoteText = (TextView) view.findViewById(R.id.notel_tohotel);
        paymentRow = (RelativeLayout) view.findViewById(R.id.payment_container);
        paymentTitleText = (TextView) view.findViewById(R.id.confirm_payment_title);
        hotelNameRow = (RelativeLayout) view.findViewById(R.id.container_one);
        hotelNameText = (TextView) view.findViewById(R.id.hotel_nametxt);
        confirmNoRow = (RelativeLayout) view.findViewById(R.id.container_two);
        confirmNoText = (TextView) view.findViewById(R.id.hotel_confirmation_no);
        orderIdRow = (RelativeLayout) view.findViewById(R.id.container_three);
        orderIdText = (TextView) view.findViewById(R.id.order_id_text);
        phoneRow = (RelativeLayout) view.findViewById(R.id.container_four);
        phoneText = (TextView) view.findViewById(R.id.teleph_text);
        addressRow = (RelativeLayout) view.findViewById(R.id.container_five);
        addressText = (TextView) view.findViewById(R.id.address_text);
        guestNameRow = (RelativeLayout) view.findViewById(R.id.container_six);
        guestNameText = (TextView) view.findViewById(R.id.guest_name);
        guestCountRow = (RelativeLayout) view.findViewById(R.id.container_seven);
        guestCountText = (TextView) view.findViewById(R.id.num_of_guest);
        checkInRow = (RelativeLayout) view.findViewById(R.id.container_eight);
        checkInText = (TextView) view.findViewById(R.id.check_in_txt);
        checkOutRow = (RelativeLayout) view.findViewById(R.id.container_nine);
        checkOutText = (TextView) view.findViewById(R.id.check_out_txt);
        roomTypeRow = (RelativeLayout) view.findViewById(R.id.container_ten);
        roomTypeText = (TextView) view.findViewById(R.id.roomtype_txt);
        roomCountRow = (RelativeLayout) view.findViewById(R.id.container_eleven);
        roomCountText = (TextView) view.findViewById(R.id.noof_room_txt);
        breakfastRow = (RelativeLayout) view.findViewById(R.id.container_twelve);
        breakfastText = (TextView) view.findViewById(R.id.breakfast_txt);
        paymentMethodRow = (RelativeLayout) view.findViewById(R.id.container_thirteen);
        paymentMethodText = (TextView) view.findViewById(R.id.paymentmethod_txt);
        roomConditionRow = (RelativeLayout) view.findViewById(R.id.container_fourteen);
        roomConditionText = (TextView) view.findViewById(R.id.roomcondition_text);
        remarkRow = (RelativeLayout) view.findViewById(R.id.container_fifteen);
        remarkText = (TextView) view.findViewById(R.id.specail_requset_txt);
        priceRow = (RelativeLayout) view.findViewById(R.id.container_sixteen);
        priceText = (TextView) view.findViewById(R.id.totalprice_txt);
        //添加视图
        LinearLayout.LayoutParams voucherParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmBar.addView(view, voucherParams);
    }

    /**
     * Uses the view's measured size, so the view must already have been laid out;
     * Bitmap.createBitmap throws if either size is 0. RGB_565 has no alpha, so the canvas is
     * painted with the c_ffffff color first and any area the view leaves transparent comes out
     * that color.
     */
    private void captureAndSave(View view) {
        if (view != null) {
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(getResources().getColor(R.color.c_ffffff));
            view.draw(canvas);
            canvas.save();
            saveBitmapToFile(bitmap);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to a fixed folder under external storage, naming the
     * file after the order ID plus a fixed suffix. For example, order 12345 gives
     * "12345酒店确认单.jpg". The folder path is returned whether or not the write succeeded.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        String folderPath;

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        folderPath = Environment.getExternalStorageDirectory().getPath() + "/TravelApp/HotelConfirmImage/";

        String file_name = orderCache.orderInfoViewModel.orderID + "酒店确认单" + ".jpg";
        try {
            File dirpath = new File(folderPath);
            // Creates any missing parent folders; without this, creating the file would fail on
            // first use.
            if (!dirpath.exists())
                dirpath.mkdirs();
            File file = new File(folderPath + file_name);

            // An existing file for the same order is deleted and recreated, so saving again
            // overwrites the earlier image.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }

            OutputStream stream = new FileOutputStream(file);
            // Closing in finally releases the stream even if compress or flush throws; the outer
            // catch then reports the failure.
            try {
                bitmap.compress(format, 80, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            Toast.makeText(getActivity(), getResources().getString(R.string.hotel_save_confirm_image), Toast.LENGTH_SHORT).show();
            notifyMediaScanner(getActivity(), folderPath + file_name);
        } catch (Exception e) {
            e.printStackTrace();
            handler.removeCallbacks(saveImageTask);
            Toast.makeText(getActivity(), getResources().getString(R.string.hotel_oversea_save_image_fail), Toast.LENGTH_SHORT).show();
        }
        return folderPath;
    }

    /**
     * Broadcasts a media-scan request for the new file so media apps can list it, then removes any
     * save task still queued on the handler.
     */
    private void notifyMediaScanner(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
        handler.removeCallbacks(saveImageTask);
    }

    /**
     * Ignores rapid repeat clicks. Only the top bar's back view is handled: it logs "c_back" and
     * replays a back key through the host activity.
     */
    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.top_view_back: {
                CtripActionLogUtil.logCode("c_back");
                pressBackKey();
                break;
            }
        }
    }

    /**
     * Returns a one-element list holding loadingLayout, whose callback is loadingCallback.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String type) {
        ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
        list.add(loadingLayout);
        return list;
    }

    /**
     * Only the EXCUTE type gets button texts, so for SINGLE dialogs OkString and cancelString are
     * ignored. The argument named titleString becomes the dialog context and contentString becomes
     * the title, so the error-path caller ends up with the error info as context and the cancel
     * string as title. The host activity must be a CtripBaseActivityV2 because of the cast below.
     */
    final void showConfirmDialog(CtripDialogType dialogType, String dialogTag, String cancelString, String OkString, String titleString, String contentString, boolean cancelable, boolean canceledOnTouchOutside) {
        // 单/双按钮对话框
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(OkString).setNegativeText(cancelString);
        }
        builder.setDialogContext(titleString);
        builder.setDialogTitle(contentString).setBackable(cancelable).setSpaceable(canceledOnTouchOutside);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Only the error dialog's tag closes the fragment; taps on dialogs with other tags do nothing.
     */
    public void onSingleBtnClick(String tag) {
        if ("empty_error".equals(tag)) {
            dismissSelf();
        }
    }

}
