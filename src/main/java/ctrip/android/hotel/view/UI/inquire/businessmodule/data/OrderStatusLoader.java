/*
 * Fetches the logged-in user's order status list with an SOTP request and hands the result to the
 * inquire page through a shared ModuleContext and a Handler. loadOrderStatus checks its inputs and
 * the login state, builds a HotelOrderStatusListRequestWrapper, and passes an anonymous
 * HotelServiceUICallBack whose success path copies the parsed order summaries and the card-open
 * flag into context.data. Both the success and failure paths post message 18 to the handler once
 * they pass their null checks, and clearOrderSummary empties the same shared list. Each public
 * method and callback first asks ASMUtils for a replacement and, when one exists, delegates to it
 * and skips its own body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.data;

import android.os.Handler;
import android.os.Message;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.inquire.HotelOrderStatusListRequestWrapper;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;

public class OrderStatusLoader {

    /**
     * Returns with no request and no message when handler or context is null or the user is not
     * logged in, so a receiver waiting for message 18 gets nothing in those cases. The hosting
     * activity goes with the request only when context.context is a BaseActivity; otherwise null
     * is passed.
     */
    public void loadOrderStatus(final Handler handler, final ModuleContext context) {
        // When ASMUtils returns an interface for this key and index, the arguments go to its
        // accessFunc and the body below never runs; every other method and callback in this file
        // is guarded the same way under its own index.
        if (ASMUtils.getInterface("a8be45a285717a2ee1988c40459fe345", 3) != null) {
            ASMUtils.getInterface("a8be45a285717a2ee1988c40459fe345", 3).accessFunc(3, new Object[]{handler, context}, this);
            return;
        }
        if (handler == null) {
            return;
        }

        if (context == null) {
            return;
        }

        if (!HotelInquireUtils.isLogin()) {
            return;
        }

        // The wrapper is final because the callback reuses this same object, first calling handle
        // on it and then reading the order list and card flag from it.
        final HotelOrderStatusListRequestWrapper request = new HotelOrderStatusListRequestWrapper(1, 0, false);
        HotelClientCommunicationUtils.
                requestSOTPRequest(request.buildRequest()
                        , new HotelServiceUICallBack() {
                            @Override
                            public void bussinessStar(HotelSOTPResult response) {

                                // The start callback has no work of its own: it returns whether or
                                // not the dispatcher is present, so starting the request changes
                                // no state.
                                if (ASMUtils.getInterface("dd9e50d107c32e839d1fe3ccbaeb1fcd", 1) != null) {
                                    ASMUtils.getInterface("dd9e50d107c32e839d1fe3ccbaeb1fcd", 1).accessFunc(1, new Object[]{response}, this);
                                }
                                return;

                            }

                            @Override
                            public void bussinessSuccess(HotelSOTPResult response) {

                                if (ASMUtils.getInterface("dd9e50d107c32e839d1fe3ccbaeb1fcd", 2) != null) {
                                    ASMUtils.getInterface("dd9e50d107c32e839d1fe3ccbaeb1fcd", 2).accessFunc(2, new Object[]{response}, this);
                                    return;
                                }
                                // With no Android context the response is dropped, so no data is
                                // written and no message is posted.
                                if (context.context == null) {
                                    return;
                                }

                                if (response.responseEntity == null) {
                                    return;
                                }

                                // The response bean is passed to handle before the getters are
                                // read. The list reference in context.data is then replaced rather
                                // than refilled, so any holder of the previous list keeps the old
                                // items.
                                request.handle(response.responseEntity.getResponseBean());
                                context.data.orderSummaryModelList = request.getOrderSummaryModelList();
                                context.data.isOrderStatusCardOpen = (request.isOrderStatusCardOpen());

                                // tell the handler that order status loading has finished
                                Message message = handler.obtainMessage();
                                // Success and failure post the same code 18, so a receiver cannot
                                // tell the two outcomes apart from what alone.
                                message.what = 18;
                                handler.sendMessage(message);

                            }

                            @Override
                            public void bussinessFail(HotelSOTPResult response) {

                                if (ASMUtils.getInterface("dd9e50d107c32e839d1fe3ccbaeb1fcd", 3) != null) {
                                    ASMUtils.getInterface("dd9e50d107c32e839d1fe3ccbaeb1fcd", 3).accessFunc(3, new Object[]{response}, this);
                                    return;
                                }
                                if (context.context == null) {
                                    return;
                                }
                                // On failure the shared list is emptied in place, so orders from
                                // an earlier load do not remain in context.data when message 18
                                // arrives.
                                context.data.orderSummaryModelList.clear();

                                Message message = handler.obtainMessage();
                                message.what = 18;
                                handler.sendMessage(message);

                            }
                        }
                        , (context.context instanceof BaseActivity) ? (BaseActivity) context.context : null);
    }

    /**
     * Empties the shared order summary list in place and does nothing if context or the list is
     * null. Any other code holding that same list sees it empty too.
     */
    public void clearOrderSummary(ModuleContext context) {

        if (ASMUtils.getInterface("a8be45a285717a2ee1988c40459fe345", 4) != null) {
            ASMUtils.getInterface("a8be45a285717a2ee1988c40459fe345", 4).accessFunc(4, new Object[]{context}, this);
            return;
        }
        if (context == null) {
            return;
        }

        if (context.data.orderSummaryModelList != null) {
            context.data.orderSummaryModelList.clear();
        }

    }

}
