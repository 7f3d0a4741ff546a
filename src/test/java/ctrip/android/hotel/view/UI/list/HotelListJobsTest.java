/*
 * Robolectric tests of the hotel list as other modules and URLs open it. Lists are reached through
 * Bus jobs (list_action, nearlist, shake_action, handleURL), and the landmark page and a price
 * push are tested as well. setUp gives each test a plain host activity as the caller. nextStarted
 * reads the intent the host started, and the list activity is then built from that intent. Filters
 * are worked through touchAll, and hotels are read in order with hotelsShown, which scrolls the
 * list. tearDown resets the stay the jobs keep. The location tests always forget the position in a
 * finally block.
 */
package ctrip.android.hotel.view.UI.list;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.resetStay;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.shot;
import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.JobTestSupport.windowsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.view.UI.inquire.HomeScreen;
import ctrip.android.hotel.view.UI.list.poi.HotelPoiDetailActvity;
import ctrip.business.util.CheckDoubleClick;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.comm.SOTPClient;
import ctrip.business.server.HotelData;
import ctrip.business.server.HotelServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The hotel list jobs: the list another module or a URL opens, its sort and filters, and a landmark's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelListJobsTest {

    /**
     * The caller of every job and URL in a test. Each test gets a fresh one, so nextStarted reads
     * only that test's intents.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the stay a list job asks is kept for the next screens
        resetStay();
    }

    private Activity openList(int city, String name) throws Exception {
        // Every list opened this way asks for the same two-night stay, 10 to 12 January 2030. The
        // name is placed into the JSON text as it stands.
        JSONObject params = new JSONObject("{\"city\":{\"cityID\":" + city + ",\"cityName\":\"" + name + "\"},\"check_in\":\"20300110\",\"check_out\":\"20300112\"}");
        Bus.callData(host, "hotel/list_action", params);
        Intent list = nextStarted(host);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        HotelListActivity shown = Robolectric.buildActivity(HotelListActivity.class, list).setup().get();
        // a new customer's first list brings the new-customer coupon layer over it: closed as a user does
        HomeScreen.closeCouponLayer(shown);
        return shown;
    }

    @Test
    public void listActionOpensTheListOfTheCitysHotels() throws Exception {
        Activity list = openList(2, "上海");
        String shanghai = screenOf(list);
        // the stay the job asks, 10 to 12 January 2030
        assertTrue(shanghai, shanghai.startsWith("01-10\n01-12") && !shanghai.contains("北京"));
        String hotels = hotelsShown(list);
        assertTrue(hotels, hotels.contains("上海人民广场云栖大酒店") && hotels.contains("上海静安寺青舍酒店"));
        // a hotel's row hands the detail bundle that hotel's page
        RecordingBusObject detail = new RecordingBusObject("hotel_detail");
        Bus.register(detail);
        touch(list, "3260条点评");
        // Takes the first recorded jump_to_detail call. Its second argument is the page's intent.
        Intent page = (Intent) detail.paramsOf("hotel_detail/jump_to_detail").get(0)[1];
        assertEquals(1001, page.getIntExtra("hotelId", 0));
        // A second list, for another city, opened from the same host, must show only that city's
        // hotels.
        String beijing = screenOf(openList(1, "北京"));
        assertTrue(beijing, beijing.contains("北京王府井云栖大酒店") && !beijing.contains("上海"));
    }

    /** the names of the list's hotels in the order shown, read while the list is swiped on down */
    private static String hotelsShown(Activity list) {
        AdapterView<?> rows = list.findViewById(ctrip.android.hotel.R.id.hotel_list_view);
        List<String> names = new ArrayList<>();
        // Scrolls at most 30 times by half the list's height. Half-height steps mean a row is
        // usually seen twice, so names are kept once, in the order first seen.
        for (int swipes = 0; swipes < 30; swipes++) {
            screenOf(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(ctrip.android.hotel.R.id.hotel_name_text);
                // Rows without a visible name view count as empty. The trailing " ◈" is stripped
                // so that only the names are compared.
                String shown = name == null || !name.isShown() ? "" : name.getText().toString().replace(" ◈", "");
                if (!shown.isEmpty() && !names.contains(shown)) {
                    names.add(shown);
                }
            }
            // Stops as soon as the list cannot scroll further down.
            if (!rows.canScrollVertically(1)) {
                break;
            }
            ((android.widget.AbsListView) rows).scrollListBy(rows.getHeight() / 2);
        }
        ((android.widget.AbsListView) rows).setSelection(0);
        screenOf(list);
        // Names are joined with newlines. For example, "A\nB" for two hotels, which is the form
        // the assertions compare with.
        return String.join("\n", names);
    }

    @Test
    public void sortBarListsTheCheapestFirstAndFilterBarKeepsTheFiveStars() throws Exception {
        Activity list = openList(2, "上海");
        screenOf(list);
        touch(list, "欢迎度排序");
        screenOf(list);
        touch(list, "低价优先");
        String sorted = hotelsShown(list);
        // Index 0 means the cheapest hotel is listed first. The rest of the chain checks the order
        // of the next two.
        assertTrue(sorted, sorted.indexOf("上海静安寺青舍酒店") == 0 && sorted.indexOf("上海静安寺青舍酒店") < sorted.indexOf("上海南京西路悦庭酒店")
                && sorted.indexOf("上海南京西路悦庭酒店") < sorted.indexOf("上海陆家嘴锦程酒店"));
        touch(list, "五星(钻)");
        String fiveStars = hotelsShown(list);
        // Compared whole, so the filter must keep exactly these two hotels and nothing else.
        assertTrue(fiveStars, fiveStars.equals("上海人民广场云栖大酒店\n上海陆家嘴锦程酒店"));
    }

    @Test
    public void aBudgetNoHotelMeetsListsNoHotels() throws Exception {
        // Picks the price ￥150以下 and the star level 豪华. No hotel of the city meets both, so the
        // list must say so.
        String none = budget(openList(2, "上海"), "￥150以下", "豪华");
        assertTrue(none, none.contains("没有符合￥150以下,五星(钻)的酒店") && !none.contains("上海静安寺青舍酒店"));
    }

    /** the list's screen once the budget's price and stars are picked */
    private static String budget(Activity list, String... picked) {
        screenOf(list);
        touch(list, "价格/星级");
        // the panel shows only controls that work: 重置 and 完成, no 确定 that does nothing
        String panel = screenOf(list);
        // Wrapping the panel in newlines lets 确定 match only as a whole line, even as the first or
        // last line. Longer texts that contain it do not match.
        assertTrue(panel, panel.contains("重置\n完成") && !("\n" + panel + "\n").contains("\n确定\n"));
        for (String tapped : picked) {
            screenOf(list);
            touch(list, tapped);
        }
        return screenOf(list);
    }

    @Test
    public void locationFilterNarrowsTheListToTheDistrict() throws Exception {
        Activity shanghai = openList(2, "上海");
        // Chooses the district 静安区 through the location filter's tabs.
        touchAll(shanghai, "位置距离", "行政区", "静安区");
        assertEquals("上海南京西路悦庭酒店\n上海静安寺青舍酒店", hotelsShown(shanghai));
        // a business zone picked after a district replaces it
        touchAll(shanghai, "商圈", "外滩");
        assertEquals("上海外滩漫居酒店", hotelsShown(shanghai));
        // Confirming closes the location panel, so its 商圈 tab must no longer be on screen.
        touchAll(shanghai, "确定");
        assertTrue(!screenOf(shanghai).contains("商圈"));
        // 筛选: a brand no hotel of the zone has, then 重置 again
        touchAll(shanghai, "筛选", "展开", "云栖", "完成");
        assertTrue(screenOf(shanghai), screenOf(shanghai).contains("没有符合云栖,外滩的酒店"));
        touchAll(shanghai, "云栖", "重置", "完成");
        assertEquals("上海外滩漫居酒店", hotelsShown(shanghai));
        // a quick filter's facility tapped twice is off again
        touchAll(shanghai, "健身房");
        assertTrue(screenOf(shanghai), screenOf(shanghai).contains("没有符合健身房,外滩的酒店"));
        touchAll(shanghai, "健身房");
        assertEquals("上海外滩漫居酒店", hotelsShown(shanghai));
    }

    @Test
    public void filterPanelShowsEveryBrandAndFacilityOnceExpandedAndABrandNarrowsTheList() throws Exception {
        Activity shanghai = openList(2, "上海");
        // 展开 under 品牌, then under 设施服务: every brand and facility the server sends is shown
        touchAll(shanghai, "筛选", "展开", "展开");
        String panel = screenOf(shanghai);
        assertTrue(panel, panel.contains("品牌\n收起\n云栖\n漫居\n锦程\n悦庭\n青舍\n设施服务\n收起\n免费WiFi\n停车场\n健身房\n游泳池\n含早餐\n接机服务"));
        // the panel's 悦庭 (a row of the list under it may show the brand too)
        touch(findText(shanghai.findViewById(ctrip.android.hotel.R.id.groups), "悦庭"));
        touchAll(shanghai, "完成");
        assertEquals("上海南京西路悦庭酒店", hotelsShown(shanghai));
    }

    /** touches each text in turn as a finger does, the screen given time to answer each tap */
    private static void touchAll(Activity activity, String... texts) {
        // The screen is rendered before each tap and once after the last, so each tap finds the
        // views the previous one produced.
        for (String text : texts) {
            screenOf(activity);
            touch(activity, text);
        }
        screenOf(activity);
    }

    private Activity openUrl(String url) {
        // The handleURL job must report that it took the URL, and it must have started the list.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
        Intent list = nextStarted(host);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(HotelListActivity.class, list).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void listUrlsListTheirCitysHotelsForTheirStay() {
        String beijing = screenOf(openUrl("ctrip://wireless/hotel_inland_list?c3=1&c1=20300110&c2=20300112"));
        assertTrue(beijing, beijing.startsWith("01-10\n01-12") && beijing.contains("北京王府井云栖大酒店") && !beijing.contains("上海"));
        String tokyo = screenOf(openUrl("ctrip://wireless/hotel_oversea_list?c3=228&c1=20300201&c2=20300203"));
        assertTrue(tokyo, tokyo.startsWith("02-01\n02-03") && tokyo.contains("东京银座云栖酒店") && !tokyo.contains("北京"));
        // the voice search's list, cheapest first (c16=3)
        String shanghai = screenOf(openUrl("ctrip://wireless/hotel_inland_voicelist?c3=2&c1=20300301&c2=20300302&c16=3"));
        assertTrue(shanghai, shanghai.startsWith("03-01\n03-02") && shanghai.indexOf("上海静安寺青舍酒店") < shanghai.indexOf("上海南京西路悦庭酒店")
                && shanghai.indexOf("上海南京西路悦庭酒店") < shanghai.indexOf("上海陆家嘴锦程酒店"));
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void nearListUrlAndJobListTheHotelsAroundMeForTheStay() throws Exception {
        // the app has located the user (in Shanghai, at People's Square)
        CTLocationManager.getInstance().startLocating(new CTLocationListener());
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The near list's stay starts today, in the list's MM-dd form.
            String stay = new SimpleDateFormat("MM-dd", Locale.US).format(Calendar.getInstance().getTime());
            String byUrl = screenOf(openUrl("ctrip://wireless/hotel_nearlist"));
            Bus.callData(host, "hotel/nearlist");
            String byJob = screenOf(Robolectric.buildActivity(HotelListActivity.class, nextStarted(host)).setup().get());
            // The URL path and the job path must give the same list: today's stay, sorted by
            // distance, nearest first.
            for (String near : Arrays.asList(byUrl, byJob)) {
                // nearest first: People's Square, the Bund, then West Nanjing Road
                assertTrue(near, near.startsWith(stay) && near.contains("直线近→远")
                        && near.indexOf("上海人民广场云栖大酒店") < near.indexOf("上海外滩漫居酒店")
                        && near.indexOf("上海外滩漫居酒店") < near.indexOf("上海南京西路悦庭酒店"));
            }
        } finally {
            // Forgetting in finally keeps a located position from leaking into later tests even
            // when an assertion fails.
            forgetLocation();
        }
    }

    /** no position located, as at a first start */
    private static void forgetLocation() throws Exception {
        // cacheCoordinate is private, so it is reached by reflection and invoked as static with a
        // null coordinate. The cast to Object passes one null argument, not a null argument array.
        Method forget = CTLocationUtil.class.getDeclaredMethod("cacheCoordinate", CTCoordinate2D.class);
        forget.setAccessible(true);
        forget.invoke(null, (Object) null);
    }

    @Test
    public void landmarkPageLoadsThePoiAndOffersItsHotels() {
        Intent intent = new Intent(host, HotelPoiDetailActvity.class);
        // Landmark 211 in city 2. The page must open with the landmark's name and words, and end
        // with the offer of its hotels.
        intent.putExtra("poiId", "211");
        intent.putExtra("cityId", 2);
        Activity poi = Robolectric.buildActivity(HotelPoiDetailActvity.class, intent).setup().get();
        String screen = screenOf(poi);
        assertTrue(screen, screen.startsWith("人民广场\n人民广场位于上海"));
        assertTrue(screen, screen.endsWith("查看 人民广场 的酒店"));
    }

    @Test
    public void shakeSearchesNearbyHotelsOnTheListScreen() throws Exception {
        // the app has located the user (in Shanghai) before the shake
        CTLocationManager.getInstance().startLocating(new CTLocationListener());
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Bus.callData(host, "hotel/shake_action");
            Intent search = nextStarted(host);
            assertEquals(Intent.ACTION_SEARCH, search.getAction());
            // The search carries a page exchange model, and its view data holds the located city,
            // id 2.
            assertEquals(2, ((HotelListCacheBean) ((CtripPageExchangeModel) search.getParcelableExtra("CtripBaseExchangeModel")).getViewData()).cityModel.cityID);
            // the implicit search resolves to the list screen through the manifest
            assertEquals(HotelListActivity.class.getName(), host.getPackageManager().resolveActivity(search, 0).activityInfo.name);
            String nearby = screenOf(Robolectric.buildActivity(HotelListActivity.class, search).setup().get());
            assertTrue(nearby, nearby.contains("上海人民广场云栖大酒店") && !nearby.contains("北京"));
        } finally {
            forgetLocation();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void aPriceChangePushForAListedHotelRefreshesItsPrice() throws Exception {
        Activity list = openList(2, "上海");
        assertTrue(screenOf(list).contains("¥1288"));
        // The price is changed on the server's data first, so the price the list asks for after
        // the push is the new one.
        HotelData data = ((HotelServer) SOTPClient.getServerStandIn()).data;
        data.hotel(1001).put("price", 1188);
        // A push naming hotel 1001, which is on the list, must bring its new price ¥1188 on screen
        // in place of ¥1288.
        pushPriceChange("2801|1001");
        String changed = screenOf(list);
        assertTrue(changed, changed.contains("¥1188") && !changed.contains("¥1288"));
        // a push for a hotel not on the list asks for no price
        data.hotel(1001).put("price", 1088);
        pushPriceChange("9999");
        assertTrue(screenOf(list).contains("¥1188"));
    }

    /**
     * Delivers a push message through the client's receiveMessage, the way a message from the
     * server arrives. The biz code selects which handler gets it.
     */
    private static void pushPriceChange(String hotelIds) {
        ServerPushMessage message = new ServerPushMessage();
        message.bizCode = "10000004";
        message.messageData = hotelIds;
        PushServerClient.getInstance().receiveMessage(message);
    }

    @Test
    public void landmarkPageOfALandmarkTheServerDoesNotKnowSaysSo() {
        Intent intent = new Intent(host, HotelPoiDetailActvity.class);
        // Landmark 299 in city 2.
        intent.putExtra("poiId", "299");
        intent.putExtra("cityId", 2);
        Activity poi = Robolectric.buildActivity(HotelPoiDetailActvity.class, intent).setup().get();
        screenOf(poi);
        shot(poi, "landmark-unknown");
        List<String> said = new ArrayList<>();
        // Texts are gathered from every window of the page, not only its content view, because the
        // answer is looked for across all of them.
        for (View window : windowsOf(poi)) {
            collectTexts(window, said);
        }
        assertTrue(said.toString(), said.contains("没有找到这个地标"));
    }
}
