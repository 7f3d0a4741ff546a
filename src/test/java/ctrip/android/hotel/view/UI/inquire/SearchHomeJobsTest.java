package ctrip.android.hotel.view.UI.inquire;

import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.shot;
import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.view.UI.inquire.HomeScreen.idle;
import static ctrip.android.hotel.view.UI.inquire.HomeScreen.searchState;
import static ctrip.android.hotel.view.UI.inquire.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelDetailMapActivity;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.DeviceUtil;

import com.amap.api.maps2d.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The search home's jobs: the home a URL opens, the search, hotels near me, the hour-room mode and the bottom entrances. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchHomeJobsTest {

    @After
    public void tearDown() throws Exception {
        // the hour-room mode is kept in a cookie beyond the test
        HotelCookieBusiness.clearHourRoomCookie();
        HomeScreen.resetKeptState();
        CtripLoginManager.setUserModel(null);
    }

    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private static String urlDate(Calendar day) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
    }

    @Test
    public void inquireUrlOpensTheHomeOnItsCityAndStay() {
        Calendar in = day(3);
        Calendar out = day(5);
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=17&c1=" + urlDate(in) + "&c2=" + urlDate(out));
        String home = texts(screen.home);
        assertTrue(home, home.contains((in.get(Calendar.MONTH) + 1) + "月" + in.get(Calendar.DAY_OF_MONTH) + "日\n"
                + (out.get(Calendar.MONTH) + 1) + "月" + out.get(Calendar.DAY_OF_MONTH) + "日"));
        assertTrue(home, home.contains("共 2 晚"));
        assertEquals(17, searchState().cityModel.cityID);
    }

    @Test
    public void searchOpensTheListOfTheChosenCity() throws Exception {
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2&c1=" + urlDate(day(0)) + "&c2=" + urlDate(day(1)));
        HomeScreen.closeCouponLayer(screen.home);
        Intent list = screen.touch("查询");
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, ((HotelCity) list.getSerializableExtra("city_model")).cityID);
        assertEquals(HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER, searchState().enterType);
        String shanghai = screenOf(Robolectric.buildActivity(HotelListActivity.class, list).setup().get());
        assertTrue(shanghai, shanghai.startsWith(listDate(day(0)) + "\n" + listDate(day(1)))
                && shanghai.contains("上海人民广场云栖大酒店") && !shanghai.contains("北京"));
        // another city for another stay: the list shows that city's hotels for the stay asked
        screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=1&c1=" + urlDate(day(3)) + "&c2=" + urlDate(day(5)));
        HomeScreen.closeCouponLayer(screen.home);
        String beijing = screenOf(Robolectric.buildActivity(HotelListActivity.class, screen.touch("查询")).setup().get());
        assertTrue(beijing, beijing.startsWith(listDate(day(3)) + "\n" + listDate(day(5)))
                && beijing.contains("北京王府井云栖大酒店") && !beijing.contains("上海"));
    }

    @Test
    public void innTabSearchesInnsAndTheHotelTabHotels() throws Exception {
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        touch(screen.home, "民宿");
        HotelListActivity inns = Robolectric.buildActivity(HotelListActivity.class, screen.touch("查询")).setup().get();
        String shown = screenOf(inns);
        // the list asks the server for inns (tab type 8) in the city of the search
        assertEquals(8, inns.getHotelListCacheBean().lastRequest.hotelListSearchSetting.queryTabType);
        assertTrue(shown, shown.contains("上海人民广场云栖大酒店"));
        touch(screen.home, "国内");
        HotelListActivity hotels = Robolectric.buildActivity(HotelListActivity.class, screen.touch("查询")).setup().get();
        screenOf(hotels);
        assertEquals(0, hotels.getHotelListCacheBean().lastRequest.hotelListSearchSetting.queryTabType);
    }

    private static String listDate(Calendar day) {
        return new SimpleDateFormat("MM-dd", Locale.US).format(day.getTime());
    }

    @Test
    public void myLocationSearchOpensTheListAroundMe() throws Exception {
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        touch(screen.home, "我的位置");
        // the location stand-in's place in Shanghai
        assertTrue(texts(screen.home).contains("上海市, 人民广场附近"));
        Intent list = screen.touch("查询");
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("ignore_city", false));
        assertEquals("31.228816", list.getStringExtra("latitude"));
        assertEquals(HotelInquireMainCacheBean.HotelListEnterType.LOCATION, searchState().enterType);
    }

    @Test
    public void bottomEntrancesOpenTheMembersPages() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        touch(screen.home, "收藏");
        assertTrue(lastOpened(), lastOpened().startsWith("/rn_myhotel/main.js?") && lastOpened().contains("&initialPage=hotelfavorites&"));
        touch(screen.home, "订单");
        assertEquals("/myctrip/index.html#orders/accommondationorderlist", lastOpened());
        touch(screen.home, "动态");
        assertTrue(lastOpened(), lastOpened().startsWith("/rn_myhotel/main.js?") && lastOpened().endsWith("&initialPage=myPublish"));
        touch(screen.home, "我的酒店");
        Intent myHotels = HomeScreen.nextStarted(screen.home);
        assertEquals(H5Container.class.getName(), myHotels.getComponent().getClassName());
        assertTrue(myHotels.getStringExtra(H5Fragment.LOAD_URL), myHotels.getStringExtra(H5Fragment.LOAD_URL).contains("/hotel/myhotel/"));
    }

    @Test
    public void titleBackAndRedPacketAnswerAndHomeStaysOnTheHome() throws Exception {
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        shot(screen.home, "home-title");
        // the red packet's picture in the title opens the red packet's page of the home's city
        touch(screen.home.findViewById(R.id.iv_coupon));
        Intent redPacket = HomeScreen.nextStarted(screen.home);
        assertEquals(H5Container.class.getName(), redPacket.getComponent().getClassName());
        assertTrue(redPacket.getStringExtra(H5Fragment.LOAD_URL), redPacket.getStringExtra(H5Fragment.LOAD_URL).startsWith("https://m.hotel.example/activity/redpacket?cityid=2&cityname=上海&"));
        // 首页 of the bottom bar is the home itself: the feed under the bar opens nothing
        touch(screen.home, "首页");
        assertEquals(null, HomeScreen.nextStarted(screen.home));
        // the title's back leaves the home
        touch(screen.home.findViewById(R.id.btn_back));
        assertTrue(screen.home.isFinishing());
    }

    @Test
    public void orderCardOfABookedStayShowsItsOptionsAndItsMapOpensTheHotelsMap() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        JobTestSupport.orderMade(Robolectric.buildActivity(Activity.class).setup().get(), 1005, 100511, "李雷");
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        String card = screenOf(screen.home);
        assertTrue(card, card.contains("上海静安寺青舍酒店") && card.contains("\n地图\n订单详情\n"));
        // its status reads once, followed by the words that tell of it
        assertTrue(card, card.contains("\n待支付，请尽快完成支付，以免房间被订完\n上海静安寺青舍酒店\n") && card.indexOf("待支付") == card.lastIndexOf("待支付"));
        shot(screen.home, "home-order-card");
        touch(screen.home, "地图");
        Intent map = HomeScreen.nextStarted(screen.home);
        assertEquals(HotelDetailMapActivity.class.getName(), map.getComponent().getClassName());
        HotelDetailMapActivity shown = Robolectric.buildActivity(HotelDetailMapActivity.class, map).setup().get();
        screenOf(shown);
        shot(shown, "home-order-card-map");
        // the map's marker of the hotel, at its place
        Field located = HotelDetailMapActivity.class.getDeclaredField("locationMarker");
        located.setAccessible(true);
        Marker hotel = (Marker) located.get(shown);
        assertEquals("上海静安寺青舍酒店", hotel.getTitle());
        assertEquals(31.2235, hotel.getPosition().latitude, 1e-6);
        assertEquals(121.446, hotel.getPosition().longitude, 1e-6);
    }

    private static String lastOpened() {
        List<String> opened = CTRouter.getOpenedUrls();
        return opened.isEmpty() ? "" : opened.get(opened.size() - 1);
    }

    @Test
    public void nearListJobOpensTheListAtMyPosition() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bus.callData(host, "hotel/nearlist");
        Intent list = HomeScreen.nextStarted(host);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getData().getQueryParameter("nearList"));
    }

    @Test
    public void hourRoomListUrlPutsTheHomeInHourRoomModeForOneNightAndItsSearchOpensTheHourRoomPage() throws Exception {
        // the home's city picked as a user picks it
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        Intent request = screen.touch("上海");
        Activity picker = screen.start(request);
        touch(picker, "杭州");
        screen.returnResult(request, picker);
        screen.controller.pause();

        Uri uri = Uri.parse("ctrip://wireless/hotel_inland_list?c3=17&c1=" + urlDate(day(2)) + "&c2=" + urlDate(day(5))
                + "&source_from_tag=hotel_hotsale_hourroom_entry&c18=hourroom_list");
        assertTrue(HotelUrlHandler.handleURLSchema(screen.host, uri));
        Intent list = HomeScreen.nextStarted(screen.host);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        // what the list screen reads from its URL: an hour-room stay is one night
        HotelListCacheBean listState = (HotelListCacheBean) new HotelUrlSchemaManger().parse(
                HotelUrlSchemaManger.URLSchemaType.URL_LIST, list.getData(), list);
        assertEquals(urlDate(day(3)), listState.checkOutDate);

        // back on the home, its search is an hour-room search: Search opens the hour-room page
        screen.showAgain();
        assertTrue(searchState().isClock);
        shot(screen.home, "home-hour-room");
        touch(screen.home, "查询");
        List<String> opened = CTRouter.getOpenedUrls();
        String hourRooms = opened.get(opened.size() - 1);
        assertTrue(hourRooms, hourRooms.startsWith("/rn_hotelsale/main.js?")
                && hourRooms.contains("&cityid=17&cityname=杭州&checkin=" + urlDate(day(2)) + "&checkout=" + urlDate(day(3)) + "&")
                && hourRooms.contains("&rcount=1&"));
    }

    @Test
    public void hourRoomEntranceOfACityWithHourRoomsOpensItsHourRoomPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HotelInquireActivity home = Robolectric.buildActivity(HotelInquireActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        HomeScreen.closeCouponLayer(home);
        // the home's entrances stand below its form; they show once the server's answer for them is in
        for (int i = 0; i < 300 && !texts(home).contains("钟点房"); i++) {
            Thread.sleep(10);
            idle();
        }
        touch(home, "钟点房");
        List<String> opened = CTRouter.getOpenedUrls();
        assertTrue(String.valueOf(opened), opened.get(opened.size() - 1).startsWith("/rn_hotelsale/main.js?")
                && opened.get(opened.size() - 1).endsWith("listType=zdf&cityid=2&cityname=上海&checkin=" + urlDate(day(0)) + "&checkout=" + urlDate(day(1))));
    }

    @Test
    public void launcherHomeShowsItsTabsAndFeedAndEachTabSetsTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HotelInquireActivity home = Robolectric.buildActivity(HotelInquireActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // a first start of a new customer: the new-customer coupons lie over the home till closed
        assertEquals(HotelNewClientCouponHelper.INSTANCE.isShowNewClientCouponDialog(searchState().hotelCouponModel),
                HomeScreen.closeCouponLayer(home));
        // the home locates (the location stand-in's place in Shanghai) and asks for its feed
        for (int i = 0; i < 300 && searchState().fallsInformationContentList.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        String shown = texts(home);
        assertTrue(shown, shown.startsWith("国内\n海外\n民宿\n上海市, 人民广场附近") && shown.contains("查询") && shown.contains("\n酒店\n消息\n"));

        // the overseas tab puts the default overseas city in the form, the inn tab the inn form
        touch(home, "海外");
        assertEquals(274, searchState().cityModel.cityID);
        assertTrue(texts(home).contains("首尔"));
        touch(home, "民宿");
        shown = texts(home);
        assertTrue(shown, shown.contains("\n民宿\n消息\n") && shown.contains("关键词/位置/民宿名"));
        assertEquals(2, HotelInquireUtils.getHotelInquireType());
        touch(home, "国内");
        shown = texts(home);
        assertTrue(shown, shown.contains("\n酒店\n消息\n") && shown.contains("上海市, 人民广场附近\n") && shown.contains("关键字/位置/品牌/酒店名"));
        assertEquals(0, HotelInquireUtils.getHotelInquireType());

        // the feed's cards, at the end of the home's modules
        touch(home, "上海人民广场云栖大酒店 ◈");
        Intent detail = HomeScreen.nextStarted(home);
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", String.valueOf(detail.getExtras().get("hotelId")));
    }

    @Test
    public void homeEntranceTurnsIntoTheElevatorAtTheFeedAndItsTapGoesBackToTheTop() throws Exception {
        // a visit after the day's big elevator was shown: it shows no more today
        HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_inquire_big_elevator_time", String.valueOf(System.currentTimeMillis()));
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        for (int i = 0; i < 300 && searchState().fallsInformationContentList.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        // the home's list scrolled down to its end, where the feed stands
        RecyclerView list = screen.home.findViewById(R.id.hotel_inquire_recyclerView);
        for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
        }
        View elevator = screen.home.findViewById(R.id.rl_hotel_inquire_bottom_entrance_elevator_container);
        View topPicture = screen.home.findViewById(R.id.iv_hotel_inquire_bottom_entrance_elevator_book_image);
        View morePicture = screen.home.findViewById(R.id.iv_hotel_inquire_bottom_entrance_elevator_scan_image);
        int slide = DeviceUtil.getPixelFromDip(36);
        // 首页 of the bottom bar gives its place to the elevator, whose picture of the top slides in
        assertTrue(elevator.isShown() && !screen.home.findViewById(R.id.rl_hotel_inquire_bottom_entrance_home_container).isShown());
        assertEquals(0f, topPicture.getTranslationY(), 0.5f);
        assertEquals(-slide, morePicture.getTranslationY(), 0.5f);
        shot(screen.home, "home-elevator-at-feed");
        // the elevator takes the list back to its top, and its other picture slides back in
        touch(elevator);
        idle();
        assertTrue(!list.canScrollVertically(-1));
        assertEquals(slide, topPicture.getTranslationY(), 0.5f);
        assertEquals(0f, morePicture.getTranslationY(), 0.5f);
    }

    @Test
    public void orderCardsShowTheirNightsWholeBetweenTheirDates() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JobTestSupport.orderMade(host, 1005, 100511, "李雷");
        JobTestSupport.orderMade(host, 1202, 120211, "李雷");
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        String cards = screenOf(screen.home);
        assertTrue(cards, cards.contains("\n上海静安寺青舍酒店\n") && cards.contains("\n杭州武林广场漫居酒店\n"));
        shot(screen.home, "home-order-cards");
        // each card's stay: its dates with the night pill between them, its words drawn whole within the line
        List<HotelAlignTextView> stays = new ArrayList<>();
        stayLines(screen.home.getWindow().getDecorView(), stays);
        assertEquals(2, stays.size());
        for (HotelAlignTextView stay : stays) {
            assertTrue("1晚 drawn cut between " + stay.getMTextStyles().get(0).getContent() + "and" + stay.getMTextStyles().get(2).getContent(), wordsDrawnWhole(stay));
        }
    }

    /** the lines of the order cards that show the night pill, 1晚, between two dates */
    private static void stayLines(View view, List<HotelAlignTextView> found) {
        if (view instanceof HotelAlignTextView && ((HotelAlignTextView) view).getMTextStyles().size() == 3
                && "1晚".equals(((HotelAlignTextView) view).getMTextStyles().get(1).getContent())) {
            found.add((HotelAlignTextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stayLines(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** whether the view's dark words (#333333), drawn as it draws them but not cut by its card, lie within the view's height, and show */
    private static boolean wordsDrawnWhole(View view) {
        int height = view.getHeight();
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), 3 * height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.translate(0, height);
        view.draw(canvas);
        int inside = 0;
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int seen = drawn.getPixel(x, y);
                if (Color.alpha(seen) > 0 && Color.red(seen) < 0x60) {
                    if (y < height || y >= 2 * height) {
                        return false;
                    }
                    inside++;
                }
            }
        }
        return inside > 0;
    }

    @Test
    public void orderEntranceTouchedSignedOutOpensTheOrdersOnceSignedIn() throws Exception {
        HomeScreen screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        HomeScreen.closeCouponLayer(screen.home);
        int opened = CTRouter.getOpenedUrls().size();
        // signed out, the entrance asks for sign-in first and opens nothing
        touch(screen.home, "订单");
        assertEquals(opened, CTRouter.getOpenedUrls().size());
        // the sign-in answers with the entrance's tag as its source: the entrance opens
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        shadowOf(screen.home).callOnActivityResult(16385, Activity.RESULT_OK,
                new Intent().putExtra("login fragment tag", "BottomEntranceOrderList"));
        assertEquals("/myctrip/index.html#orders/accommondationorderlist", lastOpened());
    }
}
