/*
 * Drives the hotel bus jobs that another module calls for data. Each test calls a job by its path
 * through Bus and checks what comes back. Synchronous jobs return their answer directly.
 * Asynchronous ones answer through a listener, and asyncAnswer and pbService wait for it by idling
 * the main looper in 10 ms steps. Every test starts from a freshly set-up plain Activity as host,
 * and tearDown clears the signed-in member, the guest flag and the shared contact record so none
 * of them leak into the next test. The React Native tests call hotel/getCheckDate before reaching
 * the Hotel plugin through CRNPluginManager.
 */
package ctrip.android.hotel.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.db.histroyrecord.userrecord.HotelContactRecordUtil;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.login.FlagshipLoginStandIn;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Another module's data calls to the hotel bus object: its records and database, and the hybrid pages' bridges. */
@RunWith(RobolectricTestRunner.class)
public class BusDataJobsTest {

    /**
     * Context handed to every Bus call unless a test needs a screen of a particular type; it is
     * rebuilt before each test.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The login manager and the contact record are process-wide, so without this reset one
        // test's sign-in and contact would carry into the next test.
        CtripLoginManager.setUserModel(null);
        CtripLoginManager.setNonMemberLogin(false);
        HotelContactRecordUtil.getInstance().reset();
    }

    @Test
    public void contactRecordJobsReloadTheSavedContactOfWhoeverIsSignedIn() {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // Reloading the contact for M1001 before filling in its fields makes the contact saved
        // below belong to that member.
        Bus.callData(host, "hotel/reset_contact_record");
        HotelContactRecordUtil contact = HotelContactRecordUtil.getInstance();
        contact.contactName = "Li Lei";
        contact.contactMobile = "13800000000";
        contact.countryCode = "86";
        // Fixes this name, mobile and country code as the member's saved contact; the edit to
        // contactMobile comes after this point, so the clean job has something to discard.
        contact.save("");

        // an edit not saved is dropped
        contact.contactMobile = "13900000000";
        // clean_contact_record restores the last saved values, so the mobile returns to
        // 13800000000 and the unsaved 13900000000 is lost.
        Bus.callData(host, "hotel/clean_contact_record");
        assertEquals("13800000000", HotelContactRecordUtil.getInstance().contactMobile);
        assertEquals("Li Lei", HotelContactRecordUtil.getInstance().contactName);

        // a guest signs in: the member's contact is not theirs
        CtripLoginManager.setUserModel(null);
        // The member is cleared and the guest flag is set, so the reset job sees a non-member
        // sign-in and reloads a contact whose mobile is empty.
        CtripLoginManager.setNonMemberLogin(true);
        Bus.callData(host, "hotel/reset_contact_record");
        assertEquals("", HotelContactRecordUtil.getInstance().contactMobile);
    }

    @Test
    public void aContactSavedWhileTheRecordStoreIsEmptyComesBackAfterSigningInAgain() throws Exception {
        // Starts the hotel user_info entry as an empty JSON array, so the loop below can tell when
        // the background save has replaced it.
        CTStorage.getInstance().set("hotel", "user_info", "[]", -1L);
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Bus.callData(host, "hotel/reset_contact_record");
        HotelContactRecordUtil contact = HotelContactRecordUtil.getInstance();
        contact.contactName = "Li Lei";
        contact.contactMobile = "13800000000";
        contact.countryCode = "86";
        contact.save("");
        // Polls up to 40 times at 50 ms, about two seconds, and stops as soon as the stored value
        // is no longer the empty array; if the write never lands, the read-back assertion below
        // fails.
        for (int i = 0; i < 40 && "[]".equals(CTStorage.getInstance().get("hotel", "user_info", "")); i++) {
            Thread.sleep(50); // the record is written in the background
        }
        // another member signs in, then the first one again: their contact is read back from the store
        UserInfoViewModel other = new UserInfoViewModel();
        other.userID = "M2002";
        CtripLoginManager.setUserModel(other);
        // Switching to M2002 and resetting shows that contacts are per member: M2002 has none
        // saved, so the mobile is empty.
        Bus.callData(host, "hotel/reset_contact_record");
        assertEquals("", HotelContactRecordUtil.getInstance().contactMobile);
        CtripLoginManager.setUserModel(member);
        // Back as M1001, the reset must read the contact from the store, because the M2002 reset
        // replaced what was in memory.
        Bus.callData(host, "hotel/reset_contact_record");
        assertEquals("13800000000", HotelContactRecordUtil.getInstance().contactMobile);
    }

    @Test
    public void aDbJobAnswersACityForItsIdAndNullWithoutTheId() throws Exception {
        // a city, empty until the city data is synced (IncrementJobsTest reads a synced one)
        assertTrue(Bus.callData(host, "hotel/db/get_city_model_by_id", new JSONObject("{\"city_id\":2}")) instanceof HotelCity);
        // The job reads the id only under the key city_id; with cityId that key is absent and the
        // answer is null.
        assertNull(Bus.callData(host, "hotel/db/get_city_model_by_id", new JSONObject("{\"cityId\":2}")));
    }

    @Test
    public void redPacketShowsForANewCustomerAndNotOnceTheyHaveBooked() throws Exception {
        // The red packet job is called on a CtripBaseActivity rather than on the plain host.
        Activity screen = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        CtripLoginManager.setNonMemberLogin(true);
        // A guest with no orders gets the result code "" and 1, so the packet shows.
        assertEquals(Arrays.asList("", 1), asyncAnswer(screen, "hotel/red_bag_visiblity"));

        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // Records a booking for the signed-in member through JobTestSupport, so they are no longer
        // a new customer and the same job answers 0.
        JobTestSupport.orderMade(screen, 1001, 100111, "Li Lei");
        assertEquals(Arrays.asList("", 0), asyncAnswer(screen, "hotel/red_bag_visiblity"));
    }

    @Test
    public void timeZoneJobAnswersTheGapToBeijingTimeAtThePlace() throws Exception {
        // 首尔 and 东京 keep UTC+9, an hour ahead of Beijing time, which 上海 keeps
        assertEquals(Arrays.asList("", 3600), timeZoneAt("37.566535", "126.977969"));
        assertEquals(Arrays.asList("", 3600), timeZoneAt("35.681236", "139.767125"));
        // The gap is in seconds: Shanghai gives 0, and the UTC+9 places give 3600, one hour.
        assertEquals(Arrays.asList("", 0), timeZoneAt("31.228816", "121.475164"));
    }

    /** what the time zone job answers for the place, asked as once the while the app keeps its last answer is over */
    private List<Object> timeZoneAt(String latitude, String longitude) throws Exception {
        // Clears the cached answer first so each place is looked up afresh; otherwise the second
        // and third calls could get the first place's gap.
        HotelTimeZoneManager.INSTANCE.clearTimeZoneCache(false);
        // Latitude and longitude go as strings inside a single JSONObject parameter.
        return asyncAnswer(host, "hotel/get_time_zone", new JSONObject().put("latitude", latitude).put("longitude", longitude));
    }

