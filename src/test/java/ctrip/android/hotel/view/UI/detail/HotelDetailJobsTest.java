/*
 * Runs the hotel detail flows end to end under Robolectric. Each test routes a URL or action
 * through Bus.callData on a bare host activity, takes the Intent that host started, builds the
 * target activity with setup(), and reads its screen as joined text through JobTestSupport. The
 * private helpers at the bottom share that path: detailActivity and mapActivity build the target
 * from a routed URL, and startedAfterAnswer keeps reading the host until a real screen Intent
 * appears. tonight and day derive expected prices and dates from today's date, so the assertions
 * hold on whatever day the tests run. Tests that need a logged-in member set the user model and
 * clear it in a finally block.
 */
package ctrip.android.hotel.view.UI.detail;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.HotelOrderActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelDetailMapActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.overseas.OverseaHotelDetailMapActivity;
import ctrip.android.hotel.common.pricedescriptiondialog.PriceDescriptionDialog;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.crouter.CTRouter;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;

import com.amap.api.maps2d.model.Marker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The detail jobs: a hotel's page, its rooms and their prices, booking a room, its maps and its information page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelDetailJobsTest {

    @Test
    @Config(qualifiers = "h4000dp") // reads the whole page at once
    public void detailUrlShowsEachHotelsOwnPage() {
        // detailScreen routes the URL, builds the detail page and returns its text. day(0) and
        // day(1) are the default stay, tonight to tomorrow, in yyyyMMdd form.
        String shanghai = detailScreen("ctrip://wireless/hotel_inland_detail?hotelId=1001");
        // Each assertTrue passes the whole screen text as its message, so a failure prints what
        // the page actually showed.
        assertTrue(shanghai, shanghai.contains("上海人民广场云栖大酒店") && shanghai.contains("4.8") && shanghai.contains("黄浦区西藏中路100号")
                && shanghai.contains(day(0)) && shanghai.contains(day(1)) && shanghai.contains("入住时间：14:00以后；离店时间：12:00以前"));
        // each of the six rooms once, with tonight's price
        assertTrue(shanghai, shanghai.contains("高级大床房\n" + tonight(1288, 1368)) && shanghai.contains("家庭房(含早)\n" + tonight(1628, 1708)));
        // A second URL form, InlandHotel, reaches the same detail page. The negative check makes
        // sure none of 1001's content is shown for 1101.
        String beijing = detailScreen("ctrip://wireless/InlandHotel?hotelId=1101");
        assertTrue(beijing, beijing.contains("北京王府井云栖大酒店") && !beijing.contains("上海人民广场云栖大酒店"));
        // Every Beijing room price here is 100 above its Shanghai counterpart: 1288 becomes 1388
        // and 1628 becomes 1728.
        assertTrue(beijing, beijing.contains("高级大床房\n" + tonight(1388, 1468)) && beijing.contains("家庭房(含早)\n" + tonight(1728, 1808)));
    }

    @Test
    public void tappingARoomShowsItsDetail() {
        // detailActivity also asserts that handleURL reported the URL as handled before building
        // the page.
        HotelDetailActivity detail = detailActivity("ctrip://wireless/hotel_inland_detail?hotelId=1001");
        touch(detail, "豪华双床房");
        String room = screenOf(detail);
        // The assertions expect each room fact followed by its label as the next text, for example
        // the bed value "2张单人床" and then "床型".
        assertTrue(room, room.contains("2张单人床\n床型") && room.contains("入住前1天18:00前可免费取消\n取消政策") && room.contains("预订"));
        // the room's photos show
        assertTrue(JobTestSupport.showsHostPicture(detail.findViewById(R.id.mCtripImageScrollView)));
    }

    @Test
    public void bookInTheRoomDetailOpensTheOrderFillOfThatRoom() {
        // A logged-in user model is set before the page is built. The finally block below resets
        // it to null so later tests start logged out.
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        try {
            HotelDetailActivity detail = detailActivity("ctrip://wireless/hotel_inland_detail?hotelId=1001");
            // a room's price books that room at once
            touch(detail, tonight(1288, 1368));
            // startedAfterAnswer waits out the page's intermediate requests and returns the
            // order-fill Intent, which is then built and read.
            String order = screenOf(Robolectric.buildActivity(HotelOrderActivity.class, startedAfterAnswer(detail)).setup().get());
            assertTrue(order, order.contains("上海人民广场云栖大酒店\n高级大床房"));
            // back on the page, its rooms stay; a room's page, and its own 预订 over the page's footer
            String back = screenOf(detail);
            // After returning, the room list is still shown and no "重试" text appears, meaning the
            // page did not fall into its retry state.
            assertTrue(back, back.contains("豪华双床房") && !back.contains("重试"));
            touch(detail, "豪华双床房");
            // More than one view shows 预订 once the room page is open. The extra argument 1 makes
            // the tap reach the room page's own button and not the footer's.
            touch(detail, "预订", 1);
            Intent fill = startedAfterAnswer(detail);
            // The component is checked before the activity is built, so routing to the wrong
            // screen fails with a clear class-name mismatch.
            assertEquals(HotelOrderActivity.class.getName(), fill.getComponent().getClassName());
            order = screenOf(Robolectric.buildActivity(HotelOrderActivity.class, fill).setup().get());
            assertTrue(order, order.contains("上海人民广场云栖大酒店\n豪华双床房"));
        } finally {
            // Resetting the static login state here keeps this test's member out of every test
            // that runs after it.
            CtripLoginManager.setUserModel(null);
        }
    }

    @Test
    public void detailActionOpensTheDetailOfTheHotelAskedFor() throws Exception {
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        // The action carries hotel 1102 and a stay from tomorrow, day(1), to the day after,
        // day(2). hotel_data_type is passed as given.
        Bus.callData(host, "hotel/detail_action", new JSONObject("{\"hotel_id\":1102,\"check_in\":\"" + day(1) + "\",\"check_out\":\"" + day(2) + "\",\"hotel_data_type\":1}"));
        Intent intent = nextStarted(host);
        assertEquals(HotelDetailActivity.class.getName(), intent.getComponent().getClassName());
        String screen = screenOf(Robolectric.buildActivity(HotelDetailActivity.class, intent).setup().get());
        // Finding day(1) on the page shows that the requested check-in replaced the default of
        // tonight.
        assertTrue(screen, screen.contains("北京国贸锦程酒店") && screen.contains(day(1)));
    }

    @Test
    @Config(qualifiers = "h4000dp") // reads the whole page at once
    public void leavingTheDetailHandsItsStayToTheReactNativePages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // filterOptions=2 hands the detail page a preset filter, which the page then shows as 可订.
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=1001&filterOptions=2"));
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, startedAfterAnswer(host)).setup().get();
        String screen = screenOf(detail);
        assertTrue(screen, screen.contains("您筛选的条件：\n可订"));
        // Back is sent as a key-down event, the same path a hardware Back press takes.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // the page shows the filter it was handed (2, bookable ones) and leaves stay and filter unchanged: nothing to hand on
        assertEquals("{}", Bus.callData(host, "hotel/get_hotel_detail_parmas_to_rn").toString());
    }

    @Test
    public void aRoomFilterPickedOnTheDetailReachesTheReactNativePages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=1001&filterOptions=2"));
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, startedAfterAnswer(host)).setup().get();
        screenOf(detail);
        // The taps must run in this order: each one reveals the next choice, from opening the
        // panel, to the breakfast group, to the option, to confirming.
        for (String pick : new String[] {"筛选房型", "早餐", "含早餐", "确定"}) {
            touch(detail, pick);
        }
        String breakfast = screenOf(detail);
        // Only the breakfast variant remains. The plain "高级大床房" row, followed directly by a
        // newline, has been filtered out.
        assertTrue(breakfast, breakfast.contains("高级大床房(含早)") && !breakfast.contains("高级大床房\n"));
        // The page is left before the params are read. The expected 34 combines the handed-in 2
        // with breakfast's 32, since 2 + 32 = 34.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // the bookable ones it was handed (2) and breakfast (32)
        assertEquals("34", ((JSONObject) Bus.callData(host, "hotel/get_hotel_detail_parmas_to_rn")).getString("key_filter_options"));
    }

    @Test
    public void detailMapUrlsOpenTheMapOfTheHotel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The map URL carries its values as c1 to c7. c1 is the hotel name later shown as the
        // marker title, and c5 is the hotel id asserted below.
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detailmap?c1=上海外滩漫居酒店&c2=31.24&c3=121.49&c4=外滩&c5=1002&c6=1&c7=2"));
        Intent inland = nextStarted(host);
        assertEquals(HotelDetailMapActivity.class.getName(), inland.getComponent().getClassName());
        assertEquals("1002", inland.getData().getQueryParameter("c5"));
        // The overseas scheme resolves to a separate map activity, which still receives the hotel
        // id in c5.
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_overseas_detailmap?c1=东京银座云栖酒店&c2=35.67&c3=139.76&c5=2801&c6=2&c7=228"));
        Intent overseas = nextStarted(host);
        assertEquals(OverseaHotelDetailMapActivity.class.getName(), overseas.getComponent().getClassName());
        assertEquals("2801", overseas.getData().getQueryParameter("c5"));

        // fieldOf reads the private marker field directly, since the marker's title is not exposed
        // on screen text.
        HotelDetailMapActivity inlandMap = Robolectric.buildActivity(HotelDetailMapActivity.class, inland).setup().get();
        screenOf(inlandMap);
        assertEquals("上海外滩漫居酒店", ((Marker) fieldOf(inlandMap, "locationMarker")).getTitle());
        // the overseas map is a web page: it tells its "mapDAO" that it loaded and draws the markers it reads there
        OverseaHotelDetailMapActivity overseasMap = Robolectric.buildActivity(OverseaHotelDetailMapActivity.class, overseas).setup().get();
        // The Robolectric WebView shadow returns the object the activity registered as a
        // JavaScript interface under this name.
        Object page = shadowOf((WebView) overseasMap.findViewById(R.id.oversea_map_container)).getJavascriptInterface("mapDAO");
        // The page's load callback is invoked by hand, because no real web page runs in the test.
        call(page, "onMapLoaded");
        screenOf(overseasMap);
        // getMarkers returns a JSON array string. The first marker's title must equal the c1 name
        // from the URL.
        assertTrue(new JSONArray((String) call(page, "getMarkers")).getJSONObject(0).getString("title").equals("东京银座云栖酒店"));
    }

    @Test
    public void navigationUrlOpensTheMapOfTheHotel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // handleURL returning true shows that the navigation scheme is recognised. It opens the
        // same inland map activity as the detail-map scheme.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_navigation?c1=北京王府井云栖大酒店&c2=39.91&c3=116.41&c4=王府井&c5=1101&c6=1&c7=1")));
        Intent map = nextStarted(host);
        assertEquals(HotelDetailMapActivity.class.getName(), map.getComponent().getClassName());
        HotelDetailMapActivity shown = Robolectric.buildActivity(HotelDetailMapActivity.class, map).setup().get();
        screenOf(shown);
        // The marker title comes from c1, just as in the detail-map URL.
        assertEquals("北京王府井云栖大酒店", ((Marker) fieldOf(shown, "locationMarker")).getTitle());
    }

    @Test
    public void questionsPanelOpensTheHotelsQuestionsPageTheAddressNothing() {
        HotelDetailActivity detail = detailActivity("ctrip://wireless/hotel_inland_detail?hotelId=1002");
        // Tapping the address must start nothing. nextStarted returns null when no Intent was
        // started.
        touch(detail, "黄浦区中山东一路20号");
        assertEquals(null, nextStarted(detail));
        // The leading spaces are part of the panel's label text, and touch matches the text
        // exactly as shown.
        touch(detail, "  问酒店(2)");
        Intent web = nextStarted(detail);
        assertEquals(H5Container.class.getName(), web.getComponent().getClassName());
        // Only the path and query are checked with endsWith, so the test does not depend on the
        // web host the URL starts with.
        assertTrue(web.getStringExtra(H5Fragment.LOAD_URL).endsWith("/webapp/hotel/qa/list?hotelId=1002"));
    }

    @Test
    public void photoOfTheDetailShowsTheHotelsPhotosOverThePage() {
        HotelDetailActivity detail = detailActivity("ctrip://wireless/hotel_inland_detail?hotelId=1001");
        // The header image must show a loaded picture before it is tapped.
        assertTrue(JobTestSupport.showsHostPicture(detail.findViewById(R.id.hotel_basic_info_image)));
        touch(detail.findViewById(R.id.hotel_basic_info_image));
        // The tap opens a second window holding the photos over the detail page. windowsOf returns
        // the activity's windows.
        List<View> windows = JobTestSupport.windowsOf(detail);
        assertEquals(2, windows.size());
        // The first photo is reached three container levels into the overlay window. This walk
        // depends on the overlay's view nesting.
        View firstPhoto = ((ViewGroup) ((ViewGroup) ((ViewGroup) windows.get(0)).getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue(JobTestSupport.showsHostPicture(firstPhoto));
        // a photo picked closes them
        touch(firstPhoto);
        // Back to a single window means the photo overlay has been dismissed.
        assertEquals(1, JobTestSupport.windowsOf(detail).size());
    }

    @Test
    public void favoriteOfTheDetailAddsTheHotelThenRemovesIt() {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        try {
            HotelDetailActivity detail = detailActivity("ctrip://wireless/hotel_inland_detail?hotelId=1001");
            // The favorite control reflects its state through View.isSelected, which starts false
            // for 1001.
            View favorite = detail.findViewById(R.id.hotel_detail_favorite);
            assertFalse(favorite.isSelected());
            touch(favorite);
            // The page is read again after each tap, before the selected state is checked.
            screenOf(detail);
            assertTrue(favorite.isSelected());
            // a favorite asks before it goes
            touch(favorite);
            screenOf(detail);
            // "OK" is the confirm button of the removal prompt. The state flips back only after it
            // is pressed.
            touch(detail, "OK");
            screenOf(detail);
            assertFalse(favorite.isSelected());
        } finally {
            CtripLoginManager.setUserModel(null);
        }
    }

    @Test
    public void detailMapListsTheHotelsNearbyWithTheirPrices() {
        // 1102: the traffic tab, then the hotels tab, then each again, tapped by a finger
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HotelDetailMapActivity beijing = mapActivity("ctrip://wireless/hotel_inland_detailmap?c1=北京国贸锦程酒店&c2=39.909&c3=116.46&c5=1102&c6=1&c7=1");
        // The traffic tab's text is kept so it can be compared after switching tabs away and back.
        String traffic = pick(beijing, "交通");
        String nearBeijing = pick(beijing, "酒店");
        assertTrue(nearBeijing, nearBeijing.contains("北京王府井云栖大酒店\n东城区王府井大街200号\n5星级\n¥1388")
                && nearBeijing.contains("北京前门漫居酒店\n东城区前门大街30号\n3星级\n¥498") && !nearBeijing.contains("北京国贸锦程酒店"));
        // Switching back must give identical text, so each tab's list is the same no matter how
        // often it is reopened.
        assertEquals(traffic, pick(beijing, "交通"));
        assertEquals(nearBeijing, pick(beijing, "酒店"));
        // The loading layout must be gone once the tabs have been cycled.
        assertEquals(View.GONE, beijing.findViewById(R.id.loading_layout).getVisibility());
        // 1202 opens on its hotels tab (c8=24)
        HotelDetailMapActivity hangzhou = mapActivity("ctrip://wireless/hotel_inland_detailmap?c1=杭州武林广场漫居酒店&c2=30.274&c3=120.163&c5=1202&c6=1&c7=17&c8=24");
        // Here no tab is picked. The page already opens on its hotels list, so its first screen is
        // read directly.
        String nearHangzhou = screenOf(hangzhou);
        assertTrue(nearHangzhou, nearHangzhou.contains("杭州西湖云栖度假酒店\n西湖区南山路150号\n5星级\n¥1680"));
    }

    @Test
    public void roomFilterOfADetailFromAListRowNarrowsItsRooms() throws Exception {
        // 杭州's list, the row of 1202, its room filter: twin beds, then paid at the hotel too, then all again
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list action opens city 17, 杭州. The started Intent is taken with nextStarted, with no
        // waiting loop.
        Bus.callData(host, "hotel/list_action", new JSONObject("{\"city\":{\"cityID\":17,\"cityName\":\"杭州\"}}"));
        Activity list = Robolectric.buildActivity(HotelListActivity.class, nextStarted(host)).setup().get();
        screenOf(list);
        // the new-customer coupon layer over the list, closed by its 关闭 where it shows
        View close = JobTestSupport.findText(list.getWindow().getDecorView(), "关闭");
        // The coupon layer may be absent or hidden, so 关闭 is tapped only when it is actually
        // shown.
        if (close != null && close.isShown()) {
            touch(list, "关闭");
        }
        // Tapping the review-count text of 1202's row opens that hotel's detail.
        touch(list, "860条点评");
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, nextStarted(list)).setup().get();
        screenOf(detail);
        touch(detail, "筛选房型");
        String panel = screenOf(detail);
        // The panel must offer exactly the bed, breakfast and payment groups, with reset and
        // confirm, and no "可配置" entry.
        assertTrue(panel, panel.contains("床型\n早餐\n支付方式") && panel.contains("重置\n确定") && !panel.contains("可配置"));
        // The panel was opened just above, so this first round starts directly at 床型. Every later
        // round reopens it with 筛选房型.
        for (String pick : new String[] {"床型", "双床", "确定"}) {
            touch(detail, pick);
        }
        String twin = screenOf(detail);
        assertTrue(twin, twin.contains("您筛选的条件：\n双床\n1成人,0儿童") && twin.contains("标准双床房(含早)\n") && twin.contains("标准双床房\n")
                && !twin.contains("标准大床房"));
        // Filters build up across rounds: the twin-bed choice stays while pay-at-hotel is added,
        // which removes the plain 标准双床房 row.
        for (String pick : new String[] {"筛选房型", "支付方式", "到店付款", "确定"}) {
            touch(detail, pick);
        }
        String paidThere = screenOf(detail);
        assertTrue(paidThere, paidThere.contains("您筛选的条件：\n双床\n到店付款\n1成人,0儿童") && paidThere.contains("标准双床房(含早)\n")
                && !paidThere.contains("标准双床房\n"));
        // big beds paid at the hotel: none, and the page says so
        for (String pick : new String[] {"筛选房型", "床型", "大床", "确定"}) {
            // Bed type switches from twin to big while pay-at-hotel is kept. No room meets both.
            touch(detail, pick);
        }
        // The empty-result message lists the active filters and the guest count, and no room name
        // starting with 标准 remains.
        String none = screenOf(detail);
        assertTrue(none, none.contains("没有符合筛选的房型\n大床\n到店付款\n1成人,0儿童") && !none.contains("标准"));
        // 重置 clears every room filter. The guest count is not cleared, as the check below shows.
        for (String pick : new String[] {"筛选房型", "重置", "确定"}) {
            touch(detail, pick);
        }
        String all = screenOf(detail);
        // With no filter active, the condition strip no longer shows "双床".
        assertTrue(all, all.contains("标准大床房\n") && all.contains("标准双床房\n") && !all.contains("双床\n"));
        // the guests stay as picked, shown below the rooms
        touch(detail, "宠物: 不可携带宠物。");
        String below = screenOf(detail);
        assertTrue(below, below.contains("您筛选的条件：\n1成人,0儿童\n"));
    }

    @Test
    public void nearbyAndSameBrandRowsListTheOtherHotelsEachOpeningItsDetail() {
        // 1005: the others of its city, nearest first (no other hotel is of its brand)
        otherHotels(1005, "上海静安寺青舍酒店", "附近热卖酒店", "附近热卖(5)", "上海南京西路悦庭酒店\n3星级  4.4分\n¥458", "上海虹桥枢纽云栖酒店");
        // 1202: the other of its city, then its brand's in other cities
        otherHotels(1202, "杭州武林广场漫居酒店", "附近热卖酒店", "附近热卖(1)", "杭州西湖云栖度假酒店\n5星级  4.9分\n¥1680");
        // The same hotel's brand row lists hotels from other cities, first and last as given.
        otherHotels(1202, "杭州武林广场漫居酒店", "同品牌酒店", "同品牌(2)", "北京前门漫居酒店\n3星级  4.5分\n¥498", "上海外滩漫居酒店");
    }

    /** the page the detail's row opens shows its title and the rows given, not the hotel; the first row opens its hotel's detail, and Back leads to the hotel's */
    private static void otherHotels(int hotelId, String hotel, String row, String title, String... rows) {
        // Each call builds a fresh detail page, so the two 1202 calls do not share state.
        HotelDetailActivity detail = detailActivity("ctrip://wireless/hotel_inland_detail?hotelId=" + hotelId);
        touch(detail, row);
        screenOf(detail);
        // A screenshot named after the hotel and row is saved for inspection.
        JobTestSupport.shot(detail, "others-" + hotelId + "-" + row);
        // The parent of the title bar holds only the opened page, so collecting texts from it
        // leaves out the detail underneath.
        View page = (View) detail.findViewById(R.id.hotel_detail_around_recommended_titlebar).getParent();
        List<String> texts = new ArrayList<>();
        collectTexts(page, texts);
        String shown = String.join("\n", texts);
        // Only the first and last expected rows are checked, plus the title at the start and the
        // absence of the hotel itself.
        assertTrue(shown, shown.startsWith(title) && shown.contains(rows[0]) && shown.contains(rows[rows.length - 1]) && !shown.contains(hotel));
        // the page's own background over the detail
        assertEquals(0xFFFFFFFF, JobTestSupport.drawnCentre(page));
        // The first line of a row is the hotel name. For "上海南京西路悦庭酒店\n3星级  4.4分\n¥458" this gives
        // "上海南京西路悦庭酒店".
        String other = rows[0].split("\n")[0];
        touch(detail, other);
        // The tapped row starts a new detail activity, which is built from the started Intent and
        // must show that hotel.
        String otherDetail = screenOf(Robolectric.buildActivity(HotelDetailActivity.class, startedAfterAnswer(detail)).setup().get());
        assertTrue(otherDetail, otherDetail.contains(other));
        // Back closes the list page over the detail. The page view is then no longer shown, and
        // the hotel's own content is visible again.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        String back = screenOf(detail);
        assertTrue(back, back.contains(hotel) && !page.isShown());
    }

    /**
     * Touching a tab and reading the whole screen gives that tab's text as a string the tests can
     * compare.
     */
    private static String pick(Activity map, String tab) {
        touch(map, tab);
        return screenOf(map);
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses. A missing
     * field throws NoSuchFieldException.
     */
    private static Object fieldOf(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * getMethod finds public methods only, inherited ones included, and this helper calls only
     * methods with no arguments.
     */
    private static Object call(Object owner, String name) throws Exception {
        Method method = owner.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(owner);
    }

    /** a room's price tonight: its weekend price on a Friday or Saturday night */
    private static String tonight(int weekday, int weekend) {
        // Today comes from the system clock in the default time zone, the same clock the pages
        // under test read.
        DayOfWeek day = LocalDate.now().getDayOfWeek();
        // A Friday or Saturday night takes the weekend price, so tonight(1288, 1368) is "1368" on
        // Friday and "1288" on Monday.
        return String.valueOf(day == DayOfWeek.FRIDAY || day == DayOfWeek.SATURDAY ? weekend : weekday);
    }

    /** the date the given number of days from today, as the detail pages take it */
    private static String day(int fromToday) {
        // BASIC_ISO_DATE formats without separators, so a day(1) call produces tomorrow's date as
        // a yyyyMMdd string.
        return java.time.LocalDate.now().plusDays(fromToday).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String detailScreen(String url) {
        return screenOf(detailActivity(url));
    }

    /**
     * Unlike detailActivity, this uses nextStarted directly, because the map route starts its
     * screen at once.
     */
    private static HotelDetailMapActivity mapActivity(String url) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(host, "hotel/handleURL", Uri.parse(url));
        HotelDetailMapActivity map = Robolectric.buildActivity(HotelDetailMapActivity.class, nextStarted(host)).setup().get();
        screenOf(map);
        return map;
    }

    /**
     * The route must report itself handled. startedAfterAnswer then supplies the detail Intent
     * once the page's requests have run.
     */
    private static HotelDetailActivity detailActivity(String url) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, startedAfterAnswer(host)).setup().get();
        screenOf(detail);
        return detail;
    }

    /** the screen the host starts once the server stand-in has answered the route's request (the location ask left unanswered) */
    private static Intent startedAfterAnswer(Activity host) {
        // Permission-request Intents are skipped, and the host is re-read between tries so pending
        // work can run. After 20 tries the last Intent is returned as found, which may still be
        // null or a permission request.
        Intent started = nextStarted(host);
        for (int i = 0; i < 20 && (started == null || "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())); i++) {
            screenOf(host);
            started = nextStarted(host);
        }
        return started;
    }

    @Test
    public void priceListViewShowsTheRoomsPriceBreakdown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The breakdown has a 1338 original price, a 50 discount and a 1288 price shown to the
        // guest.
        String data = "{\"title\":\"价格说明\",\"roomName\":\"高级大床房\",\"subTitle\":\"1月10日-1月11日 1晚1间\",\"oriPrice\":\"1338\","
                + "\"displayPrice\":\"1288\",\"currency\":\"RMB\",\"promotionItemList\":[{\"shortDesc\":\"立减\",\"amount\":50,\"refundType\":1,\"refundName\":\"立减\"}]}";
        // A no-op listener is passed as the link back to the detail. The test only checks that its
        // entry is shown.
        View.OnClickListener toDetail = v -> { };
        Bus.callData(host, "hotel/price_list_view", data, toDetail);
        // Idling the main looper lets the dialog's fragment transaction commit before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up under the fragment tag equal to its class name.
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PriceDescriptionDialog.class.getName());
        assertTrue(dialog instanceof PriceDescriptionDialog);
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getView(), texts);
        // the room, its discount and the price after it, and the way back to the hotel
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("高级大床房", "¥50", "¥1288", "酒店详情")));
        // its close button closes it
        touch(dialog.getView().findViewById(R.id.close_btn));
        shadowOf(Looper.getMainLooper()).idle();
        // After the close tap and an idle, no fragment remains under the dialog's tag.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag(PriceDescriptionDialog.class.getName()));
    }

    @Test
    public void priceBreakdownBroughtBackWithARecreatedScreenStillCloses() {
        // The controller is kept so the same screen can be recreated later.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bus.callData(screen.get(), "hotel/price_list_view", "{\"title\":\"价格说明\",\"roomName\":\"高级大床房\",\"displayPrice\":\"1288\",\"currency\":\"RMB\",\"promotionItemList\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        // the screen turns: the dialog comes back with it, and its close button still closes it
        FragmentActivity host = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PriceDescriptionDialog.class.getName());
        // The restored dialog's close button must still work without the original call's
        // arguments.
        touch(dialog.getView().findViewById(R.id.close_btn));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag(PriceDescriptionDialog.class.getName()));
    }

    @Test
    public void hotelInfoUrlOpensTheInfoPageOfTheHotel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The hotel info URL uses hotelID with capital letters, and the route still reports it as
        // handled.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_info?hotelID=1001")));
        // The route opens its page through CTRouter. The last opened URL carries the id as a
        // lower-case hotelid parameter.
        List<String> opened = CTRouter.getOpenedUrls();
        assertEquals("/rn_hotelinfo/main.js?CRNModuleName=hotelinfo&CRNType=1&hotelid=1001", opened.get(opened.size() - 1));
    }

    @Test
    public void detailMapListsThePlacesAroundTheHotelARowCentringTheMapOnIt() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Two hotels in different cities check that the places listed follow each hotel's own zone
        // and area.
        placesAround("ctrip://wireless/hotel_inland_detailmap?c1=上海静安寺青舍酒店&c2=31.2235&c3=121.446&c5=1005&c6=1&c7=2", "静安寺", "静安区");
        placesAround("ctrip://wireless/hotel_inland_detailmap?c1=杭州武林广场漫居酒店&c2=30.274&c3=120.163&c5=1202&c6=1&c7=17", "武林广场", "拱墅区");
    }

    /** the traffic, then the dining places of the hotel's zone, nearest first with their distances; a dining row centres the map on its place */
    private static void placesAround(String url, String zone, String area) throws Exception {
        HotelDetailMapActivity map = mapActivity(url);
        String traffic = pick(map, "交通");
        // Traffic rows are nearest first, at 150 and then 270 metres. No dining row or empty-state
        // text may appear on this tab.
        assertTrue(traffic, traffic.contains(zone + "地铁站\n距酒店150米  " + area + "\n" + zone + "公交站\n距酒店270米  " + area)
                && !traffic.contains("面馆") && !traffic.contains("暂无周边信息"));
        String food = pick(map, "美食");
        // Dining rows follow the same order, 190 then 310 metres, with no station row from the
        // traffic tab.
        assertTrue(food, food.contains(zone + "面馆\n距酒店190米  " + area + "\n" + zone + "小吃店\n距酒店310米  " + area) && !food.contains("地铁站"));
        JobTestSupport.shot(map, "places-" + zone);
        touch(map, zone + "小吃店");
        // Tapping a dining row sets the private marker field read here. Its title names the tapped
        // place.
        Marker place = (Marker) fieldOf(map, "currentMarker");
        assertEquals(zone + "小吃店", place.getTitle());
        // The map centre must equal the marker's position, which shows the row centred the map on
        // it.
        assertEquals(place.getPosition(), map.getMapCenter());
    }

    @Test
    public void detailMapNavigationTakesItsWaitNoteAwayOnceLocated() {
        // 导航 locates the phone: the wait note shows while locating and is gone when the place is found
        HotelDetailMapActivity map = mapActivity("ctrip://wireless/hotel_inland_detailmap?c1=北京国贸锦程酒店&c2=39.909&c3=116.46&c5=1102&c6=1&c7=1");
        // 导航 starts locating the phone. Idling the looper lets the location finish before the
        // dialog is checked.
        touch(map, "导航");
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment under this tag means the wait note was removed once the place was found.
        assertEquals(null, map.getSupportFragmentManager().findFragmentByTag("location_info_dialog"));
        JobTestSupport.shot(map, "detail-map-navigated");
    }

    @Test
    public void overseasDetailMapShowsItsControlsAndPlacesAndItsCloseClosesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_overseas_detailmap?c1=东京银座云栖酒店&c2=35.6717&c3=139.765&c5=2801&c6=2&c7=228"));
        OverseaHotelDetailMapActivity map = Robolectric.buildActivity(OverseaHotelDetailMapActivity.class, nextStarted(host)).setup().get();
        String shown = screenOf(map);
        // The controls must appear in this exact order: close, navigate, the zoom buttons, street
        // view, then the six place tabs.
        assertTrue(shown, shown.contains("关闭\n导航\n+\n-\n街景\n交通\n美食\n娱乐\n景点\n购物\n酒店"));
        // the six tabs in one row on screen
        int top = map.findViewById(R.id.hotel_poi_traffic).getTop();
        for (int tab : new int[] {R.id.hotel_poi_dinner, R.id.hotel_poi_fun, R.id.hotel_poi_viewspot, R.id.hotel_poi_shopping, R.id.hotel_poi_hotel}) {
            // Each tab must share the traffic tab's top edge and have a visible rectangle on
            // screen, so all six sit in one visible row.
            assertTrue(map.findViewById(tab).getTop() == top && map.findViewById(tab).getGlobalVisibleRect(new Rect()));
        }
        String traffic = pick(map, "交通");
        assertTrue(traffic, traffic.contains("银座地铁站\n距酒店150米  中央区\n银座公交站\n距酒店270米  中央区"));
        JobTestSupport.shot(map, "oversea-map-2801");
        touch(map, "关闭");
        // isFinishing is true once the close tap has called finish on the map.
        assertTrue(map.isFinishing());
    }

    @Test
    public void priceListViewWithoutAClickListenerStillShowsTheBreakdown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No click listener is passed here. The dialog must still be shown and list the room and
        // its price.
        Bus.callData(host, "hotel/price_list_view", "{\"title\":\"价格说明\",\"roomName\":\"高级大床房\",\"displayPrice\":\"1288\",\"currency\":\"RMB\",\"promotionItemList\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PriceDescriptionDialog.class.getName());
        assertTrue(dialog instanceof PriceDescriptionDialog);
        JobTestSupport.shot(host, "price-breakdown-no-listener");
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getView(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("高级大床房", "¥1288")));
    }
}
