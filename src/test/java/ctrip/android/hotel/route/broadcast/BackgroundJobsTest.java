package ctrip.android.hotel.route.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The module's background jobs: the location cookie and push messages. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private Activity host;
    /** the intents of the comment pages asked of the order bundle */
    private final List<Intent> commentPages = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // the order bundle, which shows the comment pages
        Bus.register(new BusObject("hotel_order") {
            @Override
            public Object doDataJob(Context context, String actionName, Object... params) {
                if ("hotel_order/comment/input_comment".equals(actionName)) {
                    commentPages.add((Intent) params[2]);
                }
                return null;
            }

            @Override
            public void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener resultListener, Object... params) {
            }

            @Override
            public Object doURLJob(Context context, String url) {
                return null;
            }

            @Override
            public void doAsyncURLJob(Context context, String url, AsyncCallResultListener resultListener) {
            }
        });
    }

    @After
    public void tearDown() {
        CtripLoginManager.setUserModel(null);
    }

    @Test
    public void aLocationFixIsKeptInTheUserPositionCookie() throws Exception {
        // the first job creates the bundle, which listens for the app's location fixes
        Bus.callData(host, "hotel/inquire_action");
        HotelCookieManager.getInstance().clear("htl-up");
        CTLocationManager.getInstance().startLocating(null);
        shadowOf(Looper.getMainLooper()).idle();

        CTCoordinate2D fix = CTLocationUtil.getCachedCoordinate();
        String cookie = HotelCookieManager.getInstance().getCookie("htl-up");
        JSONObject position = new JSONObject(new String(Base64.decode(cookie, Base64.DEFAULT), "UTF-8"));
        assertEquals(fix.latitude, position.getDouble("la"), 1e-9);
        assertEquals(fix.longitude, position.getDouble("ln"), 1e-9);
    }

    @Test
    public void aCommentPushOpensTheOrdersCommentPageOnceSignedIn() {
        Bus.callData(host, "hotel/push_message_receiver", "{\"hid\":1001,\"oid\":4001}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(commentPages.isEmpty());

        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M1001";
        CtripLoginManager.setUserModel(user);
        Bus.callData(host, "hotel/login_result_when_in_push_message");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, commentPages.size());
        String page = commentPages.get(0).getDataString();
        assertTrue(page, page.contains("orderId=4001") && page.contains("hotelId=1001"));
    }
}