    /** the result code and the first result of the asynchronous job, once it has answered */
    private static List<Object> asyncAnswer(Activity screen, String job, Object... parameters) throws InterruptedException {
        // The listener fills this with exactly two items, the code and results[0]; it stays empty
        // until the job answers.
        final List<Object> answer = new ArrayList<>();
        Bus.asyncCallData(screen, job, (code, results) -> answer.addAll(Arrays.asList(code, results[0])), parameters);
        // Waits at most 300 rounds of idling and sleeping 10 ms, about three seconds; if the job
        // never answers, an empty list comes back and the caller's equality check fails.
        for (int i = 0; i < 300 && answer.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }

    @Test
    public void anRnSmartRoomPageSwitchesTheAirPurifierAndReadsIt() {
        Bus.callData(host, "hotel/getCheckDate");
        // rnAnswer wraps the map under the key param; switching on answers on=true.
        assertEquals(Collections.singletonMap("on", true), rnAnswer("switchAirClean", Collections.<String, Object>singletonMap("on", true)));
        // Asked with an empty param, reading the air quality afterwards answers the state just
        // switched, on=true.
        assertEquals(Collections.singletonMap("on", true), rnAnswer("getAirQuality", Collections.emptyMap()));
    }

    @Test
    public void anRnFlagshipPageGetsItsGroupsSignIn() {
        Bus.callData(host, "hotel/getCheckDate");
        // Marks group G2 as signed in before the page asks; the finally block signs it out again
        // so the state does not reach other tests.
        FlagshipLoginStandIn.signIn("G2", true);
        try {
            Map<String, Object> signedIn = rnAnswer("flagshipLogin", flagship("G2"));
            assertEquals("G2", signedIn.get("groupid"));
            assertEquals(true, signedIn.get("isLogin"));
        } finally {
            FlagshipLoginStandIn.signIn("G2", false);
        }
    }

    /**
     * Builds the param a flagship page sends: the group id, the group's page address and signup 0.
     */
    private static Map<String, Object> flagship(String group) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupid", group);
        param.put("groupUrl", "https://m.example.com/flagship/" + group);
        param.put("signup", 0);
        return param;
    }

