package ctrip.android.hotel.view.UI.detail;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.common.pricedescriptiondialog.PriceDescriptionDialog;
import ctrip.android.hotel.framework.session.Session;
import ctrip.foundation.crouter.CTRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The detail jobs: a hotel's page, its room prices and its information page. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailJobsTest {

    @Test
    public void detailActionHandsTheDetailBundleTheHotelAndStay() throws Exception {
        RecordingBusObject bundle = new RecordingBusObject("hotel_detail");
        Bus.register(bundle);
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        Bus.callData(host, "hotel/detail_action", new JSONObject("{\"hotel_id\":1001,\"check_in\":\"20300110\",\"check_out\":\"20300112\",\"hotel_data_type\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bundle.jobs.size());
        assertEquals("hotel_detail/jump_to_detail", bundle.jobs.get(0));
        Intent intent = (Intent) bundle.params.get(0)[1];
        assertEquals(1001, intent.getIntExtra("hotelId", 0));
        HotelDetailPageRequest request = (HotelDetailPageRequest) Session.getSessionInstance().getAttribute(intent.getStringExtra("handle"));
        assertEquals(1001, request.hotelId);
        assertEquals("20300110", request.checkInDate);
        assertEquals("20300112", request.checkOutDate);
    }

    @Test
    public void priceListViewShowsTheRoomsPriceBreakdown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String data = "{\"title\":\"价格说明\",\"roomName\":\"高级大床房\",\"subTitle\":\"1月10日-1月11日 1晚1间\",\"oriPrice\":\"1338\","
                + "\"displayPrice\":\"1288\",\"currency\":\"RMB\",\"promotionItemList\":[{\"shortDesc\":\"立减\",\"amount\":50,\"refundType\":1,\"refundName\":\"立减\"}]}";
        View.OnClickListener toDetail = v -> { };
        Bus.callData(host, "hotel/price_list_view", data, toDetail);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PriceDescriptionDialog.class.getName());
        assertTrue(dialog instanceof PriceDescriptionDialog);
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getView(), texts);
        // the room, its discount and the price after it, and the way back to the hotel
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("高级大床房", "¥50", "¥1288", "酒店详情")));
    }

    @Test
    public void hotelInfoUrlOpensTheInfoPageOfTheHotel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_info?hotelID=1001")));
        List<String> opened = CTRouter.getOpenedUrls();
        assertEquals("/rn_hotelinfo/main.js?CRNModuleName=hotelinfo&CRNType=1&hotelid=1001", opened.get(opened.size() - 1));
    }
}
