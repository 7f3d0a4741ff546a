package ctrip.android.hotel.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;
import ctrip.business.server.HotelServer;
import ctrip.foundation.FoundationContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The module's requests, sent the way its senders send them, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelClientCommunicationUtilsTest {

    @Before
    public void setUp() {
        // what the application does at start
        FoundationContextHolder.context = RuntimeEnvironment.getApplication();
        SOTPClient.setServerStandIn(new HotelServer());
    }

    @After
    public void tearDown() {
        SOTPClient.setServerStandIn(null);
    }

    /** sends the request and waits for the message the sender gets back; what < 0 means it failed */
    private static Message send(CtripBusinessBean request) throws InterruptedException {
        final Message[] answer = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                answer[0] = Message.obtain(message);
            }
        };
        HotelClientCommunicationUtils.requestSOTPRequest(request, handler.obtainMessage(1), "test");
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    private static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    private static HotelListSearchV2Request listOf(int cityId, String sort) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        request.searchSetting.cityID = cityId;
        HotelCommonFilterData sortFilter = new HotelCommonFilterData();
        sortFilter.type = "17";
        sortFilter.value = sort;
        request.queryFilter.add(sortFilter);
        return request;
    }

    @Test
    public void hotelListHoldsTheCitysHotelsInThePriceOrderAsked() throws Exception {
        Message lowFirst = send(listOf(2, "3"));
        HotelListSearchV2Response response = (HotelListSearchV2Response) lowFirst.obj;
        assertEquals(1, lowFirst.what);
        assertEquals(6, response.hotelInfoList.size());
        long previous = 0;
        for (HotelInformation hotel : response.hotelInfoList) {
            assertEquals(2, hotel.hotelBasicInfo.cityID);
            long price = hotel.priceInfoList.get(0).priceBasicInfo.price.priceValue;
            assertTrue(price >= previous);
            previous = price;
        }
        HotelListSearchV2Response highFirst = (HotelListSearchV2Response) send(listOf(2, "4")).obj;
        assertEquals(response.hotelInfoList.get(5).hotelBasicInfo.hotelID, highFirst.hotelInfoList.get(0).hotelBasicInfo.hotelID);
    }

    @Test
    public void hotelListOfAnUnknownCityFails() throws Exception {
        HotelListSearchV2Response response = (HotelListSearchV2Response) send(listOf(9999, "3")).obj;
        assertNotEquals(0, response.result);
        assertTrue(response.hotelInfoList.isEmpty());
    }

    @Test
    public void roomListPricesTheAskedNightsAndRooms() throws Exception {
        DomesticHtlRoomlListSearchV2Request request = new DomesticHtlRoomlListSearchV2Request();
        request.hotelId = 1001;
        request.checkInDate = day(30);
        request.checkOutDate = day(32);
        request.quantity = 2;
        DomesticHtlRoomlListSearchV2Response response = (DomesticHtlRoomlListSearchV2Response) send(request).obj;
        assertEquals(1001, response.hotelID);
        assertEquals(6, response.roomDataList.size());

        request.hotelId = 4242;
        DomesticHtlRoomlListSearchV2Response unknown = (DomesticHtlRoomlListSearchV2Response) send(request).obj;
        assertTrue(unknown.result > 200);
    }

    @Test
    public void anOrderMadeIsFoundAgainByItsId() throws Exception {
        HotelOrderCreateRequest create = new HotelOrderCreateRequest();
        create.hotelID = 1001;
        create.roomInfo.roomID = 100111;
        create.roomInfo.checkInDate = day(30);
        create.roomInfo.checkOutDate = day(31);
        create.roomInfo.quantity = 1;
        create.roomInfo.passengerList = "Li Lei";
        create.contactInformation.mobilephone = "13800000000";
        HotelOrderCreateResponse created = (HotelOrderCreateResponse) send(create).obj;
        assertFalse(created.orderId.isEmpty());

        HotelOrderDetailSearchRequest detail = new HotelOrderDetailSearchRequest();
        detail.orderId = Long.parseLong(created.orderId);
        HotelOrderDetailSearchResponse found = (HotelOrderDetailSearchResponse) send(detail).obj;
        assertEquals(detail.orderId, found.orderID);
        assertFalse(found.hotelName.isEmpty());

        detail.orderId = 1L;
        assertTrue(((HotelOrderDetailSearchResponse) send(detail).obj).result > 200);
    }
}
