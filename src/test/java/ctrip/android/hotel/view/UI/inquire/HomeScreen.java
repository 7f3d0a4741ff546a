package ctrip.android.hotel.view.UI.inquire;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.increment.HotelIncrementConfig;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.search.CtripSearchIntentionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The hotel home as the tests of its jobs use it: opened by its URL, tapped, and its pickers' answers handed back. */
public final class HomeScreen {

    final Activity host;
    final ActivityController<HotelInquireActivity> controller;
    final HotelInquireActivity home;

    /** the home that the URL opens from another module's screen, with the location permission granted */
    HomeScreen(String url) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HotelUrlHandler.handleURLSchema(host, Uri.parse(url)));
        idle();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(HotelInquireActivity.class.getName(), opened.getComponent().getClassName());
        controller = Robolectric.buildActivity(HotelInquireActivity.class, opened).setup();
        home = controller.get();
        idle();
    }

    /**
     * What the app keeps beyond a test, put back as at a first start: one night from today, no
     * search intention of an earlier test kept, and no position located yet (the location stand-in
     * keeps its last fix). The city caches keep the bundled cities that each start loads.
     */
    public static void resetKeptState() throws Exception {
        JobTestSupport.resetStay();
        Field intentions = CtripSearchIntentionManager.class.getDeclaredField("intentions");
        intentions.setAccessible(true);
        ((List<?>) intentions.get(null)).clear();
        // the record of the packages held, filled by the sync a route starts: back to none
        // synchronised, as at a first start
        HotelSharedPreferenceUtils.getInstance().delStringValue(HotelIncrementConfig.HOTEL_INCREMENT_SP + HotelIncrementConfig.HOTEL_INCREMENT_KEY_CITY);
        HotelSharedPreferenceUtils.getInstance().delStringValue(HotelIncrementConfig.HOTEL_INCREMENT_SP + HotelIncrementConfig.HOTEL_INCREMENT_KEY_OVERSEA_CITY);
        Method forget = CTLocationUtil.class.getDeclaredMethod("cacheCoordinate", CTCoordinate2D.class);
        forget.setAccessible(true);
        forget.invoke(null, (Object) null);
    }


    /** the search state the home shares with the list */
    static HotelInquireMainCacheBean searchState() {
        return (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
    }

    /** touches the shown text as a finger does; the screen it opens, once the server's answers it waits for are in */
    Intent touch(String text) throws InterruptedException {
        JobTestSupport.touch(home, text);
        return nextStarted(home);
    }

    /**
     * waits for the new-customer coupon layer that the label answer of the home (or of the list)
     * brings, and closes it by its 关闭 as a finger does; false when the screen shows none
     */
    public static boolean closeCouponLayer(FragmentActivity home) throws InterruptedException {
        awaitLabels(home, null);
        String tag = HotelNewClientCouponFragment.class.getSimpleName();
        for (int i = 0; i < 100 && home.getSupportFragmentManager().findFragmentByTag(tag) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        if (home.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            return false;
        }
        JobTestSupport.touch(home, "关闭");
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(tag));
        return true;
    }

    /** starts the picker the home asked for, the home going to the background */
    Activity start(Intent intent) throws Exception {
        controller.pause();
        Activity picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return picker;
    }

    /** hands the finished picker's result back to the home, which then shows again */
    void returnResult(Intent request, Activity picker) throws InterruptedException {
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        showAgain();
    }

    /**
     * the home shown again, once the labels, entrances and promotions it asks the server for as it
     * shows are in: an answer landing during a touch redraws the form, and the touch is lost
     */
    void showAgain() throws InterruptedException {
        Object labels = home.findViewById(R.id.iv_coupon).getTag();
        controller.resume();
        awaitLabels(home, labels);
        JobTestSupport.screenOf(home);
    }

    /**
     * waits until the title's red packet holds another label answer than the one given; the
     * new-customer coupon layer comes with that answer (the list has no such title)
     */
    private static void awaitLabels(Activity home, Object labels) throws InterruptedException {
        View redPacket = home.findViewById(R.id.iv_coupon);
        for (int i = 0; i < 1000 && redPacket != null && redPacket.getTag() == labels; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** the shown texts of the screen, one a line */
    static String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    /** types the text into the page's input box and waits for the server's answer to be shown */
    static void type(View page, String text) throws InterruptedException {
        findEdit(page).setText(text);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            HomeScreen.idle();
        }
    }

    static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
