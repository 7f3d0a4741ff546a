package ctrip.android.hotel.view.UI.list;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.resetStay;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport.RecordingBusObject;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.list.poi.HotelPoiDetailActvity;
import ctrip.business.util.CheckDoubleClick;
import ctrip.android.hotel.view.UI.list.toplist.HotelTopListActivity;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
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

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hotel list jobs: the list another module opens, its sort, the browsing history and a landmark's page. */
@RunWith(RobolectricTestRunner.class)
public class HotelListJobsTest {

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
        JSONObject params = new JSONObject("{\"city\":{\"cityID\":" + city + ",\"cityName\":\"" + name + "\"},\"check_in\":\"20300110\",\"check_out\":\"20300112\"}");
        Bus.callData(host, "hotel/list_action", params);
        Intent list = nextStarted(host);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(HotelListActivity.class, list).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void listActionOpensTheListOfTheCitysHotels() throws Exception {
        Activity list = openList(2, "上海");
        String shanghai = screenOf(list);
        // the stay the job asks, 10 to 12 January 2030
        assertTrue(shanghai, shanghai.startsWith("01-10\n01-12") && shanghai.contains("上海人民广场云栖大酒店") && shanghai.contains("上海静安寺青舍酒店") && !shanghai.contains("北京"));
        // a hotel's row hands the detail bundle that hotel's page
        RecordingBusObject detail = new RecordingBusObject("hotel_detail");
        Bus.register(detail);
        assertTrue(tap(list.getWindow().getDecorView(), "3260条点评"));
        Intent page = (Intent) detail.paramsOf("hotel_detail/jump_to_detail").get(0)[1];
        assertEquals(1001, page.getIntExtra("hotelId", 0));
        String beijing = screenOf(openList(1, "北京"));
        assertTrue(beijing, beijing.contains("北京王府井云栖大酒店") && !beijing.contains("上海"));
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void sortBarListsTheCheapestFirstAndFilterBarKeepsTheFiveStars() throws Exception {
        Activity list = openList(2, "上海");
        screenOf(list);
        tap(list.getWindow().getDecorView(), "欢迎度排序");
        screenOf(list);
        tap(list.getWindow().getDecorView(), "低价优先");
        String sorted = screenOf(list);
        assertTrue(sorted, sorted.indexOf("上海静安寺青舍酒店") < sorted.indexOf("上海南京西路悦庭酒店")
                && sorted.indexOf("上海南京西路悦庭酒店") < sorted.indexOf("上海陆家嘴锦程酒店"));
        tap(list.getWindow().getDecorView(), "五星(钻)");
        String fiveStars = screenOf(list);
        assertTrue(fiveStars, fiveStars.indexOf("上海人民广场云栖大酒店") < fiveStars.indexOf("上海陆家嘴锦程酒店")
                && !fiveStars.contains("上海静安寺青舍酒店") && !fiveStars.contains("上海外滩漫居酒店"));
    }

    @Test
    public void listUrlSortSendsTheSortAndListsTheCheapestFirst() throws Exception {
        Uri uri = Uri.parse("ctrip://wireless/hotel_inland_list?c3=2&c16=3");
        HotelListCacheBean bean = (HotelListCacheBean) new HotelUrlSchemaManger().parse(2, uri, null);
        HotelListSearchV2Request request = HotelListSender.getInstance().sendGetHotelListFromUrl(bean, uri);
        boolean sortSent = false;
        for (HotelCommonFilterData filter : request.queryFilter) {
            sortSent |= "17".equals(filter.type) && "3".equals(filter.value);
        }
        assertTrue(sortSent);
        answer(bean, request);
        // the city's hotels from 238 up to 1588 a night
        List<Integer> ids = new ArrayList<>();
        for (WiseHotelInfoViewModel hotel : bean.hotelList) {
            ids.add(hotel.hotelBasicInfo.hotelID);
        }
        assertEquals(Arrays.asList(1005, 1004, 1006, 1002, 1001, 1003), ids);
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void browsingHistoryListsTheHotelsSeen() {
        Intent intent = new Intent(host, HotelTopListActivity.class);
        intent.putExtra("checkindate", "20300110");
        intent.putExtra("checkoutdate", "20300111");
        intent.putExtra("latitude", "");
        intent.putExtra("longitude", "");
        intent.putExtra("enterType", 3);
        intent.putExtra("city", new HotelCity());
        intent.putExtra("serviceflag", 8);
        intent.putExtra("timer_value", new BasicItemSetting());
        intent.putExtra("is_from_my_hotel", true);
        intent.putExtra("hotel_room_room_quantity", 1);
        Activity top = Robolectric.buildActivity(HotelTopListActivity.class, intent).setup().get();
        String screen = screenOf(top);
        // the hotels viewed and the favorites, of every city
        assertTrue(screen, screen.contains("浏览历史"));
        for (String hotel : Arrays.asList("上海陆家嘴锦程酒店", "杭州西湖云栖度假酒店", "上海外滩漫居酒店", "北京王府井云栖大酒店")) {
            assertTrue(screen, screen.contains(hotel));
        }
    }

    @Test
    public void landmarkPageLoadsThePoiAndOffersItsHotels() {
        Intent intent = new Intent(host, HotelPoiDetailActvity.class);
        intent.putExtra("poiId", "211");
        intent.putExtra("cityId", 2);
        Activity poi = Robolectric.buildActivity(HotelPoiDetailActvity.class, intent).setup().get();
        String screen = screenOf(poi);
        assertTrue(screen, screen.startsWith("人民广场\n人民广场位于上海"));
        assertTrue(screen, screen.endsWith("查看 人民广场 的酒店"));
    }

    /** sends the request as the list screen does and hands the answer to the list's handling */
    private static void answer(HotelListCacheBean bean, HotelListSearchV2Request request) throws InterruptedException {
        final Message[] answer = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                answer[0] = Message.obtain(message);
            }
        };
        HotelSOTPResult result = HotelClientCommunicationUtils.requestSOTPRequest(request, handler.obtainMessage(1), "list");
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, answer[0].what);
        HotelListMainSender.getInstance().handleListResponse(bean, result, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, false);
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
            assertEquals(2, ((HotelListCacheBean) ((CtripPageExchangeModel) search.getParcelableExtra("CtripBaseExchangeModel")).getViewData()).cityModel.cityID);
            // the implicit search resolves to the list screen through the manifest
            assertEquals(HotelListActivity.class.getName(), host.getPackageManager().resolveActivity(search, 0).activityInfo.name);
            String nearby = screenOf(Robolectric.buildActivity(HotelListActivity.class, search).setup().get());
            assertTrue(nearby, nearby.contains("上海人民广场云栖大酒店") && !nearby.contains("北京"));
        } finally {
            // no position located, as at a first start
            Method forget = CTLocationUtil.class.getDeclaredMethod("cacheCoordinate", CTCoordinate2D.class);
            forget.setAccessible(true);
            forget.invoke(null, (Object) null);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void aPriceChangePushForAListedHotelRefreshesItsPrice() throws Exception {
        Activity list = openList(2, "上海");
        assertTrue(screenOf(list).contains("¥1288"));
        HotelData data = ((HotelServer) SOTPClient.getServerStandIn()).data;
        data.hotel(1001).put("price", 1188);
        pushPriceChange("2801|1001");
        String changed = screenOf(list);
        assertTrue(changed, changed.contains("¥1188") && !changed.contains("¥1288"));
        // a push for a hotel not on the list asks for no price
        data.hotel(1001).put("price", 1088);
        pushPriceChange("9999");
        assertTrue(screenOf(list).contains("¥1188"));
    }

    private static void pushPriceChange(String hotelIds) {
        ServerPushMessage message = new ServerPushMessage();
        message.bizCode = "10000004";
        message.messageData = hotelIds;
        PushServerClient.getInstance().receiveMessage(message);
    }
}
