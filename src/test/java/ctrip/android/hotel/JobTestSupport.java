package ctrip.android.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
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

import org.junit.Assert;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

    /** taps the shown text as a finger does: {@link #touch(Activity, String, int)} of its first place */
    public static void touch(Activity activity, String text) {
        touch(activity, text, 0);
    }

    /**
     * taps the n-th place the text is shown, as a finger does, a while after the last tap: the
     * window the finger reaches is the activity's top one (a dialog or pop-up over its screen) that
     * shows the text, unless a window above it takes every touch; the text is swiped on screen
     * where it lies off it (or in rows not yet laid out), then touched at the centre of what is
     * seen of it. Fails when the text is nowhere on screen with a size.
     */
    public static void touch(Activity activity, String text, int n) {
        afterLastTap();
        View window = null;
        View target = null;
        for (View root : windowsOf(activity)) {
            target = shownText(root, text, n);
            if (target != null) {
                window = root;
                break;
            }
            if (takesEveryTouch(root)) {
                window = root;
                break;
            }
        }
        if (window == null) {
            List<View> windows = windowsOf(activity);
            window = windows.isEmpty() ? activity.getWindow().getDecorView() : windows.get(0);
            // a pop-up that can't scroll (a tip) leaves the swipe to the first window under it that can
            for (View root : windows) {
                if (longestScroller(root) != null) {
                    window = root;
                    break;
                }
            }
        }
        for (int swipes = 0; swipes < 30 && !wholeOnScreen(target); swipes++) {
            View scroller = target != null ? scrollerOf(target) : longestScroller(window);
            if (scroller == null || !swipeToward(window, scroller, target)) {
                break;
            }
            target = shownText(window, text, n);
        }
        Rect seen = new Rect();
        if (target == null || !target.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            Assert.fail("\"" + text + "\" (" + n + ") is not on screen with a size; the screen shows " + texts);
        }
        press(window, seen.exactCenterX(), seen.exactCenterY());
    }

    /** taps a control with no words of its own (a picture) at the centre of what is seen of it */
    public static void touch(View control) {
        afterLastTap();
        View window = control.getRootView();
        for (int swipes = 0; swipes < 30 && !wholeOnScreen(control); swipes++) {
            View scroller = scrollerOf(control);
            if (scroller == null || !swipeToward(window, scroller, control)) {
                break;
            }
        }
        Rect seen = new Rect();
        Assert.assertTrue(control + " is not on screen with a size", control.isShown() && control.getGlobalVisibleRect(seen) && !seen.isEmpty());
        press(window, seen.exactCenterX(), seen.exactCenterY());
    }

    /** types into the input box a user sees: taps it as a finger does, then the text goes in */
    public static void type(EditText edit, String text) {
        touch(edit);
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** draws the activity's windows (its screen, then its dialogs and pop-ups) into PNGs in the folder that -Dhotel.shots names, when it names one */
    public static void shot(Activity activity, String name) {
        String folder = System.getProperty("hotel.shots");
        if (folder == null) {
            return;
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = windowsOf(activity);
        Collections.reverse(windows);
        for (int i = 0; i < windows.size(); i++) {
            View root = windows.get(i);
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            new File(folder).mkdirs();
            try (OutputStream out = new FileOutputStream(new File(folder, name + (i == 0 ? "" : "-" + i) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** whether the view, drawn as the screen draws it, shows at its middle the plain picture of the picture host's photos (0xE8F0E0), not a blank */
    public static boolean showsHostPicture(View view) {
        int seen = drawnCentre(view);
        return Math.abs(((seen >> 16) & 0xFF) - 0xE8) + Math.abs(((seen >> 8) & 0xFF) - 0xF0) + Math.abs((seen & 0xFF) - 0xE0) < 12;
    }

    /** the colour at the middle of the view, drawn as the screen draws it */
    public static int drawnCentre(View view) {
        return drawnAt(view, view.getWidth() / 2, view.getHeight() / 2);
    }

    /** the colour at x, y of the view, drawn as the screen draws it */
    public static int drawnAt(View view, int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(x, y);
    }

    /** lets the app's guard against double taps pass the next tap; a finger's tap needs the layout of real text, drawn natively */
    private static void afterLastTap() {
        Assert.assertEquals("a finger's tap needs @GraphicsMode(NATIVE)", GraphicsMode.Mode.NATIVE, ConfigurationRegistry.get(GraphicsMode.Mode.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CheckDoubleClick.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** the windows of the activity, the top one first: its screen's, its dialogs' and the pop-ups over them */
    public static List<View> windowsOf(Activity activity) {
        List<android.os.IBinder> tokens = new ArrayList<>();
        tokens.add(activity.getWindow().getAttributes().token);
        tokens.add(activity.getWindow().getDecorView().getWindowToken());
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams && tokens.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)
                    || root == activity.getWindow().getDecorView()) {
                windows.add(root);
                tokens.add(root.getWindowToken());
            }
        }
        windows.sort((a, b) -> Integer.compare(typeOf(a), typeOf(b)));
        Collections.reverse(windows);
        windows.removeIf(root -> !root.isShown() || (flagsOf(root) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        return windows;
    }

    private static int typeOf(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
    }

    private static int flagsOf(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
    }

    /** a window that keeps every touch from the windows under it: a dialog's, a focusable pop-up's (touch modal) */
    private static boolean takesEveryTouch(View root) {
        return typeOf(root) != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                && (flagsOf(root) & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
    }

    /** the n-th shown text view with the text, in the order drawn */
    private static TextView shownText(View root, String text, int n) {
        List<TextView> found = new ArrayList<>();
        collectShownText(root, text, found);
        return found.size() > n ? found.get(n) : null;
    }

    private static void collectShownText(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static boolean wholeOnScreen(View view) {
        Rect seen = new Rect();
        return view != null && view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** the nearest container around the view that a swipe scrolls */
    private static View scrollerOf(View view) {
        for (View parent = view; parent.getParent() instanceof View; ) {
            parent = (View) parent.getParent();
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) {
                return parent;
            }
        }
        return null;
    }

    /** the tallest shown container of the window that can scroll on down */
    private static View longestScroller(View view) {
        View longest = null;
        if (view.isShown() && view.canScrollVertically(1)) {
            longest = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = longestScroller(((ViewGroup) view).getChildAt(i));
                if (inner != null && (longest == null || inner.getHeight() > longest.getHeight())) {
                    longest = inner;
                }
            }
        }
        return longest;
    }

    /**
     * one slow swipe over the container that moves the target toward its middle (on down where no
     * target is laid out yet), the finger held still before it lifts so that nothing flings;
     * false when the container can't move that way
     */
    private static boolean swipeToward(View window, View scroller, View target) {
        Rect box = new Rect();
        if (!scroller.getGlobalVisibleRect(box) || box.isEmpty()) {
            return false;
        }
        float dx = 0;
        float dy = 0;
        if (target == null) {
            dy = -box.height() / 2f;
        } else {
            int[] at = new int[2];
            int[] rootAt = new int[2];
            target.getLocationInWindow(at);
            window.getLocationInWindow(rootAt);
            float centreX = at[0] - rootAt[0] + target.getWidth() / 2f;
            float centreY = at[1] - rootAt[1] + target.getHeight() / 2f;
            if (target.getHeight() > 0 && (centreY < box.top || centreY > box.bottom || target.getHeight() <= box.height())) {
                dy = Math.max(-box.height() / 2f, Math.min(box.height() / 2f, box.exactCenterY() - centreY));
            }
            if (target.getWidth() > 0 && (centreX < box.left || centreX > box.right || target.getWidth() <= box.width())) {
                dx = Math.max(-box.width() / 2f, Math.min(box.width() / 2f, box.exactCenterX() - centreX));
            }
            if (!scroller.canScrollVertically(dy < 0 ? 1 : -1)) {
                dy = 0;
            }
            if (!scroller.canScrollHorizontally(dx < 0 ? 1 : -1)) {
                dx = 0;
            }
        }
        if (Math.abs(dx) < 1 && Math.abs(dy) < 1) {
            return false;
        }
        int slop = ViewConfiguration.get(scroller.getContext()).getScaledTouchSlop();
        dx += Math.signum(dx) * slop;
        dy += Math.signum(dy) * slop;
        float x = box.exactCenterX() - dx / 2;
        float y = box.exactCenterY() - dy / 2;
        long down = SystemClock.uptimeMillis();
        dispatch(window, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            dispatch(window, down, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
        }
        for (int still = 0; still < 3; still++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            dispatch(window, down, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        }
        dispatch(window, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    /** a finger down and up at the point of the window */
    private static void press(View window, float x, float y) {
        long down = SystemClock.uptimeMillis();
        dispatch(window, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        dispatch(window, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawFrames(window);
    }

    /** draws the window a few frames, as a screen does, so that what moves as it is drawn (a pager's scroll to the tapped tab) comes to rest */
    private static void drawFrames(View window) {
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            window.draw(new android.graphics.Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        frame.recycle();
    }

    private static void dispatch(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }
}
