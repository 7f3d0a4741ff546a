package ctrip.android.hotel.sender.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.sender.Sender;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.sender.order.BZJResponseDecoratorSender;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.serviceConfiguration.HotelServiceConfigManager;
import ctrip.business.BusinessRequestEntity;

/**
 * Static entry points that send hotel requests through the shared Sender and ThreadPool. Each
 * method first asks ASMUtils for a patch registered under its own index; when one is present, that
 * patch handles the call and the body below is skipped.
 */
public class HotelSender extends Sender {

    public static SenderResultModel getDefaultSenderResultModel(String identify) {
        if (ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 1) != null) {
            return (SenderResultModel) ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 1).accessFunc(1, new Object[]{identify}, null);
        }
        return createSenderResult(identify);
    }

    public static void senderService(SenderResultModel senderResultModel, SenderCallBack callBack, boolean isAsync, BusinessRequestEntity... requestEntities) {
        if (ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 2) != null) {
            ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 2).accessFunc(2, new Object[]{senderResultModel, callBack, new Byte(isAsync ? (byte) 1 : (byte) 0), requestEntities}, null);
            return;
        }
        // Requests are rewritten by HotelServiceConfigManager only when isAsync is false; the
        // async path sends them unchanged. The flag itself is not passed on to
        // Sender.senderService.
        if (!isAsync) {
            HotelServiceConfigManager hotelServiceConfigManager = HotelServiceConfigManager.getInstance();
            for (BusinessRequestEntity requestEntity : requestEntities) {
                hotelServiceConfigManager.modifyRequest(requestEntity);
            }
        }
        Sender.senderService(senderResultModel, callBack, requestEntities);
    }

    /**
     * Precondition: senderResultModel must be non-null, because its token keys both the task and
     * the thread-pool slot.
     */
    private static void dispatchSenderTask(SenderResultModel senderResultModel, SenderCallBack callBack, boolean isAsync, BusinessRequestEntity... requestEntities) {
        if (ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 3) != null) {
            ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 3).accessFunc(3, new Object[]{senderResultModel, callBack, new Byte(isAsync ? (byte) 1 : (byte) 0), requestEntities}, null);
            return;
        }
        SenderTask senderTask = new SenderTask(false, senderResultModel.getToken(), callBack, requestEntities);
        ThreadPool.getInstance().executeSenderTask(senderResultModel.getToken(), senderTask, isAsync);
    }

    public static void sendNotBlockService(SenderResultModel senderResultModel, SenderCallBack callBack, BusinessRequestEntity... requestEntities) {
        if (ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 4) != null) {
            ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 4).accessFunc(4, new Object[]{senderResultModel, callBack, requestEntities}, null);
            return;
        }
        // This path always rewrites every request, then queues the task with isAsync false.
        HotelServiceConfigManager hotelServiceConfigManager = HotelServiceConfigManager.getInstance();
        for (BusinessRequestEntity requestEntity : requestEntities) {
            hotelServiceConfigManager.modifyRequest(requestEntity);
        }
        dispatchSenderTask(senderResultModel, callBack, false, requestEntities);
    }

    public static void senderService(SenderResultModel senderResultModel, SenderCallBack callBack, BusinessRequestEntity... requestEntities) {
        if (ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 5) != null) {
            ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 5).accessFunc(5, new Object[]{senderResultModel, callBack, requestEntities}, null);
            return;
        }
        // Same as the isAsync overload with isAsync false, so the requests are always rewritten.
        senderService(senderResultModel, callBack, false, requestEntities);
    }

    public static void senderService(SenderResultModel senderResultModel, boolean newStack, boolean isAsync, SenderCallBack callBack, BusinessRequestEntity... requestEntities) {
        if (ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 6) != null) {
            ASMUtils.getInterface("a3744f21f7a2b1e67e7708c1c3bdd403", 6).accessFunc(6, new Object[]{senderResultModel, new Byte(newStack ? (byte) 1 : (byte) 0), new Byte(isAsync ? (byte) 1 : (byte) 0), callBack, requestEntities}, null);
            return;
        }
        SenderTask senderTask = new SenderTask(newStack, senderResultModel.getToken(), callBack, requestEntities);
        // Here isAsync only decides whether the requests are rewritten.
        if (!isAsync) {
            HotelServiceConfigManager hotelServiceConfigManager = HotelServiceConfigManager.getInstance();
            for (BusinessRequestEntity requestEntity : requestEntities) {
                hotelServiceConfigManager.modifyRequest(requestEntity);
            }
        }
        ThreadPool.getInstance().executeSenderTask(senderResultModel.getToken(), senderTask, true);
    }

    /**
     * Handles the answer of one request and returns whether it counts as a success.
     */
    public interface SenderResponseHandler {
        boolean handle(HotelSOTPResult thisSender);
    }

    /**
     * Same as the SenderCallBack overload, with each answered request handed to the handler:
     * thisSender.responseBean is the answer and responseEntity its entity. A failed request is not
     * handed over and makes the task fail.
     */
    public static void senderService(SenderResultModel senderResultModel, final SenderResponseHandler handler, BusinessRequestEntity... requestEntities) {
        senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                HotelSOTPResult result = new HotelSOTPResult();
                result.token = senderTask.getToken();
                result.requestEntity = senderTask.getRequestEntityArr()[requestIndex];
                result.responseEntity = senderTask.getResponseEntityArr()[requestIndex];
                result.responseBean = result.responseEntity.getResponseBean();
                return handler.handle(result);
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int requestIndex) {
                return false;
            }
        }, requestEntities);
    }

    /**
     * A result model with a new token made from identify; when the listener's check refuses, it
     * cannot be sent.
     */
    public static SenderResultModel checkValueAndGetSenderResul(ABTListener listener, String identify) {
        SenderResultModel resultModel = createSenderResult(identify);
        if (listener != null && !listener.isCanShow(new ABTModel(), resultModel)) {
            resultModel.setCanSender(false);
        }
        return resultModel;
    }

    /**
     * Whether the stay dates (yyyyMMdd) can be sent: a required date must be set, and with both set
     * the check-out date must come after the check-in date.
     */
    public static boolean checkDate(String checkInDate, String checkOutDate, boolean checkInRequired, boolean checkOutRequired) {
        boolean hasCheckIn = checkInDate != null && checkInDate.length() > 0;
        boolean hasCheckOut = checkOutDate != null && checkOutDate.length() > 0;
        if ((checkInRequired && !hasCheckIn) || (checkOutRequired && !hasCheckOut)) {
            return false;
        }
        return !hasCheckIn || !hasCheckOut || checkOutDate.compareTo(checkInDate) > 0;
    }

    /**
     * Whether the room can be sent for booking: a required room must be set, and a set room needs
     * its basic info and at least one price.
     */
    public static boolean checkRoomPrice(HotelRoomInfoViewModel room, boolean roomRequired) {
        if (room == null) {
            return !roomRequired;
        }
        return room.roomBasicInfo != null && room.roomPriceList != null && !room.roomPriceList.isEmpty();
    }

    /**
     * A sender's check: when shouldCheckValue is true, checkValid decides whether the request can
     * be sent.
     */
    public interface IValueCheck {
        boolean shouldCheckValue();

        default boolean checkValid() {
            return true;
        }
    }

    /**
     * A result model with a new token made from identify; when the check applies and fails, it
     * cannot be sent.
     */
    public static SenderResultModel checkValueAndGetSenderResul(IValueCheck check, String identify) {
        SenderResultModel resultModel = createSenderResult(identify);
        if (check != null && check.shouldCheckValue() && !check.checkValid()) {
            resultModel.setCanSender(false);
        }
        return resultModel;
    }

    /**
     * Work done before a request is built; it cannot refuse the request.
     */
    public interface PreSendAction {
        void run();
    }

    /**
     * A result model with a new token made from identify, after the action has run.
     */
    public static SenderResultModel checkValueAndGetSenderResul(PreSendAction action, String identify) {
        if (action != null) {
            action.run();
        }
        return createSenderResult(identify);
    }

    /**
     * Same as the SenderCallBack overload, with each answer handed to the listener.
     */
    public static void senderService(SenderResultModel senderResultModel, BZJResponseDecoratorSender.IParseListener listener, BusinessRequestEntity... requestEntities) {
        senderService(senderResultModel, BZJResponseDecoratorSender.decorate(listener), requestEntities);
    }
}
