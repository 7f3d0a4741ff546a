/*
 * Robolectric tests that drive the hotel module's coupon and promotion paths from outside: a Bus
 * call or a built activity starts a path, and the tests follow the started intents, tap text on
 * screen and check screen text, URL parameters, toasts and coupon state. Each test starts from a
 * bare host activity built in setUp. tearDown clears the logged-in user and the kept stay, so no
 * test inherits them. Asynchronous work is waited for by polling with idleAWhile up to a fixed
 * number of rounds before asserting.
 */
package ctrip.android.hotel.view.UI.coupon;

import static ctrip.android.hotel.JobTestSupport.drawnAt;
import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.resetStay;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.shot;
import static ctrip.android.hotel.JobTestSupport.showsHostPicture;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelCouponInfo;
import ctrip.android.hotel.view.UI.citylist.HotelUniversalCouponCityListActivity;
import ctrip.android.hotel.view.UI.inquire.HomeScreen;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** Coupons and promotions: claiming a coupon, the universal coupon's cities and the sale hotels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponJobsTest {

    /**
     * Tag used to look up the new-customer coupon layer in the fragment manager; the tests rely on
     * the layer being added under its simple class name.
     */
    private static final String COUPON_LAYER = HotelNewClientCouponFragment.class.getSimpleName();

    /**
     * Plain base activity that serves as the context for Bus calls; its started intents are the
     * entry into each path, and it is rebuilt before every test.
     */
    private CtripBaseActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Tests that log in member M1001 would otherwise leave that user set for the tests that
        // follow.
        CtripLoginManager.setUserModel(null);
        // the stay a list's URL asks is kept for the next screens
        resetStay();
    }

    @Test
    public void universalCouponUrlListsTheCouponsCitiesAndACityOpensItsHotelList() {
        // The source_from_tag value sends this list URL to the universal coupon's city list
        // instead of a hotel list; c3=2 is the city the URL starts from.
        String url = "ctrip://wireless/hotel_inland_list?source_from_tag=hotel_universal_coupon&listType=order&multipleActivityId=3001&c3=2";
        // The handler's result is compared with true, so it must return a Boolean true when it
        // takes the URL.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
        Intent started = nextStarted(host);
        assertEquals(HotelUniversalCouponCityListActivity.class.getName(), started.getComponent().getClassName());

        Activity cities = Robolectric.buildActivity(HotelUniversalCouponCityListActivity.class, started).setup().get();
        // Runs posted main-looper work before the decor view is searched for city names.
        idleAWhile();
        // the cities of the coupon's activity
        for (String city : new String[]{"北京", "上海", "杭州", "广州"}) {
            assertNotNull(city, findText(cities.getWindow().getDecorView(), city));
        }
        // A city outside the coupon's set must be absent, so the list is not just any cities.
        assertEquals(null, findText(cities.getWindow().getDecorView(), "东京"));
        // the letter index over the cities, each letter leading to its group below
        assertTrue(screenOf(cities), screenOf(cities).contains("字母索引\nB\nG\nH\nS\nB\n北京"));

        touch(cities, "杭州");

        Intent list = nextStarted(cities);
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        Uri listUrl = list.getData();
        // The tapped city's id (17 for 杭州) replaces the c3=2 of the incoming URL.
        assertEquals("17", listUrl.getQueryParameter("c3"));
        assertEquals("true", listUrl.getQueryParameter("couponJumpToList"));
        // The city list finishes itself once a city is picked.
        assertTrue(cities.isFinishing());
        String hotels = screenOf(Robolectric.buildActivity(HotelListActivity.class, list).setup().get());
        // The new list holds only the picked city's hotels, so no 上海 text may appear.
        assertTrue(hotels, hotels.contains("杭州西湖云栖度假酒店") && !hotels.contains("上海"));
    }

    @Test
    public void saleHotelsJobOpensTheSaleListPage() {
        // No argument is passed; the action alone opens an H5 container whose load URL ends with
        // the sale list path.
        Bus.callData(host, "hotel/home_page_to_wise_action");
        Intent started = nextStarted(host);
        assertEquals(H5Container.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(H5Fragment.LOAD_URL).endsWith("/webapp/hotel/salehotellist"));
    }

    @Test
    public void promotionProductListTakesAnOpenStayOfTheProduct() throws Exception {
        // product 7001: two nights, no stay on a Saturday night
        String url = "ctrip://wireless/hotel_inland_list?c3=2&c1=20200101&c2=20200102&ischimelongproduct=1&productid=7001";
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
        Intent list = null;
        // The list is started only after work the handler waits on, so this polls for it for up to
        // 300 rounds, each with about 100 ms of sleep.
        for (int i = 0; i < 300 && list == null; i++) {
            idleAWhile();
            list = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(HotelListActivity.class.getName(), list.getComponent().getClassName());
        Uri listUrl = list.getData();
        assertEquals("2", listUrl.getQueryParameter("c3"));
        // c1 and c2 are yyyyMMdd dates; both nights of the stay are checked against Saturday, then
        // c2 must be c1 plus two days, e.g. c1 20300110 gives c2 20300112.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar night = Calendar.getInstance();
        night.setTime(format.parse(listUrl.getQueryParameter("c1")));
        assertNotEquals(Calendar.SATURDAY, night.get(Calendar.DAY_OF_WEEK));
        night.add(Calendar.DAY_OF_MONTH, 1);
        assertNotEquals(Calendar.SATURDAY, night.get(Calendar.DAY_OF_WEEK));
        night.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(format.format(night.getTime()), listUrl.getQueryParameter("c2"));
        // the list shows the product's stay and the city's hotels
        SimpleDateFormat shown = new SimpleDateFormat("MM-dd", Locale.US);
        String hotels = screenOf(Robolectric.buildActivity(HotelListActivity.class, list).setup().get());
        // The list's screen text begins with check-in and check-out in MM-dd form, e.g. 01-10 and
        // 01-12.
        assertTrue(hotels, hotels.startsWith(shown.format(format.parse(listUrl.getQueryParameter("c1"))) + "\n" + shown.format(night.getTime()))
                && hotels.contains("上海人民广场云栖大酒店"));
    }

    @Test
    public void listCouponDialogClaimsTheTappedCoupon() throws Exception {
        // A logged-in member is needed for the claim to reach the server and return a code.
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // each city's own coupon: its id, its name and where it is used
        for (String[] city : new String[][]{{"2", "上海", "80102", "上海酒店满500减60\n上海酒店可用"}, {"1", "北京", "80103", "北京酒店满400减40\n北京酒店可用"}}) {
            Bus.callData(host, "hotel/list_action", new JSONObject("{\"city\":{\"cityID\":" + city[0] + ",\"cityName\":\"" + city[1] + "\"},\"check_in\":\"20300110\",\"check_out\":\"20300112\"}"));
            HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, nextStarted(host)).setup().get();
            // the new-customer coupon layer over the list is closed first, as a user does
            HomeScreen.closeCouponLayer(list);
            shot(list, "list-coupon-row-" + city[0]);
            // the row's white 领取 reads on a solid background of its own, not the near-white row
            View receive = findText(list.getWindow().getDecorView(), "领取");
            // Samples the colour at the right edge, halfway down the 领取 view.
            int back = drawnAt(receive, receive.getWidth() - 1, receive.getHeight() / 2);
            // Opaque, with the channel sum below 576 (an average under 192 per channel), so the
            // button is darker than a near-white row.
            assertTrue(Integer.toHexString(back), Color.alpha(back) == 0xFF && Color.red(back) + Color.green(back) + Color.blue(back) < 3 * 0xC0);
            // the row's 领取 opens the dialog; the second coupon's own 领取 claims it
            touch(list, "领取");
            String dialog = screenOf(list);
            assertTrue(dialog, dialog.contains("领取优惠券\n关闭") && dialog.contains(city[3]));
            // The coupon entity is read from the receive button's tag in the first row, in tree
            // order, whose text is 领取后15天内有效.
            HotelCouponEntity coupon = (HotelCouponEntity) ((View) findText(list.getWindow().getDecorView(), "领取后15天内有效").getParent()).findViewById(R.id.receive_btn).getTag();
            touch(list, "领取", 2);
            // Polls up to 30 rounds until the claim's reply marks the entity state 1.
            for (int i = 0; i < 30 && coupon.state != 1; i++) {
                idleAWhile();
            }
            shot(list, "coupon-panel-claimed-" + city[0]);
            // claimed: the server's code, the button gone and the mark shown in its place
            assertEquals(1, coupon.state);
            // The claimed code begins with HC and the city's promotion id, e.g. HC80102 for 上海.
            assertTrue(coupon.couponCode, coupon.couponCode.startsWith("HC" + city[2]));
            // Searches for a clickable view tagged with this very entity object; none, or a hidden
            // one, means the button is gone.
            View button = findTagged(list.getWindow().getDecorView(), coupon);
            assertTrue(button == null || !button.isShown());
            View mark = ((View) findText(list.getWindow().getDecorView(), city[3]).getParent()).findViewById(R.id.receive_status);
            assertTrue(mark.isShown() && mark.getHeight() > 0);
            // the coupon not claimed still shows its 领取
            View unclaimed = ((View) findText(list.getWindow().getDecorView(), "酒店满300减30\n全国酒店可用").getParent()).findViewById(R.id.receive_btn);
            assertTrue(unclaimed.isShown() && unclaimed.getHeight() > 0);
            touch(list, "关闭");
            // After 关闭 the dialog's title no longer appears on screen.
            assertTrue(!screenOf(list).contains("领取优惠券"));
        }
    }

    @Test
    public void couponCenterShowsTheCouponsItIsHandedAndClosesByItsShownClose() {
        // another module opens the center with the coupons to offer
        Activity center = couponCenterWith(80102, "上海酒店满500减60");
        String shown = screenOf(center);
        assertTrue(shown, shown.contains("上海酒店满500减60") && shown.contains("领取"));
        touch(center, "关闭");
        // Lets the close's posted work run before finishing is checked.
        idleAWhile();
        assertTrue(center.isFinishing());
    }

    @Test
    public void newCustomersFirstStartShowsTheCouponLayerWhichClaimsItsCouponsAndCloses() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // the layer's coupons show once its header picture is in
        HotelInquireActivity home = homeWithCouponLayer();
        String shown = screenOf(home);
        shot(home, "new-client-coupon-layer");
        // The layer's header animation view must show a picture from the picture host before its
        // coupons are counted as shown.
        assertTrue(showsHostPicture(home.findViewById(R.id.coupon_animation_view)));
        // The layer's text order: the ¥50 coupon with its button 点击领券, then the gift section with
        // its 领取.
        assertTrue(shown, shown.contains("¥50\n新客专享立减50\n领取后7天内有效\n点击领券\n新客礼包\n新客专享 ¥100\n领取\n"));
        // the gift's 领取 claims it; 关闭 closes the layer
        touch(home, "领取");
        // The gift row now reads 已领取 where 领取 stood.
        assertTrue(screenOf(home), screenOf(home).contains("新客礼包\n新客专享 ¥100\n已领取\n"));
        touch(home, "关闭");
        // Closing removes the layer fragment from the manager.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(COUPON_LAYER));
        // the title's coupon icon (the red packet's) comes from the picture host too
        assertTrue(showsHostPicture(home.findViewById(R.id.iv_coupon)));

        // the next start's layer holds the coupon alone, the gift being claimed; claiming the coupon leaves none and closes it
        home = homeWithCouponLayer();
        shown = screenOf(home);
        // The text ends with 关闭 right after the coupon, so the gift row is absent.
        assertTrue(shown, shown.endsWith("¥50\n新客专享立减50\n领取后7天内有效\n点击领券\n关闭") && !shown.contains("新客礼包"));
        touch(home, "点击领券");
        // The returned text is discarded before the latest toast is read.
        screenOf(home);
        assertEquals("领取成功", latestToast());
        assertNull(home.getSupportFragmentManager().findFragmentByTag(COUPON_LAYER));
        // the coupon center that another module opens with that coupon finds it claimed
        Activity center = couponCenterWith(80104, "新客专享立减50");
        touch(center, "领取");
        screenOf(center);
        assertEquals("您已领取过该优惠", latestToast());
    }

    /** the words of the last toast shown, a plain one or one of the module's own look */
    private static String latestToast() {
        // A toast with its own view is read from that view's content TextView; otherwise the plain
        // toast text is returned.
        View own = ShadowToast.getLatestToast().getView();
        return own != null ? ((TextView) own.findViewById(R.id.hotel_toast_content)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** the hotel home started from the launcher, once the new-customer coupon layer lies over it */
    private static HotelInquireActivity homeWithCouponLayer() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the home is built, so its permission checks pass
        // during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Built from the package's launch intent, as a start from the launcher.
        HotelInquireActivity home = Robolectric.buildActivity(HotelInquireActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Polls up to 300 rounds for the layer to be added, then asserts it is there.
        for (int i = 0; i < 300 && home.getSupportFragmentManager().findFragmentByTag(COUPON_LAYER) == null; i++) {
            idleAWhile();
        }
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(COUPON_LAYER));
        return home;
    }

    /**
     * Depth-first, pre-order search that returns the first view whose tag is the same object
     * (compared by identity, not equals) and that has a click listener; null when none matches.
     */
    private static View findTagged(View view, Object tag) {
        if (view.getTag() == tag && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTagged(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idleAWhile() {
        // Ten rounds of idling the main looper with a 10 ms sleep between them, so work on other
        // threads can post results that the next idle runs; an interrupt is rethrown unchecked.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** the coupon center as another module opens it, handed one coupon to offer */
    private Activity couponCenterWith(int promotionId, String name) {
        HotelCouponInfo coupon = new HotelCouponInfo();
        coupon.promotionID = promotionId;
        coupon.name = name;
        // receivable set to 1 so the center offers the coupon with a 领取 button.
        coupon.receivable = 1;
        ArrayList<HotelCouponInfo> coupons = new ArrayList<>();
        coupons.add(coupon);
        // The coupons travel as the coupons extra of an explicit intent, as another module would
        // hand them over.
        Intent intent = new Intent(host, HotelCommCouponCenterActivity.class).putExtra("coupons", coupons);
        return Robolectric.buildActivity(HotelCommCouponCenterActivity.class, intent).setup().get();
    }
}
