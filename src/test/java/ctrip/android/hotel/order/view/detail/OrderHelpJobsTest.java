package ctrip.android.hotel.order.view.detail;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static ctrip.android.hotel.JobTestSupport.findText;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.orderMade;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelFaqItemViewModel;
import ctrip.android.hotel.order.view.extend.HotelOrderExtendActivity;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.viewmodel.UserInfoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The order detail's entries: extend, cancel and the questions page of an order, opened from the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderHelpJobsTest {

    @After
    public void tearDown() {
        CtripLoginManager.setUserModel(null);
    }

    // Routing only: the extend-stay screen stops at a numeric resource id (0x36030001, issue 13); extend it to read the screen then.
    @Test
    public void extendEntryOfTheOrderDetailOpensTheExtendStayPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(host, order);
        assertTrue(screenOf(detail).contains("上海人民广场云栖大酒店"));

        detail.findViewById(R.id.btn_extend_order).performClick();
        Intent extend = nextStarted(detail);
        assertEquals(HotelOrderExtendActivity.class.getName(), extend.getComponent().getClassName());
        // the extend page gets the order's stay, one more night from its check-out
        CtripPageExchangeModel page = extend.getParcelableExtra(CtripServerManager.PAGE_EXCHANGE_KEY);
        assertEquals(String.valueOf(order), ((HotelOrderExtendCacheBean) page.getViewData()).originalOrderID);
    }

    @Test
    public void cancelEntryOfTheOrderDetailAsksAndCancelsTheOrder() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(host, order);
        assertTrue(screenOf(detail).contains("待支付"));

        // a while after the last tap, so the guard against double taps lets it pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CheckDoubleClick.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.hotel_order_detail_cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        findText(ask.getWindow().getDecorView(), "确认取消").performClick();
        for (int i = 0; i < 300 && !detail.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the server keeps the order cancelled: its detail, opened again, says so
        String again = screenOf(orderDetail(host, order));
        assertTrue(again, again.contains("已取消"));
    }

    private static Activity orderDetail(Activity host, long order) {
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_orderdetail?orderId=" + order));
        return Robolectric.buildActivity(HotelOrderDetailActivityV2.class, nextStarted(host)).setup().get();
    }

    @Test
    public void questionsPageShowsTheOrdersStayAndItsQuestions() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        HotelOrderDetailCacheBean order = new HotelOrderDetailCacheBean();
        order.orderInfoViewModel.orderID = 4008;
        order.orderInfoViewModel.hotelName = "上海外滩酒店";
        order.orderInfoViewModel.checkInDate = "20270110";
        order.roomModel.roomBasicInfo.roomName = "豪华大床房";
        ArrayList<HotelFaqItemViewModel> questions = new ArrayList<>();
        HotelFaqItemViewModel question = new HotelFaqItemViewModel();
        question.question = "可以开发票吗？";
        question.answer = "离店后可在订单中补开发票。";
        questions.add(question);

        FeeDetailHelper.showFeeDetail(detail, order, questions);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(HotelOrderDetailQuestionActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HotelOrderDetailQuestionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        collectTexts(page.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("上海外滩酒店"));
        assertTrue(texts.toString(), texts.contains("入住豪华大床房"));
        assertTrue(texts.toString(), texts.contains("可以开发票吗？"));
    }
}
