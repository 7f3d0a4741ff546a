/*
 * Tests hotel price comparison under Robolectric. One test puts a detail cache bean with weekday
 * dates into the session and waits for the compare page to fill the bean's compare view model and
 * show an offer row. The other sends the detail page's tag request, checks the compare entry it
 * returns, then opens a detail by URL and taps that entry to reach the web compare page.
 */
package ctrip.android.hotel.view.inland;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareViewModel;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Comparing a hotel's channel prices: the compare page asks for the offers of the detail page's hotel and shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComparePriceJobsTest {

    @After
    public void tearDown() {
        // Removing the session entry keeps this test's bean from reaching a page built by a later
        // test in the same process.
        Session.getSessionInstance().removeAttribute("hotel_detail_cachbean");
    }

    @Test
    public void comparePageShowsTheHotelsOffers() throws Exception {
        HotelDetailCacheBean detail = new HotelDetailCacheBean();
        detail.hotelBasicInfoModel.hotelID = 1001;
        detail.hotelBasicInfoModel.masterHotelID = 1001;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // two weekday nights (Monday and Tuesday), so each offer shows its weekday price
        Calendar day = Calendar.getInstance();
        // Moves forward a day at a time to the next Monday, or stays on today if it is one; from a
        // Saturday it adds 2 days.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        detail.checkInDate = format.format(day.getTime());
        // Two days on gives a Wednesday checkout, so the stay covers the Monday and Tuesday
        // nights.
        day.add(Calendar.DAY_OF_MONTH, 2);
        detail.checkOutDate = format.format(day.getTime());
        Session.getSessionInstance().putAttribute("hotel_detail_cachbean", detail);

        HotelComparePriceAcrivity page = Robolectric.buildActivity(HotelComparePriceAcrivity.class).setup().get();
        // Polls up to 300 times, 10 ms apart (about 3 s), idling the main looper each time so
        // posted results are delivered, and stops once the offer list has entries.
        for (int i = 0; i < 300 && detail.hotelCompareViewModel.compareRoomList.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If polling timed out, these asserts fail on the result type or the empty list rather
        // than the test hanging.
        assertEquals(HotelCompareViewModel.CompareResultType.Success, detail.hotelCompareViewModel.resultType);
        assertFalse(detail.hotelCompareViewModel.hotelName.isEmpty());
        assertFalse(detail.hotelCompareViewModel.compareRoomList.isEmpty());
        // each offer's row, with its book button
        String screen = screenOf(page);
        assertTrue(screen, screen.contains("高级大床房(含早)"));
        assertTrue(screen, screen.contains("¥1348\n预订"));
    }

    @Test
    public void detailsServiceRequestGivesItTheCompareEntryAndItsPage() throws Exception {
        HotelDetailCacheBean detail = new HotelDetailCacheBean();
        detail.hotelBasicInfoModel.hotelID = 1001;
        detail.hotelBasicInfoModel.cityID = 2;
        detail.checkInDate = "20300110";
        detail.checkOutDate = "20300112";
        // what the detail sends for its service entries (HotelDetailFragment2.sendNearbyRequest)
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The request built by the detail sender goes out with the plain activity as its page; its
        // response fills detail.detailPageTagList, which the loop below waits on.
        CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                HotelDetailSender.getInstance().sendGetDetailPageTag(detail)).create(), null, page);
        for (int i = 0; i < 300 && detail.detailPageTagList.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the entry the detail's compare header reads: serviceMap 4, a web page (serviceType 1)
        DetailTagExtendServiceBasicInfoModel compare = detail.detailPageTagList.get(0);
        // The first tag is taken as the compare entry, so another entry placed ahead of it in the
        // response would break these checks.
        assertEquals(4, compare.serviceMap);
        assertEquals(1, compare.serviceType);
        // The parameter must carry the bean's hotel id and both of its dates as query values.
        assertTrue(compare.serviceParaModel.paraValue, compare.serviceParaModel.paraValue.contains("hotelId=1001&checkIn=20300110&checkOut=20300112"));

        // on the detail opened by its URL, the entry shows and its tap opens the compare page
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=1001"));
        Intent started = nextStarted(host);
        // If the bus call started nothing at once, up to 20 further rounds render the host and
        // check again for a started activity.
        for (int i = 0; i < 20 && started == null; i++) {
            screenOf(host);
            started = nextStarted(host);
        }
        HotelDetailActivity shown = Robolectric.buildActivity(HotelDetailActivity.class, started).setup().get();
        screenOf(shown);
        touch(shown, "  比较各家网站的价格");
        Intent web = nextStarted(shown);
        assertEquals(H5Container.class.getName(), web.getComponent().getClassName());
        // Only the part up to checkIn is pinned, since the detail opened by URL picks its own
        // dates.
        assertTrue(web.getStringExtra(H5Fragment.LOAD_URL), web.getStringExtra(H5Fragment.LOAD_URL).contains("/webapp/hotel/compare?hotelId=1001&checkIn="));
        Robolectric.buildActivity(H5Container.class, web).setup();
    }
}
