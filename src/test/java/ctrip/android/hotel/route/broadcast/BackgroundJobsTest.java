/*
 * Robolectric tests of hotel jobs that run with no page of their own: keeping a location fix in a
 * cookie, holding a comment push until the user signs in, and turning push broadcasts into a
 * notification or a relayed broadcast. Each test builds a bare host activity and registers a
 * recording bus object under the order bundle's name, so calls the hotel code makes to that bundle
 * are kept for assertions.
 */
package ctrip.android.hotel.route.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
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
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The module's background jobs: the location cookie and push messages. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private Activity host;
    /** the order bundle, which shows the comment pages */
    private final RecordingBusObject orderBundle = new RecordingBusObject("hotel_order");

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // JUnit makes a new test instance, and so a new recorder, for each test, so paramsOf sees
        // only the calls made during that test.
        Bus.register(orderBundle);
    }

    @After
    public void tearDown() {
        // The comment-push test signs a user in; clearing it keeps later tests signed out.
        CtripLoginManager.setUserModel(null);
    }

    @Test
    public void aLocationFixIsKeptInTheUserPositionCookie() throws Exception {
        // the first job creates the bundle, which listens for the app's location fixes
        Bus.callData(host, "hotel/inquire_action");
        // The cookie is cleared first, so the value read below can only have been written after
        // this fix.
        HotelCookieManager.getInstance().clear("htl-up");
        CTLocationManager.getInstance().startLocating(null);
        shadowOf(Looper.getMainLooper()).idle();

        // The cookie holds Base64 of a UTF-8 JSON object whose la and ln must equal the cached
        // fix's latitude and longitude within 1e-9.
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
        // While signed out, the push opens nothing: no call to the comment input reached the order
        // bundle.
        assertTrue(orderBundle.paramsOf("hotel_order/comment/input_comment").isEmpty());

        UserInfoViewModel user = new UserInfoViewModel();
        user.userID = "M1001";
        CtripLoginManager.setUserModel(user);
        // Setting the user is not enough by itself; the login-result job is what goes on with the
        // held push.
        Bus.callData(host, "hotel/login_result_when_in_push_message");
        shadowOf(Looper.getMainLooper()).idle();
        List<Object[]> commentPages = orderBundle.paramsOf("hotel_order/comment/input_comment");
        // Exactly one call, whose third argument is the Intent carrying the comment page's URI
        // with the push's oid and hid.
        assertEquals(1, commentPages.size());
        String page = ((Intent) commentPages.get(0)[2]).getDataString();
        assertTrue(page, page.contains("orderId=4001") && page.contains("hotelId=1001"));
    }

    @Test
    public void pushesReachTheirReceiversThroughTheManifest() {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast reaches the receiver the manifest declares for this action, with the
        // message body as an extra.
        app.sendBroadcast(new Intent("ctrip.business.push.receiver.1.128").putExtra("PARAM_PUSH_MSG_BODY", "您的订单已确认"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        for (Notification message : shown) {
            // it opens the app's home screen, the launcher's, with its message
            Intent opened = shadowOf(message.contentIntent).getSavedIntent();
            assertEquals(message.extras.getString(Notification.EXTRA_TEXT), opened.getStringExtra("message"));
            assertEquals(HotelInquireActivity.class.getName(), opened.getComponent().getClassName());
            String home = JobTestSupport.screenOf(Robolectric.buildActivity(HotelInquireActivity.class, opened).setup().get());
            assertTrue(home, home.contains("查询"));
        }

        // The unread-count push is relayed as a new broadcast; the last recorded broadcast is
        // taken, and the default of 0 makes a missing count fail.
        app.sendBroadcast(new Intent("ctrip.business.push.receiver.1.16").putExtra("UnreadCount", 2));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent relayed = sent.get(sent.size() - 1);
        assertEquals("HOTEL_ORDER_TAG", relayed.getAction());
        assertEquals(2, relayed.getIntExtra("message_count", 0));
    }
}
