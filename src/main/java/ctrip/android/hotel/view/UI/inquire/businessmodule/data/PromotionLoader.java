/*
 * Loads sale promotions for the current search with an SOTP request and keeps the result in this
 * loader's own public promotions list, not in ModuleContext. loadPromotions builds a
 * HotelPromotionInfoRequestWrapper from the city ID, overseas flag, check-in and check-out dates
 * and the data object itself. The callback swaps in the parsed list on success. Both success and
 * failure post message 25 to the handler, and a failure leaves promotions as it was.
 * clearPromotions empties the current list in place.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.data;

import android.os.Handler;
import android.os.Message;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelSearchSalePromotionEntity;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.inquire.HotelPromotionInfoRequestWrapper;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;

import java.util.ArrayList;

public class PromotionLoader {

    /**
     * Starts empty, but each successful load reassigns it from request.getSales(), so callers
     * should read the field again rather than keep the list; clearPromotions checks for null for
     * this reason.
     */
    public ArrayList<HotelSearchSalePromotionEntity> promotions = new ArrayList<>();

    public void clearPromotions() {
        if (ASMUtils.getInterface("ee36d2a1debd2623f567d0306e201c09", 1) != null) {
            ASMUtils.getInterface("ee36d2a1debd2623f567d0306e201c09", 1).accessFunc(1, new Object[0], this);
            return;
        }
        if (promotions != null)
            promotions.clear();
    }

    /**
     * Preconditions: context.data and its cityModel must be non-null because cityID is read
     * without a check, and handler must be non-null for the callbacks to post. A null context
     * returns with no request and no message.
     */
    public void loadPromotions(final Handler handler, ModuleContext context) {
        if (ASMUtils.getInterface("ee36d2a1debd2623f567d0306e201c09", 2) != null) {
            ASMUtils.getInterface("ee36d2a1debd2623f567d0306e201c09", 2).accessFunc(2, new Object[]{handler, context}, this);
            return;
        }
        if (context == null)
            return;

        // Final so the callback can call handle on this same wrapper and then read getSales from
        // it.
        final HotelPromotionInfoRequestWrapper request =
                new HotelPromotionInfoRequestWrapper(
                        (context.data.cityModel.cityID)
                        , context.data.isOverseasHotel()
                        , context.data.checkInDate
                        , context.data.checkOutDate
                        , context.data);
        HotelClientCommunicationUtils.
                requestSOTPRequest(request.buildRequest()
                        , new HotelServiceUICallBack() {
                            @Override
                            public void bussinessStar(HotelSOTPResult response) {

                                // The start callback does nothing beyond consulting the dispatcher
                                // and returning.
                                if (ASMUtils.getInterface("1e78ef9ddf43a897418db299fb9b24a2", 1) != null) {
                                    ASMUtils.getInterface("1e78ef9ddf43a897418db299fb9b24a2", 1).accessFunc(1, new Object[]{response}, this);
                                }
                                return;

                            }

                            @Override
                            public void bussinessSuccess(HotelSOTPResult response) {

                                if (ASMUtils.getInterface("1e78ef9ddf43a897418db299fb9b24a2", 2) != null) {
                                    ASMUtils.getInterface("1e78ef9ddf43a897418db299fb9b24a2", 2).accessFunc(2, new Object[]{response}, this);
                                    return;
                                }
                                // context is the method parameter captured by the anonymous class.
                                // If its Android context is null by callback time, the response is
                                // dropped and no message is posted.
                                if (context.context == null) {
                                    return;
                                }

                                if (response.responseEntity == null) {
                                    return;
                                }

                                request.handle(response.responseEntity.getResponseBean());
                                // The outer instance is named explicitly because inside the
                                // callback, this refers to the anonymous HotelServiceUICallBack,
                                // which is also what the dispatcher calls receive.
                                PromotionLoader.this.promotions = request.getSales();

                                // tell the handler that promotion loading has finished
                                Message message = handler.obtainMessage();
                                // Code 25 marks promotion loading as finished, and failure posts
                                // the same code.
                                message.what = 25;
                                handler.sendMessage(message);

                            }

                            @Override
                            public void bussinessFail(HotelSOTPResult response) {

                                if (ASMUtils.getInterface("1e78ef9ddf43a897418db299fb9b24a2", 3) != null) {
                                    ASMUtils.getInterface("1e78ef9ddf43a897418db299fb9b24a2", 3).accessFunc(3, new Object[]{response}, this);
                                    return;
                                }
                                if (context.context == null) {
                                    return;
                                }

                                // promotions is not cleared on failure, so a list from an earlier
                                // success stays in place when message 25 arrives.
                                Message message = handler.obtainMessage();
                                message.what = 25;
                                handler.sendMessage(message);

                            }
                        }
                        , (context.context instanceof BaseActivity) ? (BaseActivity) context.context : null);
    }

}
