package ctrip.android.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.viewmodel.PersonModel;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** What the job tests share: the texts a screen shows, the screen an activity started, a sibling bundle that notes its jobs. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** a sibling bundle's bus object, which lives outside this module: it notes the jobs it gets */
    public static class RecordingBusObject extends BusObject {
        public final List<String> jobs = new ArrayList<>();
        public final List<Object[]> params = new ArrayList<>();

        public RecordingBusObject(String host) {
            super(host);
        }

        /** the parameters of each time the job was asked, in order */
        public List<Object[]> paramsOf(String job) {
            List<Object[]> asked = new ArrayList<>();
            for (int i = 0; i < jobs.size(); i++) {
                if (job.equals(jobs.get(i))) {
                    asked.add(params.get(i));
                }
            }
            return asked;
        }

        @Override
        public Object doDataJob(Context context, String actionName, Object... parameters) {
            jobs.add(actionName);
            params.add(parameters);
            return null;
        }

        @Override
        public void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener resultListener, Object... parameters) {
        }

        @Override
        public Object doURLJob(Context context, String url) {
            return null;
        }

        @Override
        public void doAsyncURLJob(Context context, String url, AsyncCallResultListener resultListener) {
        }
    }

    /** the shown texts of the screen, one a line, once its work has had time to show */
    public static String screenOf(Activity activity) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    /** the texts of the view and of the views in it that are shown */
    public static void collectTexts(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** puts the stay all screens share back as at a first start: one night from today */
    public static void resetStay() {
        HotelInquireMainCacheBean stay = new HotelInquireMainCacheBean();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar day = Calendar.getInstance();
        stay.checkInDate = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        stay.checkOutDate = format.format(day.getTime());
        HotelGlobalDateCache.getInstance().update(stay, "test");
    }

    public static Intent nextStarted(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** books the room for a night a month ahead through the order fill page's sender, and gives the order's id */
    public static long orderMade(Activity host, int hotelId, int roomId, String guest) throws InterruptedException {
        return orderMade(host, hotelId, roomId, guest, HotelPayTypeEnum.NULL);
    }

    /** the same, paid as given (FG at the hotel, else online), with a further room for each further guest */
    public static long orderMade(Activity host, int hotelId, int roomId, String guest, HotelPayTypeEnum payType, String... moreGuests) throws InterruptedException {
        HotelOrderCacheBean order = new HotelOrderCacheBean();
        order.payEType = payType;
        order.hotelID = hotelId;
        order.selectRoomModel.roomBasicInfo.roomID = roomId;
        order.roomPriceList.add(new HotelTinyPrice());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        order.checkInDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        order.checkOutDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
        order.roomQuantity = 1 + moreGuests.length;
        for (int i = 0; i < order.roomQuantity; i++) {
            PersonModel person = new PersonModel();
            person.nameFinal = i == 0 ? guest : moreGuests[i - 1];
            order.passengesNameList.add(person);
        }
        order.contactPhone = "13800000000";
        CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                HotelOrderSender.getInstance().sendMakeHotelOrder(order)).create(), null, host);
        for (int i = 0; i < 500 && (order.orderResultViewModel == null || order.orderResultViewModel.orderID == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return order.orderResultViewModel.orderID;
    }

    /** taps the shown text, a while after the last tap: a row of a list, or the nearest view that takes clicks */
    public static boolean tap(View view, String text) {
        // lets the app's guard against double taps pass this tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CheckDoubleClick.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tapShown(view, text);
    }

    private static boolean tapShown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> rows = (AdapterView<?>) row.getParent();
                    int position = rows.getPositionForView(row);
                    return rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
                }
                if (row.hasOnClickListeners()) {
                    return row.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapShown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
