package ctrip.android.hotel.bus;

import static ctrip.android.hotel.JobTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.JobTestSupport;
import ctrip.android.hotel.R;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.UI.inquire.HomeScreen;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.view.inland.HotelOrderActivity;
import ctrip.android.hotel.view.overseas.OverseaOrderActivity;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.viewcache.set.HotelContactRecordUtil;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.cache.SessionCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Booking: from the home's Search through the list, the detail and its Book to the order fill page, to the result and the order detail; from an H5 page, its saved-traveller jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingJobsTest {

    @After
    public void tearDown() throws Exception {
        CtripLoginManager.setUserModel(null);
        SessionCache.getInstance().getPersonList().clear();
        // the fill page keeps the phone type picked for the next booking: back to the inland phone
        HotelContactRecordUtil.getInstance().isForeginPhone = false;
        // the launcher's home located the user and kept its stay: put back as at a first start
        HomeScreen.resetKeptState();
    }

    @Test
    public void savedTravellersArePickedInTheOrderModuleAndGoBackToThePage() throws Exception {
        // a member with three saved travellers on the server, which the picker loads
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        FragmentActivity screen = Robolectric.buildActivity(H5Container.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        H5Fragment page = (H5Fragment) screen.getSupportFragmentManager().getFragments().get(0);
        H5BusinessJob job = (H5BusinessJob) Bus.callData(screen, "hotel/hybridBusinessJob");

        // up to two: a third is refused, 完成 hands the two back
        job.doBusinessJob("100801", page, new JSONObject("{\"hotelDataType\":1,\"isSpecialRegion\":0,\"maxNum\":2,\"passengers\":[]}"), null);
        assertTrue(screenOf(screen), screenOf(screen).contains("李雷\n编辑\n韩梅梅\n编辑\n王芳"));
        for (String name : new String[]{"李雷", "韩梅梅", "王芳"}) {
            JobTestSupport.touch(screen, name);
        }
        JobTestSupport.touch(screen, "完成");
        assertTrue(screenOf(screen), !screenOf(screen).contains("王芳"));
        assertEquals("[11 李雷 LI/LEI, 12 韩梅梅 HAN/MEIMEI]", passengersPicked(job, page));

        // one: the tap picks it and closes the picker
        job.doBusinessJob("100801", page, new JSONObject("{\"hotelDataType\":1,\"isSpecialRegion\":0,\"maxNum\":1,\"passengers\":[]}"), null);
        JobTestSupport.touch(screen, "王芳");
        assertTrue(screenOf(screen), !screenOf(screen).contains("王芳"));
        assertEquals("[13 王芳 WANG/FANG]", passengersPicked(job, page));

        // the page takes them back with no listener: nothing breaks, and a later ask gets none
        job.doBusinessJob("100801", page, new JSONObject("{\"hotelDataType\":1,\"isSpecialRegion\":0,\"maxNum\":1,\"passengers\":[]}"), null);
        JobTestSupport.touch(screen, "王芳");
        job.doBusinessJob("100802", page, new JSONObject(), null);
        final JSONObject[] answer = new JSONObject[1];
        job.doBusinessJob("100802", page, new JSONObject(), (resultCode, result, message) -> answer[0] = result);
        assertTrue(String.valueOf(answer[0]), !answer[0].has("passengers"));
    }

    /** the travellers the page's 100802 gets back: infoID, nameCN and nameEN of each */
    private static String passengersPicked(H5BusinessJob job, H5Fragment page) throws Exception {
        final JSONObject[] answer = new JSONObject[1];
        job.doBusinessJob("100802", page, new JSONObject(), new H5BusinessJob.BusinessResultListener() {
            @Override
            public void businessResult(H5BusinessJob.eBusinessResultCode resultCode, JSONObject result, String message) {
                answer[0] = result;
            }
        });
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < answer[0].getJSONArray("passengers").length(); i++) {
            JSONObject passenger = answer[0].getJSONArray("passengers").getJSONObject(i);
            picked.add(passenger.getInt("infoID") + " " + passenger.getString("nameCN") + " " + passenger.getString("nameEN"));
        }
        return picked.toString();
    }

    @Test
    public void twoBookingsReachTheirResultAndOpenInTheOrderDetail() throws Exception {
        // a member books; the order detail shows a member's orders
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Activity fill = bookFromHome(home(false), "3260条点评", "高级大床房");
        assertTrue(screenOf(fill), screenOf(fill).contains("上海人民广场云栖大酒店\n高级大床房"));
        // tonight's night of 100111: more on Fridays and Saturdays
        DayOfWeek in = LocalDate.now().getDayOfWeek();
        String total = "总额\n¥" + (in == DayOfWeek.FRIDAY || in == DayOfWeek.SATURDAY ? 1368 : 1288) + "\n";
        assertTrue(screenOf(fill), screenOf(fill).contains(total));
        // a prepaid room: the submit opens the pay page; left unpaid, the fill page stays, its total as it was
        submitClick(fill, "张三");
        assertTrue(nextScreen(fill) == null);
        assertTrue(screenOf(fill), screenOf(fill).contains("去支付"));
        assertTrue(screenOf(fill), screenOf(fill).contains(total));
        // the phone typed is still there: the second 去支付 reaches the result without retyping
        assertEquals("13800000000", phoneInput(fill).getText().toString());
        String order = screenOf(openedFrom(paidResult(fill), "订单已提交"));
        assertTrue(order, order.contains("上海人民广场云栖大酒店"));
        // the order's own buttons, each with its words
        assertTrue(order, order.contains("修改订单\n取消订单\n") && order.contains("推迟到店\n续住\n分享\n"));

        Activity overseas = bookFromHome(home(true), "680条点评", "高级大床房");
        assertTrue(screenOf(overseas), screenOf(overseas).contains("东京银座云栖酒店"));
        CtripPayProxy.setNextPaymentPaid(true);
        Activity overseasResult = submit(overseas, "ZHANG/SAN");
        String overseasOrder = screenOf(openedFrom(overseasResult, "订单已提交"));
        assertTrue(overseasOrder, overseasOrder.contains("东京银座云栖酒店"));
    }

    @Test
    public void anEmptyGuestNameIsAskedForAndNothingIsBooked() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Activity fill = bookFromHome(home(false), "3260条点评", "高级大床房");
        submitClick(fill, "");
        assertEquals("请添加入住人", ShadowToast.getTextOfLatestToast());
        assertTrue(nextScreen(fill) == null);
    }

    @Test
    public void theFillPagesTotalIsForAllRoomsAndNightsAndFollowsTheRoomCountPicked() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // a Thursday to Sunday stay: one weekday night at 578, two weekend nights at 618
        LocalDate thursday = LocalDate.now().plusWeeks(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.THURSDAY));
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_detail?hotelId=1004&checkInDate="
                + thursday.format(DateTimeFormatter.BASIC_ISO_DATE) + "&checkOutDate=" + thursday.plusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE))));
        Activity detail = started(nextScreenAfterAnswer(host));
        screenOf(detail);
        JobTestSupport.touch(detail, "标准双床房(含早)");
        // the room page's own 预订, not the footer's beneath it
        JobTestSupport.touch(detail, "预订", 1);
        Activity fill = started(nextScreenAfterAnswer(detail));
        assertTrue(screenOf(fill), screenOf(fill).contains("总额\n¥1814\n"));
        assertEquals(1, guestNames(fill).size());

        // the room count's grid offers the rooms left; two rooms ask two guests and double the total
        JobTestSupport.type(phoneInput(fill), "13900000000");
        JobTestSupport.touch(fill.findViewById(R.id.room_num_bar));
        JobTestSupport.touch(fill, "2");
        assertTrue(screenOf(fill), screenOf(fill).contains("总额\n¥3628\n"));
        assertEquals(2, guestNames(fill).size());
        // the phone typed before the pick is kept
        assertEquals("13900000000", phoneInput(fill).getText().toString());
    }

    @Test
    public void roomsPickedOnTheHomeReachTheDetailOfTheListsRow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = home(false);
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity home = shown.get();
        HomeScreen.closeCouponLayer((FragmentActivity) home);
        // the guests page, over the home: one room more
        JobTestSupport.touch(home, "1间，1成人，0儿童");
        Intent ask = nextScreen(home);
        shown.pause();
        Activity guests = started(ask);
        JobTestSupport.touch(guests, "+");
        JobTestSupport.touch(guests, "完成");
        shadowOf(home).receiveResult(ask, shadowOf(guests).getResultCode(), shadowOf(guests).getResultIntent());
        shown.resume();
        assertTrue(screenOf(home), screenOf(home).contains("2间，"));

        // 查询 clicked as its own click: back from the guests page, a finger on it starts no search when run after this class's other tests
        click(home.findViewById(R.id.btn_inquire));
        Activity list = started(nextScreenAfterAnswer(home));
        screenOf(list);
        closeCouponLayer(list);
        JobTestSupport.touch(list, "3260条点评");
        String detail = screenOf(started(nextScreenAfterAnswer(list)));
        assertTrue(detail, detail.contains("上海人民广场云栖大酒店") && detail.contains("\n2间\n"));
    }

    /** the order fill page of the room, reached as a user does: the home's Search, the hotel's row on the list (by its review count), the room's detail and its Book */
    private static Activity bookFromHome(Intent home, String hotelRow, String room) throws Exception {
        return bookFromHome(home, null, hotelRow, room);
    }

    /** the same, the city picked first on the home's city picker where one is named */
    private static Activity bookFromHome(Intent home, String city, String hotelRow, String room) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity page = started(home);
        HomeScreen.closeCouponLayer((FragmentActivity) page);
        if (city != null) {
            // the city of the place the home located
            JobTestSupport.touch(page, "上海市, 人民广场附近");
            Intent ask = nextScreen(page);
            Activity cities = started(ask);
            JobTestSupport.touch(cities, city);
            shadowOf(page).receiveResult(ask, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
            // a touch within half a second of the city's is dropped as a double click
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // the home asks for the new city's entrances and promotions: their answers in before the next touch
            screenOf(page);
        }
        JobTestSupport.touch(page, "查询");
        Activity list = started(nextScreenAfterAnswer(page));
        screenOf(list);
        closeCouponLayer(list);
        JobTestSupport.touch(list, hotelRow);
        Activity detail = started(nextScreenAfterAnswer(list));
        screenOf(detail);
        JobTestSupport.touch(detail, room);
        // the room page's own 预订, not the footer's beneath it
        JobTestSupport.touch(detail, "预订", 1);
        return started(nextScreenAfterAnswer(detail));
    }

    /** closes the new-customer coupon layer over the list by its 关闭, where it shows */
    private static void closeCouponLayer(Activity list) {
        View close = JobTestSupport.findText(list.getWindow().getDecorView(), "关闭");
        if (close != null && close.isShown()) {
            JobTestSupport.touch(list, "关闭");
        }
    }

    /** the launcher's home, or the overseas home as another module's URL opens it */
    private static Intent home(boolean overseas) {
        Context app = RuntimeEnvironment.getApplication();
        if (!overseas) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HotelUrlHandler.handleURLSchema(host, Uri.parse("ctrip://wireless/hotel_oversea_inquire?c3=228")));
        return nextScreen(host);
    }

    /** the guest and a phone typed in, submitted: the result screen of the order */
    private static Activity submit(Activity fill, String guest) throws Exception {
        submitClick(fill, guest);
        Intent result = nextScreenAfterAnswer(fill);
        assertNotNull(ShadowToast.getTextOfLatestToast() + "\n" + screenOf(fill), result);
        return started(result);
    }

    /** 去支付 touched with the payment answering paid: the result screen of the order */
    private static Activity paidResult(Activity fill) throws Exception {
        CtripPayProxy.setNextPaymentPaid(true);
        JobTestSupport.touch(fill, "去支付");
        Intent result = nextScreenAfterAnswer(fill);
        assertNotNull(ShadowToast.getTextOfLatestToast() + "\n" + screenOf(fill), result);
        return started(result);
    }

    /** the next screen the page starts once the server stand-in has answered */
    private static Intent nextScreenAfterAnswer(Activity page) throws Exception {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            next = nextScreen(page);
        }
        return next;
    }

    private static void submitClick(Activity fill, String guest) {
        screenOf(fill);
        // the first guest's name, and the contact phone
        JobTestSupport.type(guestNames(fill).get(0), guest);
        JobTestSupport.type(phoneInput(fill), "13800000000");
        // an overseas order asks for an e-mail too
        View emailTitle = JobTestSupport.findText(fill.getWindow().getDecorView(), "Email");
        if (emailTitle != null) {
            List<EditText> email = new ArrayList<>();
            inputs((View) emailTitle.getParent(), email);
            JobTestSupport.type(email.get(0), "zhangsan@example.com");
        }
        JobTestSupport.touch(fill, "去支付");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the fill page's input of the contact phone */
    private static EditText phoneInput(Activity fill) {
        List<EditText> phone = new ArrayList<>();
        inputs(fill.findViewById(R.id.hotel_order_phone), phone);
        return phone.get(0);
    }

    /** the fill page's Email input */
    private static EditText emailInput(Activity fill) {
        List<EditText> email = new ArrayList<>();
        inputs((View) JobTestSupport.findText(fill.getWindow().getDecorView(), "Email").getParent(), email);
        return email.get(0);
    }

    /** the fill page's inputs of the guests' names, one a room */
    private static List<EditText> guestNames(Activity fill) {
        List<EditText> names = new ArrayList<>();
        inputs(fill.findViewById(R.id.check_in_name_contianer_view), names);
        return names;
    }

    /** the screen that a finger's tap on the shown text opens, set up */
    private static Activity openedFrom(Activity page, String text) throws Exception {
        screenOf(page);
        JobTestSupport.touch(page, text);
        return started(nextScreen(page));
    }

    private static void click(View view) {
        // a click within half a second of the one that counted before is dropped as a double click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CheckDoubleClick.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static Activity started(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** the next screen the page started (permission requests left aside) */
    private static Intent nextScreen(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(page).getNextStartedActivity();
        }
        return next;
    }

    private static void inputs(View view, List<EditText> inputs) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            inputs.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inputs(((ViewGroup) view).getChildAt(i), inputs);
            }
        }
    }

    @Test
    public void theFillPagesPhoneTitleTakesAnOverseasPhoneWithItsAreaCodeToTheOrder() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        for (int hotel : new int[] {1104, 1202}) {
            // each as at a first booking: the page before kept its phone type for the next
            HotelContactRecordUtil.getInstance().isForeginPhone = false;
            Activity fill = fillPage(hotel);
            JobTestSupport.shot(fill, "fill-inland-phone-" + hotel);
            // the phone row's title opens the phone type's picker, which the manifest answers: 境外手机 picked
            JobTestSupport.touch(fill, "境内手机");
            ShadowActivity.IntentForResult pick = shadowOf(fill).getNextStartedActivityForResult();
            Intent picker = new Intent(pick.intent).setClassName(fill, fill.getPackageManager().resolveActivity(pick.intent, 0).activityInfo.name);
            Activity tip = started(picker);
            JobTestSupport.touch(tip, "境外手机（需国家区号）");
            shadowOf(fill).receiveResult(pick.intent, shadowOf(tip).getResultCode(), shadowOf(tip).getResultIntent());
            JobTestSupport.shot(fill, "fill-oversea-phone-" + hotel);
            List<EditText> phone = new ArrayList<>();
            inputs(fill.findViewById(R.id.hotel_order_phone), phone);
            assertTrue(screenOf(fill), screenOf(fill).contains("境外手机") && phone.size() == 2);
            assertEquals("区号", String.valueOf(phone.get(0).getHint()));
            assertEquals("手机号码", String.valueOf(phone.get(1).getHint()));

            // the phone without its area code: the page asks for the area code and books nothing
            EditText email = emailInput(fill);
            JobTestSupport.type(guestNames(fill).get(0), "张三");
            JobTestSupport.type(phone.get(1), "61234567");
            JobTestSupport.type(email, "zhangsan@example.com");
            JobTestSupport.touch(fill, "去支付");
            shadowOf(Looper.getMainLooper()).idle();
            JobTestSupport.shot(fill, "fill-no-area-code-" + hotel);
            assertEquals("请填写区号", ShadowToast.getTextOfLatestToast());
            assertTrue(nextScreen(fill) == null);

            // with 852 the order is made and keeps both, as its 续住 shows
            JobTestSupport.type(phone.get(0), "852");
            Activity extend = openedFrom(openedFrom(paidResult(fill), "订单已提交"), "续住");
            for (int i = 0; i < 300 && !screenOf(extend).contains("境外手机"); i++) {
                Thread.sleep(10);
            }
            assertTrue(screenOf(extend), screenOf(extend).contains("境外手机\n852\n61234567\n"));
        }
    }

    @Test
    public void aContactPickedForAnOverseasPhoneFillsItsShownNumber() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Activity fill = fillPage(1104);
        JobTestSupport.touch(fill, "境内手机");
        ShadowActivity.IntentForResult type = shadowOf(fill).getNextStartedActivityForResult();
        Activity tip = started(new Intent(type.intent).setClassName(fill, fill.getPackageManager().resolveActivity(type.intent, 0).activityInfo.name));
        JobTestSupport.touch(tip, "境外手机（需国家区号）");
        shadowOf(fill).receiveResult(type.intent, shadowOf(tip).getResultCode(), shadowOf(tip).getResultIntent());
        // the phone's address book holds one contact; the button beside the phone picks it
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor contact = new MatrixCursor(columns);
                contact.addRow(new Object[] {"李四", "6123 4567"});
                return contact;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        shadowOf(fill.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        JobTestSupport.touch(fill.findViewById(R.id.select_phone_num_btn));
        ShadowActivity.IntentForResult pick = shadowOf(fill).getNextStartedActivityForResult();
        shadowOf(fill).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        List<EditText> phone = new ArrayList<>();
        inputs(fill.findViewById(R.id.hotel_order_phone), phone);
        JobTestSupport.shot(fill, "fill-overseas-contact");
        assertEquals("61234567", phone.get(1).getText().toString());
    }

    @Test
    public void thePictureBesideTheGuestNamesOpensTheSavedTravellersForTheRoom() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        for (int hotel : new int[] {1104, 1202, 2801}) {
            boolean overseas = hotel == 2801;
            Activity fill = fillPage(hotel);
            JobTestSupport.shot(fill, "fill-guests-picture-" + hotel);
            // the picture beside the name boxes opens the list: an inland room's Chinese names, one guest a room;
            // an overseas room's English names, up to the guests the room takes
            JobTestSupport.touch(fill.findViewById(overseas ? R.id.check_in_overseas_name_jump_contacts_im : R.id.check_in_name_jump_contacts_im));
            String travellers = screenOf(fill);
            List<String> hints = new ArrayList<>();
            List<EditText> boxes = new ArrayList<>();
            inputs(fill.getWindow().getDecorView(), boxes);
            for (EditText box : boxes) {
                hints.add(String.valueOf(box.getHint()));
            }
            assertTrue(travellers, travellers.contains("选择入住人") && travellers.contains("李雷")
                    && travellers.contains(overseas ? "请用英文填写姓名，最多2位入住人" : "每间房只用填1个入住人"));
            assertEquals(travellers + hints, overseas, travellers.contains("请用英文填写姓名") && hints.contains("英文姓（Last name）"));
            JobTestSupport.shot(fill, "fill-travellers-" + hotel);
            // the room's pick (the overseas list's closed by its 完成) fills the room's name and goes with the order
            JobTestSupport.touch(fill, "李雷");
            if (overseas) {
                JobTestSupport.touch(fill, "完成");
            }
            String name = overseas ? "LI/LEI" : "李雷";
            assertEquals(name, guestNames(fill).get(0).getText().toString());
            JobTestSupport.shot(fill, "fill-picked-" + hotel);
            JobTestSupport.type(phoneInput(fill), "13800000000");
            if (overseas) {
                JobTestSupport.type(emailInput(fill), "zhangsan@example.com");
            }
            Activity order = openedFrom(paidResult(fill), "订单已提交");
            String shown = screenOf(order);
            JobTestSupport.shot(order, "order-picked-" + hotel);
            assertTrue(shown, shown.contains("\n" + name + "\n"));
        }
    }

    @Test
    public void aTwoRoomOrderWithOneNameIsRefusedAndWithTwoNamesExtends() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Activity fill = fillPage(1104);
        JobTestSupport.touch(fill.findViewById(R.id.room_num_bar));
        JobTestSupport.touch(fill, "2");
        // a name for one room of two: the server stand-in refuses the order, the page shows why over it
        submitClick(fill, "王芳");
        for (int i = 0; i < 300 && JobTestSupport.findText(JobTestSupport.windowsOf(fill).get(0), "请为每间房填写入住人") == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JobTestSupport.shot(fill, "fill-two-rooms-one-name");
        assertNotNull(JobTestSupport.findText(JobTestSupport.windowsOf(fill).get(0), "请为每间房填写入住人"));
        assertTrue(nextScreen(fill) == null);
        JobTestSupport.touch(fill, "OK");

        // both names: the order is made; its 续住 with both rooms picked has both guests and their total
        JobTestSupport.type(guestNames(fill).get(1), "钱江");
        Activity extend = openedFrom(openedFrom(paidResult(fill), "订单已提交"), "续住");
        for (int i = 0; i < 30 && !screenOf(extend).contains("王芳"); i++) {
            Thread.sleep(10);
        }
        JobTestSupport.touch(extend, "间2");
        JobTestSupport.shot(extend, "extend-two-rooms");
        String extendScreen = screenOf(extend);
        assertTrue(extendScreen, extendScreen.contains("入住人  王芳,钱江") && !extendScreen.contains("\n¥0\n"));
    }

    /** 高级大床房's fill page: 1104's from the detail the hotel bus opens, 2801's from the one its URL opens, 1202's from the launcher's home in 杭州 */
    private static Activity fillPage(int hotel) throws Exception {
        if (hotel == 1202) {
            return loaded(bookFromHome(home(false), "杭州", "860条点评", "高级大床房"));
        }
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        if (hotel == 2801) {
            assertTrue(HotelUrlHandler.handleURLSchema(host, Uri.parse("ctrip://wireless/hotel_oversea_detail?hotelId=2801")));
        } else {
            Bus.callData(host, "hotel/detail_action", new JSONObject().put("hotel_id", 1104).put("hotel_data_type", 1)
                    .put("check_in", LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE))
                    .put("check_out", LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE)));
        }
        Activity detail = started(nextScreenAfterAnswer(host));
        screenOf(detail);
        JobTestSupport.touch(detail, "高级大床房");
        // the room page's own 预订, not the footer's beneath it
        JobTestSupport.touch(detail, "预订", 1);
        return loaded(started(nextScreenAfterAnswer(detail)));
    }

    /** the fill page once its rows, which come with its booking check's answer, are shown */
    private static Activity loaded(Activity fill) throws Exception {
        for (int i = 0; i < 30 && !screenOf(fill).contains("去支付"); i++) {
            Thread.sleep(10);
        }
        return fill;
    }

    @Test
    public void guestNamesTypedStayWhenThePhoneTypeOrRoomCountChangesAndReachTheOrder() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        for (int hotel : new int[] {1202, 1104}) {
            HotelContactRecordUtil.getInstance().isForeginPhone = false;
            Activity fill = fillPage(hotel);
            String[] guests = hotel == 1104 ? new String[] {"王芳", "钱江"} : new String[] {"高远"};
            JobTestSupport.type(guestNames(fill).get(0), guests[0]);
            if (guests.length > 1) {
                // two rooms picked after the first name, the second room's name typed
                JobTestSupport.touch(fill.findViewById(R.id.room_num_bar));
                JobTestSupport.touch(fill, "2");
                JobTestSupport.type(guestNames(fill).get(1), guests[1]);
            }
            // 境外手机 picked on the phone type's picker
            JobTestSupport.touch(fill, "境内手机");
            ShadowActivity.IntentForResult pick = shadowOf(fill).getNextStartedActivityForResult();
            Activity tip = started(new Intent(pick.intent).setClassName(fill, fill.getPackageManager().resolveActivity(pick.intent, 0).activityInfo.name));
            JobTestSupport.touch(tip, "境外手机（需国家区号）");
            shadowOf(fill).receiveResult(pick.intent, shadowOf(tip).getResultCode(), shadowOf(tip).getResultIntent());
            JobTestSupport.shot(fill, "fill-names-kept-" + hotel);
            for (int i = 0; i < guests.length; i++) {
                assertEquals(guests[i], guestNames(fill).get(i).getText().toString());
            }

            // the order goes out with every name, as its detail shows
            List<EditText> phone = new ArrayList<>();
            inputs(fill.findViewById(R.id.hotel_order_phone), phone);
            JobTestSupport.type(phone.get(0), "852");
            JobTestSupport.type(phone.get(1), "61234567");
            JobTestSupport.type(emailInput(fill), "zhangsan@example.com");
            Activity detail = openedFrom(paidResult(fill), "订单已提交");
            String rooms = "\n" + guests.length + "\n" + String.join(",", guests) + "\n";
            for (int i = 0; i < 300 && !screenOf(detail).contains(rooms); i++) {
                Thread.sleep(10);
            }
            JobTestSupport.shot(detail, "order-names-" + hotel);
            assertTrue(screenOf(detail), screenOf(detail).contains(rooms));
        }
    }

    @Test
    public void theFillPagesLeaveDialogStaysOnContinueBookingAndLeavesOnConfirm() throws Exception {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Activity fill = fillPage(1104);
        JobTestSupport.type(guestNames(fill).get(0), "高远");
        // Back asks first: 继续预订 keeps the page and what was typed, 确定 leaves it
        fill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        JobTestSupport.shot(fill, "fill-leave-dialog");
        JobTestSupport.touch(fill, "继续预订");
        assertTrue(!fill.isFinishing() && "高远".equals(guestNames(fill).get(0).getText().toString()));
        fill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        JobTestSupport.touch(fill, "确定");
        assertTrue(fill.isFinishing());
    }
}
