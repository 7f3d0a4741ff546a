package ctrip.android.hotel.view.common.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.pay.bus.CtripPayProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
