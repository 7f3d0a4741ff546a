package ctrip.android.hotel.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.order.HotelOrderBusObject;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Booking from an H5 page: the page's saved-traveller jobs, answered through the hotel bus. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @After
    public void tearDown() {
        Bus.register(new HotelOrderBusObject("hotel_order"));
    }

    @Test
    public void savedTravellersArePickedInTheOrderModuleAndGoBackToThePage() throws Exception {
        final List<Object[]> orderCalls = new ArrayList<>();
        // the order module, which shows the saved travellers
        Bus.register(new HotelOrderBusObject("hotel_order") {
            @Override
            public Object doDataJob(Context context, String jobname, Object... parameters) {
                orderCalls.add(new Object[]{jobname, parameters[1], parameters[2]});
                return null;
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        H5Fragment page = new H5Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "h5").commitNow();
        H5BusinessJob job = (H5BusinessJob) Bus.callData(activity, "hotel/hybridBusinessJob");

        job.doBusinessJob("100801", page,
                new JSONObject("{\"hotelDataType\":1,\"isSpecialRegion\":0,\"maxNum\":2,\"passengers\":[{\"infoID\":7}]}"), null);
        assertEquals(1, orderCalls.size());
        assertEquals("hotel_order/jump_to_order_passengers", orderCalls.get(0)[0]);
        assertEquals(6, orderCalls.get(0)[1]);
        Intent pick = (Intent) orderCalls.get(0)[2];
        assertEquals(2, pick.getIntExtra("limitNum", 0));
        assertEquals("[{\"infoID\":7}]", pick.getStringExtra("passengers"));

        // the order module hands back the travellers picked; the page asks for them
        CtripPassengerModel picked = new CtripPassengerModel();
        picked.inforID = 8;
        picked.nameCN = "李雷";
        ArrayList<CtripPassengerModel> pickedList = new ArrayList<>();
        pickedList.add(picked);
        H5HotelBusinessJob.getInstance().setSelectPassengerList(pickedList);
        final JSONObject[] answer = new JSONObject[1];
        job.doBusinessJob("100802", page, new JSONObject(), new H5BusinessJob.BusinessResultListener() {
            @Override
            public void businessResult(H5BusinessJob.eBusinessResultCode resultCode, JSONObject result, String message) {
                answer[0] = result;
            }
        });
        assertTrue(String.valueOf(answer[0]), answer[0].toString().contains("\"nameCN\":\"李雷\""));
        assertTrue(String.valueOf(answer[0]), answer[0].toString().contains("\"infoID\":8"));
    }
}