    /** what the hotel plugin's method answers a React Native page that calls it with the param */
    private Map<String, Object> rnAnswer(String method, Map<String, Object> param) {
        WritableNativeMap call = new WritableNativeMap();
        // The plain map is converted through a fastjson JSONObject into a React Native map, which
        // then sits under param in the call.
        call.putMap("param", ReactNativeJson.convertJsonToMap(new com.alibaba.fastjson.JSONObject(param)));
        // A single slot that the callback fills with its first argument.
        final Object[] answer = new Object[1];
        // callFunction must return true for the Hotel plugin's method; idling the main looper
        // afterwards lets a callback posted there run before the answer is read.
        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", method, call, args -> answer[0] = args[0]));
        shadowOf(Looper.getMainLooper()).idle();
        // If the callback never ran, answer[0] is null and toHashMap throws instead of returning
        // an empty map.
        return ((ReadableMap) answer[0]).toHashMap();
    }

    @Test
    public void anRnPageGetsTheStayThatTheBusGives() {
        // the first job creates the bundle, which registers the hotel RN plugin
        Map<?, ?> dates = (Map<?, ?>) Bus.callData(host, "hotel/getCheckDate");
        final Object[] answer = new Object[1];
        // No param is passed and, unlike rnAnswer, the looper is not idled, so this method must
        // answer synchronously for answer[0] to be set.
        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", "getCheckInOutDate", null, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = args[0];
            }
        }));
        Map<String, Object> stay = ((ReadableMap) answer[0]).toHashMap();
        // The plugin answers the same checkIn and checkOut that the bus job returned, so both
        // routes read one stay.
        assertEquals(dates.get("checkIn"), stay.get("checkIn"));
        assertEquals(dates.get("checkOut"), stay.get("checkOut"));
    }

    @Test
    public void anRnPagesProtobufRequestGetsTheServersAnswer() throws Exception {
        // Asks service 15101601 for the reviews of hotel 1001; code "1" marks success, and the
        // result is a string holding the review text.
        Object[] answer = pbService("CommentSearchRequest", "15101601", new JSONObject("{\"hotelId\":1001}"));
        assertEquals("1", answer[0]);
        // The result text doubles as the failure message, so a mismatch shows what came back.
        assertTrue(String.valueOf(answer[1]), String.valueOf(answer[1]).contains("房间干净整洁"));
    }

    @Test
    public void travellersPickedOnAnH5PageReachTheAppAndClosePicker() throws Exception {
        FragmentActivity picker = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5Fragment page = new H5Fragment();
        // commitNow attaches the H5 fragment at once, so the job receives a page that is already
        // in the activity.
        picker.getSupportFragmentManager().beginTransaction().add(page, "h5").commitNow();
        final String[] picked = new String[1];
        // Listens on the application's local broadcast manager for the passenger-picked action and
        // keeps its jsonData extra.
        LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                picked[0] = intent.getStringExtra("jsonData");
            }
        }, new IntentFilter("ctrip.android.action.PASSENGER_PICKED"));

        H5HotelBusinessJob job = (H5HotelBusinessJob) Bus.callData(picker, "hotel/hybridBusinessJob");
        // Business code 100803 carries the picked passengers; the broadcast and the picker's
        // finish are both checked after the looper runs queued work.
        job.doBusinessJob("100803", page, new JSONObject("{\"passengers\":[{\"name\":\"Li Lei\"}]}"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picked[0], picked[0].contains("Li Lei"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anRnBookingPagesOrderCreateMakesTheOrderAndRefusesOneWithoutAGuest() throws Exception {
        // Dates 30 and 31 days ahead, formatted as yyyyMMdd, give a one-night stay that is in the
        // future whatever day the test runs.
        String in = LocalDate.now().plusDays(30).format(DateTimeFormatter.BASIC_ISO_DATE);
        String out = LocalDate.now().plusDays(31).format(DateTimeFormatter.BASIC_ISO_DATE);
        // two rooms of 1005, one of 1201: each answered as made, with the new order's id, whose detail is that stay
        Object[][] orders = {{1005, 100521, 2, "李雷,韩梅梅", "上海静安寺青舍酒店"}, {1201, 120111, 1, "李雷", "杭州西湖云栖度假酒店"}};
        for (Object[] order : orders) {
            // Service 17000301 creates the order; its result is a JSON string carrying result and
            // orderId.
            Object[] made = pbService("OrderCreateRequest", "17000301", new JSONObject().put("hotelID", order[0])
                    .put("roomInfo", new JSONObject().put("roomID", order[1]).put("quantity", order[2]).put("passengerList", order[3])
                            .put("checkInDate", in).put("checkOutDate", out))
                    .put("contactInformation", new JSONObject().put("mobilephone", "13800000000")));
            assertEquals(String.valueOf(made[1]), "1", made[0]);
            JSONObject answer = new JSONObject((String) made[1]);
            assertTrue(answer.toString(), answer.getBoolean("result"));
            // orderId comes back as a string and is parsed to a long before the detail service
            // 17300301 is queried.
            Object[] detail = pbService("OrderDetailSearchRequest", "17300301", new JSONObject().put("orderId", Long.parseLong(answer.getString("orderId"))));
            JSONObject stay = new JSONObject((String) detail[1]);
            assertEquals(order[4], stay.getString("hotelName"));
            // order[2] is a boxed Integer, and getInt's int is boxed the same way, so the values
            // compare equal.
            assertEquals(order[2], stay.getInt("quantity"));
        }
        // no guest: refused
        Object[] refused = pbService("OrderCreateRequest", "17000301", new JSONObject().put("hotelID", 1201)
                .put("roomInfo", new JSONObject().put("roomID", 120111).put("quantity", 1).put("passengerList", "")
                        .put("checkInDate", in).put("checkOutDate", out))
                .put("contactInformation", new JSONObject().put("mobilephone", "13800000000")));
        // Leaving passengerList empty makes the create call answer code "0".
        assertEquals("0", refused[0]);
    }

    /** sends the request as an RN page does through hotel/send_pbservice, and gives the answer's code and result */
    private Object[] pbService(String request, String serviceCode, JSONObject args) throws InterruptedException {
        // Slot 0 holds the code and slot 1 holds results[0]; a null code means there is no answer
        // yet.
        final Object[] answer = new Object[2];
        // The cast gives the lambda a target type, because it is passed among the varargs
        // parameters of callData.
        Bus.callData(host, "hotel/send_pbservice", request, serviceCode, args,
                (BusObject.AsyncCallResultListener) (code, results) -> {
                    answer[0] = code;
                    answer[1] = results[0];
                });
        // The same wait as in asyncAnswer: up to 300 rounds of 10 ms while idling the main looper;
        // on timeout both slots are null.
        for (int i = 0; i < 300 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }
}
