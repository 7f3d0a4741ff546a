/*
 * Robolectric tests of the hotel home's pickers, each run on a home that setUp opens from the
 * inland inquire URL with its coupon layer closed. Most tests touch a shown text, take the intent
 * that touch started, build that picker with HomeScreen.start, tap inside it and hand its result
 * back with returnResult, then check the home's texts and the search state it shares with the
 * list. The price/star tests start no screen: the panel opens on the home itself. Some tests first
 * change the server's answer, the location failure or the picker's stored history, and tearDown
 * clears what the app keeps between tests.
 */
package ctrip.android.hotel.view.UI.inquire;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.view.UI.inquire.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.contract.HotelCommonFilterRequest;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.view.UI.citylist.HotelCityListActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.common.view.city.ScenicActivity;
import ctrip.android.hotel.view.common.widget.ScenicMapView;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.HotelRangeSelectBar;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditPage;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationManager;
import ctrip.business.comm.SOTPClient;
import ctrip.business.server.HotelServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The home's pickers: city, dates, rooms and guests, price and star; each opened from the home, its choice shown there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerJobsTest {

    /**
     * The home each test drives, built fresh in setUp; opened with c3=2, its city shows as 上海 and
     * the search state's city id is 2.
     */
    private HomeScreen screen;

    @Before
    public void setUp() throws Exception {
        screen = new HomeScreen("ctrip://wireless/hotel_inland_inquire?c3=2");
        // Whether a coupon layer came is not checked, so a test runs the same either way.
        HomeScreen.closeCouponLayer(screen.home);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the stay, the search intentions, the city sync record and the last located
        // position, so no test sees what another left.
        HomeScreen.resetKeptState();
    }

    @Test
    public void cityPickerFindsTheTypedCityAndItComesHome() throws Exception {
        Intent request = screen.touch("上海");
        // Touching the city name on the home must open the city list.
        assertEquals(HotelCityListActivity.class.getName(), request.getComponent().getClassName());
        FragmentActivity picker = (FragmentActivity) screen.start(request);
        search(picker, "厦门");
        // the first is the search box itself, the next the city found
        touch(picker, "厦门", 1);
        screen.returnResult(request, picker);
        String home = texts(screen.home);
        assertTrue(home, home.contains("厦门"));
        // 25 is the city id the picker hands back for 厦门.
        assertEquals(25, HomeScreen.searchState().cityModel.cityID);
    }

    @Test
    public void cityPickerShowsItsGroupsAndAllCitiesByLetter() throws Exception {
        Intent request = screen.touch("上海");
        Activity picker = screen.start(request);
        touch(picker, "杭州");
        screen.returnResult(request, picker);
        // Picking 杭州 first makes the second opening start from 杭州 (city id 17), so the touch below
        // finds 杭州 on the home.
        assertEquals(17, HomeScreen.searchState().cityModel.cityID);
        request = screen.touch("杭州");
        picker = screen.start(request);
        String cities = texts(picker);
        // The texts are joined one per line in screen order, so this checks both the order and the
        // adjacency of the groups and the index heading.
        assertTrue(cities, cities.contains("国内热门城市\n北京\n上海\n杭州\n广州\n西安\n南京\n成都\n深圳\n国内推荐目的地\n上海\n北京\n杭州\n广州\n字母索引"));
        // a letter of the index brings its cities into view
        touch(picker, "X");
        assertTrue(texts(picker), texts(picker).contains("X\n香港\n厦门"));
        touch(picker, "海外");
        cities = texts(picker);
        // the overseas groups show once the server's answer for them is in
        for (int i = 0; i < 300 && !cities.contains("海外热门城市"); i++) {
            Thread.sleep(10);
            cities = texts(picker);
        }
        // After the tab switch, the index letters come before the first letter group, which is why
        // A appears twice.
        assertTrue(cities, cities.contains("海外热门城市\n东京\n首尔\n曼谷\n新加坡\n海外推荐目的地\n东京\n字母索引\nA\nD\nJ\nP\nA\n阿布扎比"));
        touch(picker, "J");
        assertTrue(texts(picker), texts(picker).contains("J\n吉隆坡\n马来西亚\nKuala Lumpur  Malaysia\nP\n普吉岛"));
        touch(picker, "吉隆坡");
        screen.returnResult(request, picker);
        assertTrue(texts(screen.home), texts(screen.home).contains("吉隆坡"));
        // 315 is the city id handed back for 吉隆坡.
        assertEquals(315, HomeScreen.searchState().cityModel.cityID);
    }

    @Test
    public void overseasTabOfThePickerOpenedAfterTheHomeFailedToLocateShowsOverseasCities() throws Exception {
        // Every location request now fails with a timeout; the finally block sets this back to
        // null so later tests locate again.
        CTLocationManager.setFailType(CTLocation.CTLocationFailType.CTLocationFailTypeTimeout);
        try {
            touch(screen.home, "我的位置");
            Activity picker = screen.start(screen.touch("上海"));
            // The failed location leaves a prompt on the picker, which 知道了 closes before the
            // overseas tab is touched.
            touch(picker, "知道了");
            touch(picker, "海外");
            String cities = texts(picker);
            for (int i = 0; i < 300 && !cities.contains("海外热门城市"); i++) {
                Thread.sleep(10);
                cities = texts(picker);
            }
            JobTestSupport.shot(picker, "picker-overseas-after-failed-location");
            assertTrue(cities, cities.contains("海外热门城市\n东京"));
        } finally {
            CTLocationManager.setFailType(null);
        }
    }

    @Test
    public void myLocationRowTakesTheHomeToWhereIAm() throws Exception {
        Intent request = screen.touch("上海");
        Activity picker = screen.start(request);
        // 返回 closes the picker with no city picked
        touch(picker, "返回");
        screen.returnResult(request, picker);
        // With no city picked, the search state keeps city id 2.
        assertEquals(2, HomeScreen.searchState().cityModel.cityID);
        request = screen.touch("上海");
        picker = screen.start(request);
        touch(picker, "人民广场");
        screen.returnResult(request, picker);
        assertTrue(texts(screen.home), texts(screen.home).contains("上海市, 人民广场附近"));
    }

    @Test
    public void scenicDistrictFoundInThePickerIsPickedOnItsScenicMapAndSearched() throws Exception {
        // the price/star panel's own groups, asked for with the place picked
        HotelServer server = (HotelServer) SOTPClient.getServerStandIn();
        // The server's current answer for filter requests is kept so the handler below can still
        // give it; this only records requests.
        HotelServer.Answer filters = server.answerOf(HotelCommonFilterRequest.class);
        // A thread-safe list, because the handler may be called on a thread other than the test's.
        List<HotelCommonSearch> asked = new CopyOnWriteArrayList<>();
        server.on(HotelCommonFilterRequest.class, (request, responseClass) -> {
            // Only requests whose scenarios include "13" are recorded; these are the ones the
            // price/star panel sends.
            if (((HotelCommonFilterRequest) request).scenarios.contains("13")) {
                asked.add(((HotelCommonFilterRequest) request).search);
            }
            return filters.answer(request, responseClass);
        });
        Intent request = screen.touch("上海");
        FragmentActivity picker = (FragmentActivity) screen.start(request);
        search(picker, "西湖");
        touch(picker, "景区");
        // The 景区 tap started the scenic map for a result from within the picker, so the picker
        // records the intent and its request code, not the home.
        ShadowActivity.IntentForResult map = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(ScenicActivity.class.getName(), map.intent.getComponent().getClassName());
        // the picker's fragment asked for it: its own request code is the low 16 bits
        assertEquals(100, map.requestCode & 0xffff);
        // Built straight from the recorded intent, because the picker, not the home, waits for its
        // answer.
        Activity scenic = Robolectric.buildActivity(ScenicActivity.class, map.intent).setup().get();
        assertNotNull(JobTestSupport.findText(scenic.getWindow().getDecorView(), "西湖风景名胜区(杭州)景区地图"));
        // the map shows once its picture is in; 北山街 lies at (210, 140) on it, its label just above
        ScenicMapView mapView = findMap(scenic.getWindow().getDecorView());
        // Waits up to 300 rounds of 10 ms, and stops early if the scenic screen finishes instead
        // of showing the map.
        for (int i = 0; i < 300 && !mapView.isShown() && !scenic.isFinishing(); i++) {
            Thread.sleep(10);
            HomeScreen.idle();
        }
        assertTrue(texts(scenic), mapView.isShown());
        // The map's private scale is read by reflection; no getter is used for it.
        Field scaleField = ScenicMapView.class.getDeclaredField("scale");
        scaleField.setAccessible(true);
        // picture pixels per screen pixel: the picture fills the map's width
        float scale = scaleField.getFloat(mapView);
        int[] at = new int[2];
        mapView.getLocationInWindow(at);
        // Picture coordinates become window coordinates by dividing by the scale and adding the
        // map's offset: with a scale of 2 and the map at (0, 100), the finger lands at x = 105, y
        // = 100 + 70 − 8 = 162, the 8 lifting it onto the label.
        float x = at[0] + 210 / scale;
        float y = at[1] + 140 / scale - 8;
        // a finger on the screen where the district is drawn
        View window = scenic.getWindow().getDecorView();
        // The arguments are down time, event time, action, x, y and meta state; down and up at the
        // same point make a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // the district goes back to the picker, which hands it to the home, and the home's search asks for it
        ShadowActivity picked = shadowOf(scenic);
        assertTrue(scenic.isFinishing());
        // The picker must get the district first: returnResult asserts the picker is finishing
        // before it hands the picker's result to the home.
        shadowOf(picker).receiveResult(map.intent, picked.getResultCode(), picked.getResultIntent());
        screen.returnResult(request, picker);
        assertTrue(texts(screen.home), texts(screen.home).contains("北山街"));
        // The 查询 touch returns the list's intent, and the list is built from it to read the
        // request it sends.
        HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, screen.touch("查询")).setup().get();
        JobTestSupport.screenOf(list);
        assertEquals(17, list.getHotelListCacheBean().lastRequest.searchSetting.cityID);
        assertEquals(1751, list.getHotelListCacheBean().lastRequest.searchSetting.districtID);
        // Opening the price/star panel after the district is picked should send a filter request
        // with scenario 13.
        touch(screen.home, "价格/星级");
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(10);
            HomeScreen.idle();
        }
        // City and district are compared as one string, so a failure shows both values together.
        assertEquals("city 17, district 1751", "city " + asked.get(0).cityID + ", district " + asked.get(0).districtID);
    }

    /** taps the picker's search box and types the words into the search page it opens, the server's answer shown */
    private static void search(FragmentActivity picker, String words) throws InterruptedException {
        touch(picker.findViewById(R.id.search_view));
        List<Fragment> fragments = picker.getSupportFragmentManager().getFragments();
        // The search page is taken to be the fragment added last, the one the search box tap just
        // opened.
        View page = fragments.get(fragments.size() - 1).getView();
        JobTestSupport.type(HomeScreen.findEdit(page), words);
        awaitAnswer();
    }

    /** lets the server's answer to what was typed be shown */
    private static void awaitAnswer() throws InterruptedException {
        // A fixed wait with no condition: 100 rounds, each a 10 ms sleep and one second of
        // main-looper time, so it always takes the whole time.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            HomeScreen.idle();
        }
    }

    /**
     * Depth-first search that returns the first ScenicMapView in child order, or null when the
     * tree has none.
     */
    private static ScenicMapView findMap(View view) {
        if (view instanceof ScenicMapView) {
            return (ScenicMapView) view;
        }
        // The instanceof check in the loop condition means a view that is not a group has no
        // children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ScenicMapView found = findMap(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hotelOfAnotherCityPickedOnTheKeywordPageSwitchesTheHomeCityAndSaysSo() throws Exception {
        Intent request = screen.touch("关键字/位置/品牌/酒店名");
        Activity keywords = screen.start(request);
        // The text goes into the first EditText found depth-first in the keyword page's window.
        JobTestSupport.type(HomeScreen.findEdit(keywords.getWindow().getDecorView()), "西湖");
        awaitAnswer();
        touch(keywords, "杭州西湖云栖度假酒店");
        // the hotel's list opens; back from there and from the keyword page, the home shows again
        keywords.finish();
        screen.returnResult(request, keywords);
        assertTrue(texts(screen.home), texts(screen.home).contains("杭州"));
        List<String> windows = new ArrayList<>();
        // The texts of every view the window manager holds are read, so text shown in a window
        // outside the activity's own window is found as well.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(screen.home.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            collectTexts(view, windows);
        }
        assertTrue(String.valueOf(windows), windows.contains("城市已切换到 杭州"));
    }

    @Test
    public void calendarOpensOnTheStayAndThePickedStayComesHome() throws Exception {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, so 1 is added to match the "M月D日" text on the home.
        Intent request = screen.touch((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日");
        Activity picker = screen.start(request);
        Calendar in = (Calendar) today.clone();
        in.add(Calendar.DAY_OF_MONTH, 5);
        Calendar out = (Calendar) in.clone();
        // Check-in five days from today and check-out three nights later, which gives the 共 3 晚
        // checked below.
        out.add(Calendar.DAY_OF_MONTH, 3);
        // the calendar shows month after month from this one, each day once
        touch(picker, String.valueOf(in.get(Calendar.DAY_OF_MONTH)), monthsFrom(today, in));
        touch(picker, String.valueOf(out.get(Calendar.DAY_OF_MONTH)), monthsFrom(today, out));
        screen.returnResult(request, picker);
        String home = texts(screen.home);
        assertTrue(home, home.contains((in.get(Calendar.MONTH) + 1) + "月" + in.get(Calendar.DAY_OF_MONTH) + "日\n"
                + (out.get(Calendar.MONTH) + 1) + "月" + out.get(Calendar.DAY_OF_MONTH) + "日"));
        assertTrue(home, home.contains("共 3 晚"));
    }

    @Test
    public void guestsPickerTakesAChildWithItsAgeHome() throws Exception {
        // The home's guest text before anything is picked.
        Intent request = screen.touch("1间，1成人，0儿童");
        assertEquals(RoomNumAndGuestsNumEditPage.class.getName(), request.getComponent().getClassName());
        Activity picker = screen.start(request);
        // rooms, adults, children: one room and two adults more, one adult less, one child more, then its age
        touch(picker, "+", 0);
        touch(picker, "+", 1);
        touch(picker, "+", 1);
        touch(picker, "-", 1);
        touch(picker, "+", 2);
        touch(picker, "儿童1");
        touch(picker, "5岁");
        touch(picker, "完成");
        screen.returnResult(request, picker);
        String home = texts(screen.home);
        assertTrue(home, home.contains("2间，3成人，1儿童"));
        // The child ages are read from the search state's virtual filter root under
        // "filter_child_age"; one child aged 5 prints as [5].
        assertEquals("[5]", String.valueOf(((HotelAdultChildFilterRoot)
                HomeScreen.searchState().hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age")).getChildAgeList()));
    }

    @Test
    public void priceStarPanelPutsThePickedBandAndStarOnTheHomeAndResetTakesThemAway() throws Exception {
        // The panel opens on the home and starts no screen, so touch finds no started intent
        // within its wait and returns null.
        assertNull(screen.touch("价格/星级"));
        // the panel shows only controls that work: 重置 and 完成, no 确定 that does nothing
        String panel = texts(screen.home);
        // Wrapping the text in line breaks makes only a whole line reading 确定 count, not a longer
        // text that contains it.
        assertTrue(panel, panel.contains("重置\n完成") && !("\n" + panel + "\n").contains("\n确定\n"));
        touch(screen.home, "￥300-450");
        touch(screen.home, "四星(钻)");
        touch(screen.home, "完成");
        String home = texts(screen.home);
        assertTrue(home, home.contains("￥300-450,四星(钻)"));
        assertTrue(home, !home.contains("星级说明"));
        // opened again, 重置 takes both picks away
        assertNull(screen.touch("￥300-450,四星(钻)"));
        touch(screen.home, "重置");
        touch(screen.home, "完成");
        home = texts(screen.home);
        assertTrue(home, home.contains("价格/星级") && !home.contains("￥300-450"));
    }

    @Test
    public void priceSliderDraggedToItsMiddlePutsThatRangeOnTheHome() throws Exception {
        assertNull(screen.touch("价格/星级"));
        View bar = screen.home.findViewById(ctrip.android.hotel.R.id.hotel_range_select_bar);
        Rect seen = new Rect();
        // Stops early with a clear message if layout gave the slider no visible size on screen.
        assertTrue("the price slider is not on screen with a size", bar.isShown() && bar.getGlobalVisibleRect(seen) && !seen.isEmpty());
        // a finger on the high thumb at the line's right end, drawn to the line's middle and lifted
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // y sits just below the bar's line height inside the bar; from is 5 px inside the right
        // padding, where the high thumb rests.
        float y = at[1] + ((HotelRangeSelectBar) bar).getLineHeight() + 1;
        float from = at[0] + bar.getWidth() - bar.getPaddingRight() - 5;
        float to = at[0] + bar.getWidth() / 2f;
        View window = screen.home.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 10 ms apart take the finger evenly from the right end to the middle before it
        // is lifted at 110 ms.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, to, y, 0));
        HomeScreen.idle();
        // the line runs from ¥0 to ¥1100 (¥1000 and two steps of ¥50 for "以上"): its middle is ¥550
        String panel = texts(screen.home);
        assertTrue(panel, panel.contains("价格\n¥550以下\n"));
        touch(screen.home, "完成");
        String home = texts(screen.home);
        // The chosen range takes the panel's place between the keyword bar and 查询.
        assertTrue(home, home.contains("关键字/位置/品牌/酒店名\n¥550以下\n查询"));
    }

    @Test
    public void aStationPickedOverAWeekAgoLeavesThePickersHistory() throws Exception {
        // the picker's history as it keeps it: a station picked ten days ago, then a city picked today
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -10);
        JSONArray history = new JSONArray()
                .put(pickedCity(past, 17, "杭州", "HGH", "萧山机场"))
                .put(pickedCity(Calendar.getInstance(), 25, "厦门", "", ""));
        // The history is written before the picker opens, so the picker reads it as it starts.
        CTStorage.getInstance().set("hotel", "city_query_history", history.toString(), -1);
        Activity picker = screen.start(screen.touch("上海"));
        JobTestSupport.shot(picker, "picker-history");
        String cities = texts(picker);
        // The station entry from ten days ago is gone while today's city stays under 历史选择.
        assertTrue(cities, cities.contains("历史选择\n厦门\n") && !cities.contains("萧山机场"));
    }

    /**
     * Builds one history entry: the date as yyyyMMddHHmmss, the id used for both cityID and
     * cityDataID, and the combined name set to the station's name when one is given, otherwise the
     * city's.
     */
    private static JSONObject pickedCity(Calendar when, int cityId, String city, String stationCode, String station) throws JSONException {
        String id = String.valueOf(cityId);
        return new JSONObject().put("date", new SimpleDateFormat("yyyyMMddHHmmss").format(when.getTime()))
                .put("business_type", 4128).put("countryEnum", "Domestic").put("countryName", "中国")
                .put("cityID", id).put("cityDataID", id).put("districtID", "0").put("cityCode", "")
                .put("cityName", city).put("cityNameEn", "").put("cityName_Combine", station.isEmpty() ? city : station)
                .put("airportCode", stationCode).put("airportName", station).put("priceRange", "").put("priceSlider", "");
    }

    private static int monthsFrom(Calendar from, Calendar to) {
        // Whole calendar months between the two dates, ignoring days: from November (month 10) of
        // one year to January (month 0) of the next gives 1 × 12 + 0 − 10 = 2.
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }
}
