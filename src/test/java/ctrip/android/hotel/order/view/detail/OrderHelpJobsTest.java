package ctrip.android.hotel.order.view.detail;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelFaqItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The order's help pages: the questions page of an order, opened from the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderHelpJobsTest {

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
