/*
 * Robolectric tests for the hotel URL handler and hotel bus jobs that other modules call. A URL
 * either starts an activity inside the module, read back with nextStarted and built by hand, or
 * opens a React Native page outside it, which CTRouter records and the open helper returns.
 * Several tests carry an order from its detail through the extend or modify page and the result
 * page to the new order's detail, with submittedOrderOf following that chain after the next
 * payment is set to succeed. Pages that wait on server answers are polled in loops of at most 300
 * steps of 10 ms. A member is signed in per test and cleared after each.
 */
package ctrip.android.hotel.route.openurl;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.orderMade;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.shot;
import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReadableMap;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.bus.HotelChatBundleStandIn;
import ctrip.android.bus.HotelDetailBundleStandIn;
import ctrip.android.hotel.common.ChatConstants;
import ctrip.android.hotel.common.HotelOrderPageRequest;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;
import ctrip.android.hotel.order.view.detail.TipActivity;
import ctrip.android.hotel.order.view.extend.HotelOrderExtendActivity;
import ctrip.android.hotel.order.view.fill.HotelOrderModifyActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.ui.CtripContactPhoneInforBar;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.android.hotel.viewmodel.chat.NetStarInitConfig;
import ctrip.foundation.crouter.CTRouter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Review, booking and order jobs that another module opens through the hotel URLs, each reaching its host. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private Activity host;

    @Before
    public void setUp() {
        // A plain host for the URL tests; the tests that make orders replace it with a
        // CtripBaseActivity first.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Tests that sign a member in would otherwise leave the next test signed in.
        CtripLoginManager.setUserModel(null);
    }

    /** handles the URL the way another module does, and gives the page it opened outside the module */
    private String open(String url) {
        // The size before the call marks where the new URL lands; the handler must report the URL
        // as handled, and exactly one URL must be added once the looper idles.
        int before = CTRouter.getOpenedUrls().size();
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = CTRouter.getOpenedUrls();
        assertEquals(before + 1, opened.size());
        return opened.get(before);
    }

    @Test
    public void orderFillAsksASignedOutUserToSignInFirstKeepingTheUrl() {
        Uri fill = Uri.parse("ctrip://wireless/hotel_order_fill?c1=1001&c5=100111");
        assertEquals(true, Bus.callData(host, "hotel/handleURL", fill));
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out, the handler starts the sign-in gate instead of the booking page, passing it
        // the page name and the original URI.
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(HotelUrlLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("hotel_order_fill", login.getStringExtra(HotelUrlHandler.KEY_PAGE_NAME));
        assertEquals(fill, login.getData());

        // the sign-in gate asks the app to sign in; once signed in, the booking page opens outside the module
        Activity gate = Robolectric.buildActivity(HotelUrlLoginActivity.class, login).setup().get();
        CtripLoginManager.setUserModel(member());
        int before = CTRouter.getOpenedUrls().size();
        // The member is set before the gate gets its result, delivered directly with RESULT_OK and
        // request code 0, so the gate goes on with the URI it kept.
        shadowOf(gate).callOnActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("login fragment tag", "KEY_PAGE_NAME"));
        String page = CTRouter.getOpenedUrls().get(before);
        assertTrue(page, page.startsWith("/rn_hotelBooking/main.js?CRNModuleName=hotelBooking"));
        // The booking request the detail bundle class kept holds the hotel id from the URL's c1,
        // 1001.
        assertEquals(1001, ((HotelOrderPageRequest) HotelDetailBundleStandIn.bookingPageRequest).hotelID);
    }

    @Test
    public void orderFillAndModifyUrlsOpenTheRnBookingPageWithTheirRequest() throws Exception {
        // Orders are made on a CtripBaseActivity host, as in the other tests that call orderMade.
        host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        long first = orderMade(host, 1001, 100111, "李雷");
        CtripLoginManager.setUserModel(member());
        // Each row holds the URL's path and query, the hotel id the booking request must hold, and
        // the original order id it must hold, null for a fresh fill; for the modify row that id is
        // the first order's and the hotel id matches the hotel that order was made in.
        String[][] urls = {
                {"hotel_order_fill?c1=1002&c5=100211", "1002", null},
                {"hotel_inland_modifyorder?c1=" + first + "&c5=1&c6=1001", "1001", String.valueOf(first)},
        };
        for (String[] url : urls) {
            String page = open("ctrip://wireless/" + url[0]);
            assertTrue(page, page.startsWith("/rn_hotelBooking/main.js?CRNModuleName=hotelBooking"));
            HotelOrderPageRequest request = (HotelOrderPageRequest) HotelDetailBundleStandIn.bookingPageRequest;
            // The URL is the failure message, so a failure names its row; hotelID is compared as
            // text.
            assertEquals(url[0], url[1], String.valueOf(request.hotelID));
            assertEquals(url[0], url[2], request.originOrderId);
        }
    }

    /**
     * Builds the user the tests sign in; only its user id is filled in.
     */
    private static UserInfoViewModel member() {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        return member;
    }

    @Test
    public void myReviewsOpenTheRnCommentListOnMyComments() {
        String page = open("ctrip://wireless/hotel_mycomments");
        assertTrue(page, page.startsWith("/rn_hotelCommentList/main.js?CRNType=1&"));
        assertTrue(page, page.contains("CRNModuleName=CommentList"));
        assertTrue(page, page.contains("initialPage=MyCommentsPage"));
    }

    @Test
    public void flightAndHotelOrderDetailOpensTheRnReservationPageOfTheOrder() {
        String page = open("ctrip://wireless/hotel_orderdetail_XProduct?orderID=4007");
        assertTrue(page, page.startsWith("/rn_hotelReservation/main.js?CRNModuleName=hotel_reservation"));
        assertTrue(page, page.endsWith("initial_page=OrderDetailXProductPage&orderID=4007"));
    }

    @Test
    public void cancelOrderOpensTheRnCancelPageWithTheUrlsValues() {
        String page = open("ctrip://wireless/hotel_order_cancel?orderId=4001&from=detail");
        assertTrue(page, page.startsWith("/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages"));
        assertTrue(page, page.contains("initial_page=CancelOrderPage&orderId=4001&from=detail"));
    }

    @Test
    public void invoicePagesOpenForTheOrder() {
        String replenish = open("ctrip://wireless/hotel_replenishInvoice?orderID=4002");
        assertTrue(replenish, replenish.startsWith("/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&"));
        assertTrue(replenish, replenish.contains("initial_page=InvoicePage"));
        assertTrue(replenish, replenish.contains("orderId=4002"));
        assertTrue(replenish, replenish.contains("isNewOrder=0"));

        String check = open("ctrip://wireless/hotel_checkInvoice?orderID=4003");
        assertTrue(check, check.endsWith("initial_page=InvoiceInfoPage&orderId=4003"));
    }

    @Test
    public void checkInvoiceWithoutAnOrderOpensNothing() {
        int before = CTRouter.getOpenedUrls().size();
        // Without an order id the URL still counts as handled but opens no page.
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_checkInvoice")));
        assertEquals(before, CTRouter.getOpenedUrls().size());
    }

    @Test
    public void flagshipAndAirQualityOpenTheirRnPages() {
        String flagship = open("ctrip://wireless/hotel_order_flagship?hotelId=1001");
        assertTrue(flagship, flagship.startsWith("/rn_hotelInStoreFlagShip/main.js?CRNModuleName=instoreflagship"));
        assertTrue(flagship, flagship.contains("hotelId=1001"));

        String air = open("ctrip://wireless/hotel_intelligent/airquality");
        assertTrue(air, air.startsWith("/rn_orderDetailCompoment/main.js"));
        assertTrue(air, air.endsWith("initial_page=Airpurifier"));
    }

    @Test
    public void chatUrlsOpenTheChatPageWithTheirUrlAndEntryTypeSignedInOnlyForTheHubChats() {
        // the order chats open at once; the hub chats ask a signed-out user to sign in, the chat waits
        String[] signedOut = {"hotel_chat?orderId=4001", "hotel_chat?orderId=4002", "hotel_netstar?hotelId=1001", "hotel_fastchat?hotelId=1002"};
        // Types line up with the URLs by index; -1 marks a URL that must open no page while signed
        // out.
        int[] signedOutTypes = {NetStarInitConfig.JUMP_TYPE_FROM_URL, NetStarInitConfig.JUMP_TYPE_FROM_URL, -1, -1};
        for (int i = 0; i < signedOut.length; i++) {
            assertChatPage("ctrip://wireless/" + signedOut[i], signedOutTypes[i]);
        }
        CtripLoginManager.setUserModel(member());
        // Once signed in, the hub chats open too, with the second URL entry type.
        assertChatPage("ctrip://wireless/hotel_netstar?hotelId=1001", NetStarInitConfig.JUMP_TYPE_FROM_URL_2);
        assertChatPage("ctrip://wireless/hotel_fastchat?hotelId=1002", NetStarInitConfig.JUMP_TYPE_FROM_URL_2);
    }

    /** handles the chat URL; the chat page shows it with the entry type, or (type -1) no page opens */
    private void assertChatPage(String url, int jumpType) {
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse(url)));
        // nextStarted gives null when the handler started nothing, which is what a -1 type
        // expects.
        Intent page = nextStarted(host);
        if (jumpType < 0) {
            assertEquals(url, null, page);
            return;
        }
        assertEquals(HotelChatBundleStandIn.ChatPage.class.getName(), page.getComponent().getClassName());
        assertEquals(jumpType, page.getIntExtra(ChatConstants.ChatKey.JUMP_TYPE, -1));
        String screen = screenOf(Robolectric.buildActivity(HotelChatBundleStandIn.ChatPage.class, page).setup().get());
        // The chat page must show the URL it was opened with.
        assertTrue(screen, screen.contains(url));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderDetailShowsEachOrderMadeThroughTheOrderPage() throws Exception {
        // This test uses a local host that hides the field.
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        long first = orderMade(host, 1001, 100111, "李雷");
        long second = orderMade(host, 1002, 100211, "韩梅梅");
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);

        // another module opens one order by its URL, the other through the hotel bus
        assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_orderdetail?orderId=" + first)));
        Intent firstDetail = nextStarted(host);
        assertEquals(HotelOrderDetailActivityV2.class.getName(), firstDetail.getComponent().getClassName());
        Activity firstPage = Robolectric.buildActivity(HotelOrderDetailActivityV2.class, firstDetail).setup().get();
        String firstScreen = screenOf(firstPage);
        // The second order goes through the bus job, with its id passed as a string in the JSON.
        Bus.callData(host, "hotel/order_detail_action", new JSONObject().put("order_id", String.valueOf(second)));
        String secondScreen = screenOf(Robolectric.buildActivity(HotelOrderDetailActivityV2.class, nextStarted(host)).setup().get());

        assertTrue(firstScreen, firstScreen.contains("待支付\n"));
        assertTrue(firstScreen, firstScreen.contains("高级大床房\n"));
        assertTrue(firstScreen, firstScreen.contains("李雷"));
        // on a phone's screen, where the order's room and guest lie
        for (String shown : new String[]{"高级大床房", "李雷"}) {
            // getGlobalVisibleRect returns true only when some part of the view lies on screen in
            // the 360 by 800 dp window.
            assertTrue(shown, findText(firstPage.getWindow().getDecorView(), shown).getGlobalVisibleRect(new Rect()));
        }
        assertTrue(secondScreen, secondScreen.contains("标准大床房\n"));
        assertTrue(secondScreen, secondScreen.contains("韩梅梅"));
        // The second detail must not carry the first order's guest.
        assertFalse(secondScreen, secondScreen.contains("李雷"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void delayOrderUrlOpensTheExtendStayPageOfTheOrderWhoseSubmitMakesTheExtension() throws Exception {
        // Made with a second guest and the NULL pay type, the order has the two rooms ticked and
        // unticked below.
        long order = orderMade(host, 1006, 100621, "李雷", HotelPayTypeEnum.NULL, "韩梅梅");
        CtripLoginManager.setUserModel(member());
        Uri delay = Uri.parse("ctrip://wireless/hotel_inland_delayorder?c1=" + order);
        assertEquals(true, Bus.callData(host, "hotel/handleURL", delay));
        Intent intent = nextStarted(host);
        assertEquals(HotelOrderExtendActivity.class.getName(), intent.getComponent().getClassName());
        Activity extend = Robolectric.buildActivity(HotelOrderExtendActivity.class, intent).setup().get();
        String screen = screenOf(extend);
        // The hotel's name comes with a later answer; the loop rereads the screen until it shows,
        // about three seconds at most.
        for (int i = 0; i < 300 && !screen.contains("上海虹桥枢纽云栖酒店"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            screen = screenOf(extend);
        }
        // the order's hotel and room, and its contact phone in the phone bar
        assertTrue(screen, screen.contains("上海虹桥枢纽云栖酒店\n高级大床房\n"));
        assertTrue(screen, screen.contains("境内手机\n13800000000"));
        // room 1 ticked as the page opens: its guest, one room's night
        LocalDate night = LocalDate.now().plusDays(31);
        // price is one room for one night, for example ¥628 when that night is a Monday.
        String price = "¥" + nightPrice(night);
        assertTrue(screen, screen.contains("总额\n" + price + "\n") && screen.contains("入住人  李雷  "));
        // a night more, then back to one: the nights and the total follow
        touch(extend, "+");
        screen = screenOf(extend);
        // Two nights cost both nights' prices added: a Thursday start gives 628 + 688 = ¥1316, a
        // Monday start 628 + 628 = ¥1256.
        assertTrue(screen, screen.contains("−\n2\n+") && screen.contains("总额\n¥" + (nightPrice(night) + nightPrice(night.plusDays(1))) + "\n"));
        touch(extend, "−");
        screen = screenOf(extend);
        assertTrue(screen, screen.contains("−\n1\n+") && screen.contains("总额\n" + price + "\n"));
        // room 1 unticked: no room, ¥0, and the submit asks for a room
        View page = extend.getWindow().getDecorView();
        touch(extend, "间1");
        // A room's tick is read from its selected state.
        assertFalse(findText(page, "间1").isSelected());
        assertTrue(screenOf(extend), screenOf(extend).contains("总额\n¥0\n"));
        touch(extend, "去支付");
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting with no room shows an error dialog fragment tagged selectroom_error instead
        // of paying.
        DialogFragment ask = (DialogFragment) ((FragmentActivity) extend).getSupportFragmentManager().findFragmentByTag("selectroom_error");
        List<String> texts = new ArrayList<>();
        collectTexts(ask.getDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("请先选择房间"));
        // Dismissed so the dialog does not cover the touches that follow.
        ask.dismiss();
        // room 2 alone ticked: its guest and one room's night
        touch(extend, "间2");
        screen = screenOf(extend);
        assertTrue(findText(page, "间2").isSelected() && !findText(page, "间1").isSelected());
        assertTrue(screen, screen.contains("总额\n" + price + "\n") && screen.contains("入住人  韩梅梅  "));
        // the phone type's picker, which the manifest answers: 境外手机 picked, the page asks for the email too
        View email = extend.findViewById(R.id.email);
        // The email row stays hidden while the phone is domestic.
        assertFalse(email.isShown());
        touch(extend, "境内手机");
        ShadowActivity.IntentForResult pick = shadowOf(extend).getNextStartedActivityForResult();
        // The picker intent is resolved through the manifest and made explicit, and must name
        // TipActivity.
        Intent picker = new Intent(pick.intent).setClassName(extend, extend.getPackageManager().resolveActivity(pick.intent, 0).activityInfo.name);
        assertEquals(TipActivity.class.getName(), picker.getComponent().getClassName());
        Activity tip = Robolectric.buildActivity(TipActivity.class, picker).setup().get();
        touch(tip, "境外手机（需国家区号）");
        shadowOf(extend).receiveResult(pick.intent, shadowOf(tip).getResultCode(), shadowOf(tip).getResultIntent());
        assertTrue(screenOf(extend), screenOf(extend).contains("境外手机") && email.isShown());
        CtripContactPhoneInforBar phone = extend.findViewById(R.id.hotel_order_phone);
        type(phone.getCountryCodeView().getmEditText(), "852");
        type(phone.getmOverseaPhoneView().getmEditText(), "61234567");
        type(((CtripEditableInfoBar) email).getmEditText(), "lilei@example.com");
        // submitted and paid, the extension order's detail shows it: the next night
        CtripPayProxy.setNextPaymentPaid(true);
        String extension = submittedOrderOf(extend, "去支付");
        // The dates are in yyyyMMdd form, the night and the day after, followed by one room and
        // the second guest.
        assertTrue(extension, extension.contains("高级大床房\n" + night.format(DateTimeFormatter.BASIC_ISO_DATE)
                + " - " + night.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "\n1\n韩梅梅\n"));
        // Only room 2 was booked, so the first guest is not on the extension.
        assertFalse(extension, extension.contains("李雷"));
    }

    /** the submit's word touched on the page: its result says 订单已提交, whose touch shows the order's detail */
    private static String submittedOrderOf(Activity page, String submit) throws InterruptedException {
        // Callers set the next payment as paid before calling, so the submit goes on to the result
        // page.
        touch(page, submit);
        Intent result = nextStarted(page);
        // Polls for about three seconds until a started intent names a component; intents without
        // one are skipped.
        for (int i = 0; i < 300 && (result == null || result.getComponent() == null); i++) {
            Thread.sleep(10);
            result = nextStarted(page);
        }
        Activity resultPage = Robolectric.buildActivity(HotelOrderResultActivity.class, result).setup().get();
        // The result page must read 订单已提交 before that word is touched.
        assertTrue(screenOf(resultPage), screenOf(resultPage).contains("订单已提交"));
        touch(resultPage, "订单已提交");
        Intent detail = nextStarted(resultPage);
        // Intents the result page starts without a component are passed over until the detail's
        // intent comes.
        while (detail.getComponent() == null) {
            detail = nextStarted(resultPage);
        }
        return screenOf(Robolectric.buildActivity(HotelOrderDetailActivityV2.class, detail).setup().get());
    }

    /** a night's price of the room the extend test books (1006's 100621): more on Fridays and Saturdays */
    private static int nightPrice(LocalDate night) {
        // Friday and Saturday nights cost 688, every other night 628: a Saturday gives 688, a
        // Sunday 628.
        return night.getDayOfWeek() == DayOfWeek.FRIDAY || night.getDayOfWeek() == DayOfWeek.SATURDAY ? 688 : 628;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void arriveLaterFromTheOrderDetailOpensTheModifyPageOfTheOrderAtThePickedTime() throws Exception {
        host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(order);
        touch(detail, "推迟到店");
        screenOf(detail);
        // Picking a time starts the modify activity for the order rather than changing it in
        // place.
        touch(detail, "20:00");
        Intent next = nextStarted(detail);
        assertEquals(HotelOrderModifyActivity.class.getName(), next.getComponent().getClassName());
        Activity modify = Robolectric.buildActivity(HotelOrderModifyActivity.class, next).setup().get();
        String screen = screenOf(modify);
        // The order checks in 30 days from today for one night, and the page shows each date as
        // month and day numbers followed by 月 and 日.
        LocalDate in = LocalDate.now().plusDays(30);
        assertTrue(screen, screen.contains("上海人民广场云栖大酒店\n高级大床房\n入住  " + in.getMonthValue() + "月" + in.getDayOfMonth() + "日"));
        assertTrue(screen, screen.contains("离店  " + in.plusDays(1).getMonthValue() + "月" + in.plusDays(1).getDayOfMonth() + "日"));
        // the order's guest and phone, its total (a night of 100111: more on Fridays and Saturdays) and the bar's word
        int total = in.getDayOfWeek() == DayOfWeek.FRIDAY || in.getDayOfWeek() == DayOfWeek.SATURDAY ? 1368 : 1288;
        assertTrue(screen, screen.contains("李雷\n境内手机\n13800000000\n") && screen.contains("总额\n¥" + total + "\n下一步"));
        // submitted and paid: the result, whose order is the guest's
        CtripPayProxy.setNextPaymentPaid(true);
        // The modify page's submit word is 下一步, and the order it makes keeps the room and the
        // guest.
        String changedOrder = submittedOrderOf(modify, "下一步");
        assertTrue(changedOrder, changedOrder.contains("高级大床房\n") && changedOrder.contains("李雷"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void modifyFromTheOrderDetailListsTheHotelsRoomsAndItsRoomFilterNarrowsThem() throws Exception {
        host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(order);
        touch(detail, "修改订单");
        Intent next = nextStarted(detail);
        assertEquals(HotelDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity modify = Robolectric.buildActivity(HotelDetailActivity.class, next).setup().get();
        String rooms = screenOf(modify);
        assertTrue(rooms, rooms.contains("上海人民广场云栖大酒店") && rooms.contains("高级大床房\n") && rooms.contains("豪华双床房\n") && rooms.contains("家庭房\n"));
        // The filter takes four touches: the filter, its bed-type tab, the twin choice and the
        // confirm, with the screen read after each.
        for (String pick : new String[] {"筛选房型", "床型", "双床", "确定"}) {
            touch(modify, pick);
            screenOf(modify);
        }
        String twin = screenOf(modify);
        // Only the twin room is left, under a line naming the picked filter.
        assertTrue(twin, twin.contains("豪华双床房\n") && twin.contains("您筛选的条件：\n双床"));
        assertFalse(twin, twin.contains("高级大床房\n") || twin.contains("家庭房\n"));
    }

    /** the order's detail, opened for its member as the hotel bus opens it */
    private Activity orderDetail(long order) throws Exception {
        // Signs the member in first, then asks the bus job for the order's detail.
        CtripLoginManager.setUserModel(member());
        Bus.callData(host, "hotel/order_detail_action", new JSONObject().put("order_id", String.valueOf(order)));
        Activity detail = Robolectric.buildActivity(HotelOrderDetailActivityV2.class, nextStarted(host)).setup().get();
        screenOf(detail);
        return detail;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void modifyFromTheOrderDetailToAnotherRoomOpensTheChangePageWithThatRoomWhoseSubmitMakesTheOrder() throws Exception {
        host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        // Each pair is the two numbers passed to orderMade; for each order the room 高级大床房 is
        // picked from the hotel's rooms.
        for (int[] made : new int[][] {{1104, 110411}, {1202, 120211}}) {
            Activity detail = orderDetail(orderMade(host, made[0], made[1], "李雷"));
            touch(detail, "修改订单");
            Intent pick = nextStarted(detail);
            Activity rooms = Robolectric.buildActivity(HotelDetailActivity.class, pick).setup().get();
            touch(rooms, "高级大床房");
            shot(rooms, "modify-room-" + made[0]);
            touch(rooms, "选择");
            // Choosing the room finishes the rooms page; the loop waits about three seconds at
            // most.
            for (int i = 0; i < 300 && !rooms.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(rooms.isFinishing());
            // Robolectric does not deliver results by itself: the rooms page's code and data are
            // handed to the detail, with the intent that started the rooms page as the request.
            shadowOf(detail).receiveResult(pick, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
            Intent next = nextStarted(detail);
            // The detail starts the change page after a later answer, so started intents are
            // polled until one comes.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = nextStarted(detail);
            }
            assertEquals(HotelOrderModifyActivity.class.getName(), next.getComponent().getClassName());
            Activity modify = Robolectric.buildActivity(HotelOrderModifyActivity.class, next).setup().get();
            shot(modify, "modify-change-" + made[0]);
            String screen = screenOf(modify);
            assertTrue(screen, screen.contains("高级大床房\n入住") && screen.contains("李雷\n"));
            CtripPayProxy.setNextPaymentPaid(true);
            String changedOrder = submittedOrderOf(modify, "下一步");
            // The new order holds the picked room and no longer the 标准大床房 one.
            assertTrue(changedOrder, changedOrder.contains("高级大床房\n") && !changedOrder.contains("标准大床房"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anRnSheetOverTheOrderDetailOpenedByUrlGetsThatOrdersDetail() throws Exception {
        host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        // The arrays line up by index; the first order is made with a second guest and must hold
        // two rooms, the second one room.
        long[] orders = {orderMade(host, 1005, 100511, "李雷", HotelPayTypeEnum.NULL, "韩梅梅"), orderMade(host, 1201, 120111, "李雷")};
        String[] hotels = {"上海静安寺青舍酒店", "杭州西湖云栖度假酒店"};
        int[] rooms = {2, 1};
        CtripLoginManager.setUserModel(member());
        for (int i = 0; i < orders.length; i++) {
            assertEquals(true, Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_orderdetail?orderId=" + orders[i])));
            Activity detail = Robolectric.buildActivity(HotelOrderDetailActivityV2.class, nextStarted(host)).setup().get();
            screenOf(detail);
            shot(detail, "rn-sheet-order-" + orders[i]);
            // the bus job and the RN bridge's getSheetData, as a sheet over the detail asks them
            com.alibaba.fastjson.JSONObject bus = (com.alibaba.fastjson.JSONObject) Bus.callData(detail, "hotel/get_hotel_order_detail_common_operation", new Object());
            final Object[] answer = new Object[1];
            // The callback keeps its first argument in a one-element array so the lambda can write
            // it; callFunction must return true.
            assertTrue(CRNPluginManager.get().callFunction(detail, "Hotel", "getSheetData", null, args -> answer[0] = args[0]));
            Map<String, Object> sheet = ((ReadableMap) answer[0]).toHashMap();
            // Both maps are checked alike; numbers are read through Number because the two maps
            // need not hold the same numeric type.
            for (Map<?, ?> order : new Map<?, ?>[] {bus.getJSONObject("jsonOrderDetail"), (Map<?, ?>) sheet.get("jsonOrderDetail")}) {
                assertEquals(orders[i], ((Number) order.get("orderID")).longValue());
                assertEquals(hotels[i], order.get("hotelName"));
                assertEquals(rooms[i], ((Number) order.get("quantity")).intValue());
            }
            // Neither answer marks the time as updated.
            assertEquals(false, bus.get("isTimeUpdated"));
            assertEquals(false, sheet.get("isTimeUpdated"));
        }
    }
}
