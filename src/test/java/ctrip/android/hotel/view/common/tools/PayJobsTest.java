package ctrip.android.hotel.view.common.tools;

import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.orderMade;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Paying an order: the order's payment goes to the payment module, whose outcome comes back. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private final List<String> outcomes = new ArrayList<>();

    private final HotelPayUtil.PayResultListener listener = new HotelPayUtil.PayResultListener() {
        @Override
        public void onThirdPaySuccess(Activity activity, PayResultViewModel payResultViewModel) {
            outcomes.add("third paid");
        }

        @Override
        public void onThirdPayFail() {
            outcomes.add("third failed");
        }

        @Override
        public void onThirdPayCancel() {
            outcomes.add("third cancelled");
        }

        @Override
        public void onPaySuccess(Activity activity, PayResultViewModel payResultViewModel) {
            outcomes.add("paid " + payResultViewModel.orderId + " " + payResultViewModel.mainAmount);
        }

        @Override
        public boolean onPayFailed(int exception) {
            outcomes.add("failed");
            return false;
        }

        @Override
        public boolean onPayCancel(int cancel) {
            outcomes.add("cancelled");
            return false;
        }
    };

    @Test
    public void anOrderPaymentEndsUnpaidUnlessThePaymentIsMade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HotelPaymentInfoViewModel payment = new HotelPaymentInfoViewModel();
        payment.orderID = 4005;
        payment.mainOrderPrice.price.priceValue = 688;
        payment.mainOrderPrice.currency = "CNY";

        HotelPayUtil.createForActivity(payment, activity).startPay(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancelled]", outcomes.toString());

        CtripPayProxy.setNextPaymentPaid(true);
        HotelPayUtil.createForActivity(payment, activity).startPay(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancelled, paid 4005 688]", outcomes.toString());
    }

    @After
    public void tearDown() {
        CtripLoginManager.setUserModel(null);
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsOrderDetail() throws Exception {
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Bus.callData(host, "hotel/order_detail_action", new JSONObject().put("order_id", String.valueOf(order)));
        Intent opened = nextStarted(host);
        Activity detail = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        View pay = findText(detail.getWindow().getDecorView(), "去支付");
        assertTrue(screenOf(detail), pay != null);

        // unpaid: the order detail stays; paid: the result opens
        assertNull(payFrom(detail, pay));
        CtripPayProxy.setNextPaymentPaid(true);
        Intent result = payFrom(detail, pay);
        String screen = screenOf(Robolectric.buildActivity(Class.forName(result.getComponent().getClassName()).asSubclass(Activity.class), result).setup().get());
        assertTrue(screen, screen.contains("上海人民广场云栖大酒店"));
    }

    /** the pay button clicked: the screen the payment's outcome opens, or null */
    private static Intent payFrom(Activity detail, View pay) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CheckDoubleClick.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            next = nextStarted(detail);
        }
        return next;
    }
}
