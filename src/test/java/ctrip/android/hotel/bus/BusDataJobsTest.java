package ctrip.android.hotel.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.db.histroyrecord.userrecord.HotelContactRecordUtil;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Another module's data calls to the hotel bus object: its records and database, and the hybrid pages' bridges. */
@RunWith(RobolectricTestRunner.class)
public class BusDataJobsTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        CtripLoginManager.setUserModel(null);
        CtripLoginManager.setNonMemberLogin(false);
        HotelContactRecordUtil.getInstance().reset();
    }

    @Test
    public void contactRecordJobsReloadTheSavedContactOfWhoeverIsSignedIn() {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Bus.callData(host, "hotel/reset_contact_record");
        HotelContactRecordUtil contact = HotelContactRecordUtil.getInstance();
        contact.contactName = "Li Lei";
        contact.contactMobile = "13800000000";
        contact.countryCode = "86";
        contact.save("");

        // an edit not saved is dropped
        contact.contactMobile = "13900000000";
        Bus.callData(host, "hotel/clean_contact_record");
        assertEquals("13800000000", HotelContactRecordUtil.getInstance().contactMobile);
        assertEquals("Li Lei", HotelContactRecordUtil.getInstance().contactName);

        // a guest signs in: the member's contact is not theirs
        CtripLoginManager.setUserModel(null);
        CtripLoginManager.setNonMemberLogin(true);
        Bus.callData(host, "hotel/reset_contact_record");
        assertEquals("", HotelContactRecordUtil.getInstance().contactMobile);
    }

    @Test
    public void aDbJobMissingItsKeyAnswersNull() throws Exception {
        assertNull(Bus.callData(host, "hotel/db/get_city_model_by_id", new JSONObject("{\"cityId\":2}")));
    }

    @Test
    public void anRnPageGetsTheStayThatTheBusGives() {
        // the first job creates the bundle, which registers the hotel RN plugin
        Map<?, ?> dates = (Map<?, ?>) Bus.callData(host, "hotel/getCheckDate");
        final Object[] answer = new Object[1];
        assertTrue(CRNPluginManager.get().callFunction(host, "Hotel", "getCheckInOutDate", null, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = args[0];
            }
        }));
        Map<String, Object> stay = ((ReadableMap) answer[0]).toHashMap();
        assertEquals(dates.get("checkIn"), stay.get("checkIn"));
        assertEquals(dates.get("checkOut"), stay.get("checkOut"));
    }
}
