/*
 * Robolectric tests that open an order's detail page through the hotel URL handler and drive its
 * entries by touching the text shown on screen. Each test builds a bare host activity, makes an
 * order with orderMade, and opens the detail through the orderDetail helper, which signs a member
 * in first. The intents a page starts are read back with nextStarted and built into activities by
 * hand, because Robolectric records started activities without running them. Server answers arrive
 * later, so the tests poll the main looper in loops of at most 300 steps of 10 ms, about three
 * seconds. The static login user and the contact-record instance are reset after each test.
 */
package ctrip.android.hotel.order.view.detail;

import static ctrip.android.hotel.JobTestSupport.collectTexts;
import static ctrip.android.hotel.JobTestSupport.drawnAt;
import static ctrip.android.hotel.JobTestSupport.drawnCentre;
import static ctrip.android.hotel.JobTestSupport.nextStarted;
import static ctrip.android.hotel.JobTestSupport.orderMade;
import static ctrip.android.hotel.JobTestSupport.screenOf;
import static ctrip.android.hotel.JobTestSupport.shot;
import static ctrip.android.hotel.JobTestSupport.touch;
import static ctrip.android.hotel.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.db.histroyrecord.userrecord.HotelContactRecordUtil;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.hotel.order.view.extend.HotelOrderExtendActivity;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.ui.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.share.CTShare;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.crouter.CTRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The order detail's entries: extend, cancel, help (the order's questions), invoice and the status button that hurries a cashback or guarantee, opened from the order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderHelpJobsTest {

    @After
    public void tearDown() {
        // Login state is static and can outlive a test in the same sandbox, so it is cleared here;
        // otherwise the member signed in by orderDetail would still be signed in for the next
        // test.
        CtripLoginManager.setUserModel(null);
        // The shared contact-record instance is reset for the same reason, so whatever one test
        // left in it does not carry into the next.
        HotelContactRecordUtil.getInstance().reset();
    }

    @Test
    public void extendEntryOfTheOrderDetailOpensTheExtendStayPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // orderMade returns the new order's id, and the detail is then opened for that id the way
        // another module opens it by URL.
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(host, order);
        assertTrue(screenOf(detail).contains("上海人民广场云栖大酒店"));

        // touch finds a view by its text and clicks it; the extend entry answers by starting the
        // extend activity, which nextStarted hands back as an intent.
        touch(detail, "续住");
        Intent extend = nextStarted(detail);
        assertEquals(HotelOrderExtendActivity.class.getName(), extend.getComponent().getClassName());
        // the page loads the order's stay as the URL's page does: one more night's total, the submit bar and the phone
        Activity page = Robolectric.buildActivity(HotelOrderExtendActivity.class, extend).setup().get();
        // The order's stay comes with a later server answer, so waiting for the currency sign
        // means the total is filled in before the screen is read.
        waitFor(page, "¥");
        String screen = screenOf(page);
        assertTrue(screen, screen.contains("上海人民广场云栖大酒店\n高级大床房\n"));
        assertTrue(screen, screen.contains("境内手机\n13800000000"));
        // The regex needs the total label, then a positive whole price with no leading zero, then
        // the pay button's word, optionally followed by more lines: a screen ending
        // "总额\n¥628\n去支付" matches, while a total of ¥0 does not.
        assertTrue(screen, screen.matches("(?s).*总额\n¥[1-9][0-9]*\n去支付(\n.*)?"));
    }

    @Test
    public void cancelEntryOfTheOrderDetailAsksAndCancelsTheOrder() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(host, order);
        // The order shows as unpaid before the cancel, so a later 已取消 can only come from the
        // cancel below.
        assertTrue(screenOf(detail).contains("待支付"));

        touch(detail, "取消订单");
        // The first touch only asks: the latest dialog must be showing before its confirm word is
        // touched.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        touch(detail, "确认取消");
        // The confirmed cancel finishes the detail once the server answers; the loop stops early
        // as soon as the page is finishing, or after about three seconds.
        for (int i = 0; i < 300 && !detail.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the server keeps the order cancelled: its detail, opened again, says so
        String again = screenOf(orderDetail(host, order));
        assertTrue(again, again.contains("已取消"));
    }

    @Test
    public void shareEntryOfTheOrderDetailSharesThePlanOrTheHotelAndGoesBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity detail = orderDetail(host, orderMade(host, 1202, 120211, "李雷"));
        touch(detail, "分享");
        shot(detail, "order-share-layer-1202");
        // The same clipboard is read after each share, so each read sees only the text the latest
        // copy put there.
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        touch(detail, "分享行程");
        // Choosing the copy channel on the pending share puts its text on the clipboard, where
        // item 0 of the primary clip holds it.
        CTShare.getPendingShare().share(CTShare.CTShareType.CTShareTypeCopy);
        String plan = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(plan, plan.contains("杭州武林广场漫居酒店"));
        // the hotel's share: its star and score, and the order's price a night (the room's weekday or weekend price)
        String hotel = sharedHotel(detail, clipboard);
        assertTrue(hotel, hotel.startsWith("#悦游旅行#分享酒店：") && hotel.matches("(?s).*杭州武林广场漫居酒店，三星级，悦游评分4.5分，标准大床房，￥(388|428)，.*"));
        // the back picture closes the layer: the order shows again
        touch(detail.findViewById(R.id.backArrow));
        String back = screenOf(detail);
        assertTrue(back, !back.contains("分享行程") && back.contains("续住"));

        // A second order, with another hotel and guest, checks that the shared text follows the
        // order on screen rather than the first order; its two price alternatives are that room's
        // weekday and weekend prices.
        Activity other = orderDetail(host, orderMade(host, 1104, 110421, "韩梅梅"));
        touch(other, "分享");
        shot(other, "order-share-layer-1104");
        String second = sharedHotel(other, clipboard);
        assertTrue(second, second.matches("(?s).*北京中关村悦庭酒店，四星级，悦游评分4.4分，高级大床房，￥(728|788)，.*"));
    }

    /** 分享酒店 of the open share layer, copied: the text the share stand-in was handed */
    private static String sharedHotel(Activity detail, ClipboardManager clipboard) {
        // Touching the hotel share only picks it; its text reaches the clipboard once the copy
        // channel is chosen.
        touch(detail, "分享酒店");
        CTShare.getPendingShare().share(CTShare.CTShareType.CTShareTypeCopy);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Activity orderDetail(Activity host, long order) {
        // The member is signed in before the URL is handled and stays signed in for the rest of
        // the test; tearDown clears it.
        UserInfoViewModel member = new UserInfoViewModel();
        member.userID = "M1001";
        CtripLoginManager.setUserModel(member);
        // The handler starts the detail from the host; nextStarted gives that intent back and the
        // detail activity is built from it.
        Bus.callData(host, "hotel/handleURL", Uri.parse("ctrip://wireless/hotel_inland_orderdetail?orderId=" + order));
        return Robolectric.buildActivity(HotelOrderDetailActivityV2.class, nextStarted(host)).setup().get();
    }

    @Test
    public void helpEntryOfTheOrderDetailShowsTheOrdersQuestionsAndOpensTheTappedOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(host, order);
        // The help questions come with a later answer; waiting for the first question means the
        // list is filled in before it is read.
        waitFor(detail, "如何支付订单？");
        // the unpaid order's first three questions, and the link to the rest
        String screen = screenOf(detail);
        assertTrue(screen, screen.contains("可以开发票吗？") && !screen.contains("未支付的订单可以取消吗？"));
        assertTrue(detail.findViewById(R.id.meet_more_question_txt).isShown());

        touch(detail, "可以开发票吗？");
        Intent next = nextStarted(detail);
        // Touching a question starts the question page for that question inside the module.
        assertEquals(HotelOrderDetailQuestionActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HotelOrderDetailQuestionActivity.class, next).setup().get();
        // Runs the question page's posted work before its texts are gathered.
        shadowOf(Looper.getMainLooper()).idle();
        // collectTexts walks the page's views into a flat list, and positions in that list are
        // what the order checks below compare.
        List<String> texts = new ArrayList<>();
        collectTexts(page.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("上海人民广场云栖大酒店"));
        // the tapped question comes first, with its answer
        assertEquals(texts.toString(), texts.indexOf("可以开发票吗？") + 1, texts.indexOf("可以，离店后可在订单详情中补开发票。"));
        assertTrue(texts.toString(), texts.indexOf("可以开发票吗？") < texts.indexOf("如何支付订单？"));
        // its back closes it
        touch(page, "返回");
        // Touching 返回 finishes the question page rather than starting another one.
        assertTrue(page.isFinishing());
    }

    @Test
    public void invoiceEntryOfTheOrderDetailAddsAnInvoiceOrShowsTheOrdersInvoice() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long order = orderMade(host, 1001, 100111, "李雷");
        Activity detail = orderDetail(host, order);
        // an order without invoice: the entry opens the page that adds one, outside the module
        int opened = CTRouter.getOpenedUrls().size();
        touch(detail, "离店后可申请发票");
        shadowOf(Looper.getMainLooper()).idle();
        // Reading at that index throws if the touch opened nothing, which fails the test.
        String url = CTRouter.getOpenedUrls().get(opened);
        assertTrue(url, url.contains("initial_page=InvoicePage") && url.contains("orderId=" + order));

        // with an invoice kept on the order, the entry shows it
        HotelOrderDetailCacheBean kept = new HotelOrderDetailCacheBean();
        kept.orderInfoViewModel.orderID = order;
        HotelOrderInvoiceRef invoice = new HotelOrderInvoiceRef();
        invoice.orderID = order;
        invoice.title = "上海云栖科技有限公司";
        invoice.invoicebody = 1;
        invoice.receiver = "李雷";
        invoice.address = "黄浦区西藏中路100号";
        invoice.postType = 1;
        // A one-element array lets the anonymous callback set the flag, since a local it writes to
        // must be effectively final.
        final boolean[] added = {false};
        // getTargetNow sends the built request; the loop below waits, about three seconds at most,
        // until bussinessSuccess has set the flag.
        CtripServerManager.getTargetNow(new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                HotelOrderDetailSender.getInstance().sendSubmitAddInvoiceRequest(kept, invoice, false, ""))
                .addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String token, ResponseModel model, boolean last) {
                        added[0] = true;
                    }
                }).create(), null, host);
        for (int i = 0; i < 300 && !added[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The detail is opened again so it loads the order with its invoice, instead of reusing
        // the page read before the invoice existed.
        detail = orderDetail(host, order);
        // With an invoice kept, the entry reads 发票 and starts the invoice info activity inside the
        // module rather than opening a URL.
        touch(detail, "发票");
        Intent next = nextStarted(detail);
        assertEquals(HotelOrderDetailInvoiceInfoActivity.class.getName(), next.getComponent().getClassName());
        String page = screenOf(Robolectric.buildActivity(HotelOrderDetailInvoiceInfoActivity.class, next).setup().get());
        assertTrue(page, page.contains("上海云栖科技有限公司"));
    }

    @Test
    public void cashbackAndGuaranteedOrdersHurryFromTheirStatusButton() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // rooms paid at the hotel with a cashback, and guaranteed
        String[][] rooms = {{"100512", "催返现", "更快获得返现", "1208", "已为您催办返现，请耐心等待"},
                {"100532", "催解冻担保金", "更快解冻担保金", "", "已为您催办担保释放，请耐心等待"}};
        for (String[] room : rooms) {
            // Both orders share orderMade's first argument and the FG pay type; only the room
            // argument differs between the rows.
            Activity detail = orderDetail(host, orderMade(host, 1005, Integer.parseInt(room[0]), "李雷", HotelPayTypeEnum.FG));
            // The status button appears after a later answer, so the test waits for its word
            // before touching it.
            waitFor(detail, room[1]);
            touch(detail, room[1]);
            Intent next = nextStarted(detail);
            assertEquals(HotelOrderCrashBackOrGuaranteeActivity.class.getName(), next.getComponent().getClassName());
            Activity hurry = Robolectric.buildActivity(HotelOrderCrashBackOrGuaranteeActivity.class, next).setup().get();
            String page = screenOf(hurry);
            // The button's word must stand as a whole line, ended by a newline, and the row's
            // third column must appear somewhere on the page.
            assertTrue(page, page.contains(room[1] + "\n") && page.contains(room[2]));

            // a box with its hint to type the room number in: its edge drawn apart from its inside
            CtripEditText box = hurry.findViewById(R.id.crashback_guanrantee_telephone_edt);
            assertEquals("房间号或者房间名", box.getmEditText().getHint().toString());
            // The pixel drawn at the middle of the box's top edge must differ from the one at its
            // centre, which does not hold for a box drawn without a border.
            assertTrue(drawnAt(box, box.getWidth() / 2, 0) != drawnCentre(box));
            shot(hurry, "hurry-" + room[0]);

            // the room number typed in, or left empty, and submitted by the button's word
            type(box.getmEditText(), room[3]);
            touch(hurry, "提交");
            FragmentManager shown = ((FragmentActivity) hurry).getSupportFragmentManager();
            // The answer is a dialog fragment tagged hurry_submit_result; the loop idles until it
            // is added, about three seconds at most.
            for (int i = 0; i < 300 && shown.findFragmentByTag("hurry_submit_result") == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shot(hurry, "hurry-answer-" + room[0]);
            List<String> said = new ArrayList<>();
            // Its texts are gathered from the dialog's own window, which is separate from the
            // page's window.
            collectTexts(((DialogFragment) shown.findFragmentByTag("hurry_submit_result")).getDialog().getWindow().getDecorView(), said);
            // the submit's answer, shown by the page
            assertTrue(said.toString(), said.contains(room[4]));
        }
    }

    /** lets the detail's later answers in until the text shows */
    private static void waitFor(Activity detail, String text) throws InterruptedException {
        // The screen is read again on each step, so the loop ends once the text shows or after 300
        // steps; it never fails by itself and leaves that to the caller's assertions.
        for (int i = 0; i < 300 && !screenOf(detail).contains(text); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void extendStayTakesAnOverseasPhoneAndEmailTypedIntoTheirBoxes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This order is made with a second guest and the NULL pay type, and its extend page starts
        // on a domestic phone.
        Activity detail = orderDetail(host, orderMade(host, 1003, 100321, "李雷", HotelPayTypeEnum.NULL, "韩梅梅"));
        touch(detail, "续住");
        Activity extend = Robolectric.buildActivity(HotelOrderExtendActivity.class, nextStarted(detail)).setup().get();
        waitFor(extend, "境内手机");
        // the phone-type row's picker, which the manifest answers: 境外手机 picked
        touch(extend, "境内手机");
        // Robolectric only records the picker's intent: the package manager resolves it through
        // the manifest, the intent is copied with that class set, the picker is built from it, and
        // its result code and data are handed back to the extend page with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(extend).getNextStartedActivityForResult();
        Intent picker = new Intent(pick.intent).setClassName(extend, extend.getPackageManager().resolveActivity(pick.intent, 0).activityInfo.name);
        Activity tip = Robolectric.buildActivity(TipActivity.class, picker).setup().get();
        touch(tip, "境外手机（需国家区号）");
        shadowOf(extend).receiveResult(pick.intent, shadowOf(tip).getResultCode(), shadowOf(tip).getResultIntent());
        assertTrue(screenOf(extend), screenOf(extend).contains("境外手机"));
        shot(extend, "extend-oversea-phone");

        // the area code, the phone and the email: each a box with its edge drawn apart from its inside, and its word
        CtripContactPhoneInforBar phone = extend.findViewById(R.id.hotel_order_phone);
        // The arrays line up by index: the box, its text field, the word expected as its hint, and
        // the text typed; the email's box is its EditText itself.
        View[] boxes = {phone.getCountryCodeView(), phone.getmOverseaPhoneView(), ((CtripEditableInfoBar) extend.findViewById(R.id.email)).getmEditText()};
        EditText[] fields = {phone.getCountryCodeView().getmEditText(), phone.getmOverseaPhoneView().getmEditText(), (EditText) boxes[2]};
        String[] words = {"区号", "手机号码", "邮箱地址"};
        String[] typed = {"852", "61234567", "lilei@example.com"};
        for (int i = 0; i < boxes.length; i++) {
            // Each box must be on screen, laid out with some height, and drawn with a border apart
            // from its inside.
            assertTrue(words[i], boxes[i].isShown() && boxes[i].getHeight() > 0 && drawnAt(boxes[i], boxes[i].getWidth() / 2, 0) != drawnCentre(boxes[i]));
            assertEquals(words[i], String.valueOf(fields[i].getHint()));
            type(fields[i], typed[i]);
        }
        shot(extend, "extend-oversea-typed");

        // submitted and paid: the extension order keeps them, as its own 续住 shows
        CtripPayProxy.setNextPaymentPaid(true);
        touch(extend, "去支付");
        Intent result = nextStarted(extend);
        // Intents without a component are skipped; the loop polls for about three seconds until a
        // started intent names an activity, the result page.
        for (int i = 0; i < 300 && (result == null || result.getComponent() == null); i++) {
            Thread.sleep(10);
            result = nextStarted(extend);
        }
        Activity resultPage = Robolectric.buildActivity(HotelOrderResultActivity.class, result).setup().get();
        touch(resultPage, "订单已提交");
        Intent made = nextStarted(resultPage);
        // Intents the result page starts without a component are taken and passed over until one
        // names the new order's detail.
        while (made.getComponent() == null) {
            made = nextStarted(resultPage);
        }
        Activity extension = Robolectric.buildActivity(HotelOrderDetailActivityV2.class, made).setup().get();
        // The extension order's own extend page shows the contact that order was made with, which
        // is how the typed values are checked to be kept.
        touch(extension, "续住");
        Activity again = Robolectric.buildActivity(HotelOrderExtendActivity.class, nextStarted(extension)).setup().get();
        waitFor(again, "境外手机");
        String screen = screenOf(again);
        // The overseas row shows its type, area code and number on three lines, and the email row
        // its label and the address.
        assertTrue(screen, screen.contains("境外手机\n852\n61234567\n") && screen.contains("Email\nlilei@example.com"));
    }
}
