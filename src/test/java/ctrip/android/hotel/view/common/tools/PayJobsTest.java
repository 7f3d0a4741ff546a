package ctrip.android.hotel.view.common.tools;

import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.orderMade;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.touch;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.android.reactnative.manager.CRNPluginManager;

import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** Paying an order, from its order detail or a React Native order page: the order's payment goes to the payment module, whose outcome comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobsTest {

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
        screenOf(detail);

        // unpaid: the order detail stays; paid: the result opens
        assertNull(payFrom(detail));
        CtripPayProxy.setNextPaymentPaid(true);
        Intent result = payFrom(detail);
        String screen = screenOf(Robolectric.buildActivity(Class.forName(result.getComponent().getClassName()).asSubclass(Activity.class), result).setup().get());
        assertTrue(screen, screen.contains("上海人民广场云栖大酒店"));
    }

    @Test
    public void aReactNativeOrderPageContinuesThePaymentOfItsOrder() throws Exception {
        Activity host = Robolectric.buildActivity(CtripBaseActivity.class).setup().get();
        long order = orderMade(host, 1002, 100211, "韩梅梅");
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // the hotel bundle's first job loads it, which registers its React Native plugin
        Bus.callData(host, "hotel/inquire_action");

        // paid: the result of the order opens
        CtripPayProxy.setNextPaymentPaid(true);
        Intent result = nextAfterPayment(continuePaymentFrom(host, order));
        String screen = screenOf(Robolectric.buildActivity(Class.forName(result.getComponent().getClassName()).asSubclass(Activity.class), result).setup().get());
        assertTrue(screen, screen.contains("上海外滩漫居酒店"));
    }

    /** the React Native order page's continue payment of the order, through the hotel plugin: the screen it opens */
    private static Activity continuePaymentFrom(Activity page, long order) throws Exception {
        WritableNativeMap param = new WritableNativeMap();
        param.putInt("type", 1);
        param.putString("orderID", String.valueOf(order));
        WritableNativeMap call = new WritableNativeMap();
        call.putMap("param", param);
        assertTrue(CRNPluginManager.get().callFunction(page, "Hotel", "continuePaymentClick", call, null));
        Intent opened = nextStarted(page);
        return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
    }

    /** the pay button tapped: the screen the payment's outcome opens, or null */
    private static Intent payFrom(Activity detail) throws InterruptedException {
        touch(detail, "去支付");
        return nextAfterPayment(detail);
    }

    /** the screen the payment's outcome opens once the detail has loaded and paid, or null */
    private static Intent nextAfterPayment(Activity detail) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            next = nextStarted(detail);
        }
        return next;
    }
}
