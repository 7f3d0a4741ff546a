// Part of the stand-in for the travel company's servers (not available here): booking and orders.
// It answers the room check before booking (and its preload; for an extended stay it names the original
// order's rooms and guests), the order create (a new order id; the
// order is kept in HotelData.orders with hotel, room, dates, guests, contact, price and status), the
// order submit, detail, status steps, questions, cancel and its rule, the hurry of cashback or
// guarantee, and the invoice requests (add, submit, delivery fee). Modify, delayed arrival and
// extended stay come as an order create that names the original order. Prices come from the "rooms"
// of hotel-data.json. An order starts unpaid: a prepaid order awaits payment, which is not answered
// here.
// The count of orders waiting for a review counts the kept orders that no review of the user names.
// A member's saved travellers (the order pages' guests to pick) are the "travellers" of the data file.
package ctrip.business.server;

import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.contract.HotelOrderCancelRequest;
import ctrip.android.hotel.contract.HotelOrderCancelResponse;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.contract.HotelOrderCreateResponse;
import ctrip.android.hotel.contract.HotelOrderDetailSearchRequest;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.HotelOrderFaqListRequest;
import ctrip.android.hotel.contract.HotelOrderFaqListResponse;
import ctrip.android.hotel.contract.HotelOrderHurryRequest;
import ctrip.android.hotel.contract.HotelOrderStatusDetailRequest;
import ctrip.android.hotel.contract.InvoiceAddResponse;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.android.hotel.contract.OrderCancelRuleRequest;
import ctrip.android.hotel.contract.OrderCancelRuleResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.BasicString;
import ctrip.android.hotel.contract.model.FaqListItem;
import ctrip.android.hotel.contract.model.HotelAuditPassengerInformation;
import ctrip.android.hotel.contract.model.HotelAuditRoomInformation;
import ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelOrderInvoice;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.contract.model.OperateStatusBar;
import ctrip.android.hotel.contract.model.PassengerDetailInfo;
import ctrip.android.hotel.contract.model.TelephoneInformation;
import ctrip.android.hotel.model.GetMyWaitCommentHotelOrderCountRequest;
import ctrip.android.hotel.model.HotelWaitCommentOrderQueryResponse;
import ctrip.android.hotel.model.HotelBookCheckPreLoadRequest;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchRequest;
import ctrip.android.hotel.model.HotelContinuePaymentInfoSearchResponse;
import ctrip.android.hotel.model.HotelBookCheckPreLoadResponse;
import ctrip.android.hotel.model.HotelOrderActionRequest;
import ctrip.android.hotel.model.HotelOrderActionResponse;
import ctrip.android.hotel.model.HotelOrderHurryResponse;
import ctrip.android.hotel.model.HotelOrderStatusDetailResponse;
import ctrip.android.hotel.model.HotelOrderSubmitRequest;
import ctrip.android.hotel.model.HotelOrderSubmitResponse;
import ctrip.android.hotel.model.InvoiceAddRequest;
import ctrip.android.hotel.model.ReminderOrderRequest;
import ctrip.android.hotel.model.ReminderOrderResponse;
import ctrip.android.hotel.model.SubmitInvoiceAddRequest;
import ctrip.android.hotel.model.SubmitInvoiceAddResponse;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.PersonDownloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OrderAnswers {
    /** result of the order services: the data is returned */
    private static final int RESULT_OK = 200;
    /** result of the room check: the room can be booked */
    private static final int RESULT_BOOKABLE = 1;
    /** result of the delivery fee check when the invoice is not merged with another order's */
    private static final int RESULT_NOT_MERGED = 1;
    /**
     * result of a request with a missing, wrong or unknown value: above 200, so the module's error
     * handler fails the request and the screen shows resultMessage
     */
    private static final int RESULT_BAD_REQUEST = 400;

    /** order status: a prepaid order awaiting payment */
    private static final int STATUS_UNPAID = 2;
    /** order status: a pay-at-hotel order being confirmed with the hotel */
    private static final int STATUS_CONFIRMING = 3;
    /** order status: cancelled */
    private static final int STATUS_CANCELLED = 7;

    /** the order detail's flag bits: what the user may do with the order */
    private static final int FLAG_CAN_CANCEL = 0x08;
    private static final int FLAG_CAN_EXTEND = 0x40;
    private static final int FLAG_CAN_MODIFY = 0x100;
    private static final int FLAG_CAN_REMIND = 0x400;
    private static final int FLAG_CAN_DELETE = 0x2000;
    private static final int FLAG_CAN_DELAY_ARRIVE = 0x20000;

    /** the create request's controlBitMap: a modification of the original order */
    private static final int CREATE_MODIFY = 0x10;
    /** the create request's controlBitMap: a later arrival for the original order */
    private static final int CREATE_DELAYED_ARRIVE = 0x100;

    /** the check and create requests' controlBitMap: booked before dawn, for the night before */
    private static final int BEFORE_DAWN = 0x04;

    /** the first order id given out */
    private static final long FIRST_ORDER_ID = 3100000001L;
    /** the number of nights one booking may hold */
    private static final int MAX_NIGHTS = 28;
    /** the rooms one booking may hold when the room data tells no other number */
    private static final int MAX_ROOMS = 10;
    /** the order questions the detail shows before "more questions" */
    private static final int HOT_QUESTIONS = 3;

    static void register(HotelServer server) {
        final HotelData data = server.data;
        on(server, HotelBookCheckRequest.class, request -> bookCheck(data, request));
        on(server, HotelBookCheckPreLoadRequest.class, request -> preloadCheck(data, request));
        on(server, HotelOrderCreateRequest.class, request -> createOrder(data, request));
        on(server, HotelOrderSubmitRequest.class, request -> submitOrder(data, request));
        on(server, HotelOrderDetailSearchRequest.class, request -> orderDetail(data, request));
        on(server, HotelOrderStatusDetailRequest.class, request -> orderSteps(data, request));
        on(server, HotelOrderFaqListRequest.class, request -> orderQuestions(data, request));
        on(server, HotelContinuePaymentInfoSearchRequest.class, request -> continuePayment(data, request));
        on(server, HotelOrderCancelRequest.class, request -> cancelOrder(data, request));
        on(server, GetMyWaitCommentHotelOrderCountRequest.class, request -> waitCommentCount(data));
        on(server, OrderCancelRuleRequest.class, request -> cancelRule(data, request));
        on(server, HotelOrderHurryRequest.class, request -> hurry(data, request));
        on(server, ReminderOrderRequest.class, request -> remind(data, request));
        on(server, HotelOrderActionRequest.class, request -> orderAction(data, request));
        on(server, InvoiceAddRequest.class, request -> invoiceAdd(data, request));
        on(server, SubmitInvoiceAddRequest.class, request -> submitInvoice(data, request));
        on(server, InvoiceDeliveryFeeMergeCheckRequest.class, request -> deliveryFee(data, request));
        on(server, PersonDownloader.PersonListSearchRequest.class, request -> travellers(data, request));
        // the same requests in their other copy (the other package) get the same answers
        onCopy(server, ctrip.android.hotel.contract.HotelOrderSubmitRequest.class, HotelOrderSubmitRequest.class, request -> submitOrder(data, request));
        onCopy(server, ctrip.android.hotel.model.OrderCancelRuleRequest.class, OrderCancelRuleRequest.class, request -> cancelRule(data, request));
        onCopy(server, ctrip.android.hotel.contract.InvoiceAddRequest.class, InvoiceAddRequest.class, request -> invoiceAdd(data, request));
        onCopy(server, ctrip.android.hotel.contract.SubmitInvoiceAddRequest.class, SubmitInvoiceAddRequest.class, request -> submitInvoice(data, request));
        onCopy(server, ctrip.android.hotel.contract.ReminderOrderRequest.class, ReminderOrderRequest.class, request -> remind(data, request));
    }

    /** answers one request class */
    private interface Handler<Q> {
        CtripBusinessBean answer(Q request) throws Exception;
    }

    private static <Q extends CtripBusinessBean> void on(HotelServer server, final Class<Q> requestClass, final Handler<Q> handler) {
        server.on(requestClass, (request, responseClass) -> asExpected(handler.answer(requestClass.cast(request)), responseClass));
    }

    /** answers requests of copyClass as the same request of requestClass */
    private static <Q extends CtripBusinessBean> void onCopy(HotelServer server, Class<? extends CtripBusinessBean> copyClass,
                                                            final Class<Q> requestClass, final Handler<Q> handler) {
        server.on(copyClass, (request, responseClass) -> asExpected(handler.answer(HotelServer.copyBean(request, requestClass)), responseClass));
    }

    /** the response as the class the caller expects, where that is its copy in the other package */
    private static CtripBusinessBean asExpected(CtripBusinessBean response, Class<?> responseClass) throws Exception {
        if (responseClass == null || responseClass.isInstance(response)
                || !responseClass.getSimpleName().equals(response.getClass().getSimpleName())) {
            return response;
        }
        return (CtripBusinessBean) HotelServer.copyBean(response, responseClass);
    }

    // ---------------------------------------------------------------- booking

    /** the room check before booking: the price of the stay and what the fill page offers */
    private static HotelBookCheckResponse bookCheck(HotelData data, HotelBookCheckRequest request) throws JSONException {
        HotelBookCheckResponse response = new HotelBookCheckResponse();
        int hotelId = request.hotelID;
        int roomId = request.roomID;
        // an extended stay names only the original order: its hotel and room are booked again
        JSONObject original = order(data, request.originalOrderID);
        if (!isEmpty(request.originalOrderID) && original == null) {
            return fail(response, "原订单不存在");
        }
        if (hotelId <= 0 && original != null) {
            hotelId = original.optInt("hotelId");
            roomId = original.optInt("roomId");
        }
        Quote quote = quote(data, hotelId, roomId, request.checkInDate, request.checkOutDate, request.roomCount,
                (request.controlBitMap & BEFORE_DAWN) != 0);
        if (quote.error != null) {
            return fail(response, quote.error);
        }
        response.result = RESULT_BOOKABLE;
        response.payEType = request.payEType == HotelPayTypeEnum.NULL ? payType(quote.room) : request.payEType;
        response.subPayType = request.subPayType;
        response.roomCount = quote.quantity;
        response.roomDayCount = quote.nights.size();
        response.roomName = roomName(quote.room);
        response.ratePlanID = request.ratePlanID;
        response.maxGuestCounts = maxGuests(quote.room);
        response.minQuantityPerOrder = 1;
        response.maxQuantityPerOrder = maxRooms(quote.room);
        response.holdRoomQuantity = quote.quantity;
        response.lastArrivalTime = quote.nights.get(0) + "235900";
        response.roomPriceList.add(rmb(quote.total()));
        for (int i = 0; i < quote.nights.size(); i++) {
            HotelDailyTinyPrice night = new HotelDailyTinyPrice();
            night.priceType = BasicCurrencyTypeEnum.RMB;
            night.currency = "RMB";
            night.exchange = "1";
            night.price = new PriceType(quote.nightPrices[i]);
            night.checkInDate = quote.nights.get(i);
            night.breakfastRemark = breakfast(quote.room);
            response.roomDailyPriceList.add(night);
        }
        response.totalFeeList.add(rmb(quote.total()));
        response.payMoneyAmount = new PriceType(quote.total());
        response.roomGuranteeList.addAll(arrivalTimes(quote.nights.get(0), response.payEType));
        response.invoiceDeliveryModeList.addAll(deliveryModes(data));
        response.invoiceTypeList.addAll(invoiceTypes(data));
        if (original != null) {
            // an extended stay: the original order's rooms, each with its guests as the order detail places them
            List<String> guests = strings(original.optJSONArray("guests"));
            int rooms = original.optInt("quantity");
            for (int i = 0; i < rooms; i++) {
                response.auditRoomList.add(new HotelAuditRoomInformation());
            }
            for (int i = 0; i < guests.size(); i++) {
                HotelAuditPassengerInformation guest = new HotelAuditPassengerInformation();
                guest.passengerName = guests.get(i);
                response.auditRoomList.get(Math.min(i, rooms - 1)).passengerList.add(guest);
            }
        }
        return response;
    }

    /** the check made while the detail page opens the fill page: is the room bookable */
    private static HotelBookCheckPreLoadResponse preloadCheck(HotelData data, HotelBookCheckPreLoadRequest request) {
        HotelBookCheckPreLoadResponse response = new HotelBookCheckPreLoadResponse();
        if (request.roomPrimaryInfoModel == null || request.bookConditionModel == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "缺少房型或入住条件";
            return response;
        }
        Quote quote = quote(data, request.roomPrimaryInfoModel.hotelID, request.roomPrimaryInfoModel.roomID,
                request.bookConditionModel.checkInDate, request.bookConditionModel.checkOutDate,
                Math.max(1, request.bookConditionModel.roomCount), (request.bookConditionModel.controlBitMap & BEFORE_DAWN) != 0);
        response.result = quote.error == null ? RESULT_BOOKABLE : RESULT_BAD_REQUEST;
        response.resultMessage = quote.error == null ? "" : quote.error;
        return response;
    }

    /**
     * A new order; or, when it names the original order, a modification or later arrival of that
     * order (the kept order changes) or an extended stay (a new order linked to it).
     */
    private static HotelOrderCreateResponse createOrder(HotelData data, HotelOrderCreateRequest request) throws JSONException {
        HotelOrderCreateResponse response = new HotelOrderCreateResponse();
        JSONObject original = null;
        if (request.oriOrderID > 0) {
            original = kept(data, request.oriOrderID);
            if (original == null) {
                return fail(response, "原订单不存在");
            }
            if (original.optInt("status") == STATUS_CANCELLED) {
                return fail(response, "原订单已取消");
            }
        }
        if (original != null && (request.controlBitMap & CREATE_DELAYED_ARRIVE) != 0) {
            // a later arrival changes only the arrival time of the kept order
            synchronized (data.orders) {
                original.put("lastArrivalTime", request.roomInfo.earlyArrivalTime);
                addStep(original, "已修改最晚到店时间");
            }
            return created(response, original);
        }
        List<String> guests = guests(request.roomInfo.passengerList);
        String phone = isEmpty(request.contactInformation.mobilephone)
                ? request.contactInformation.mobilephoneFG : request.contactInformation.mobilephone;
        if (guests.isEmpty()) {
            return fail(response, "请填写入住人");
        }
        if (guests.size() < request.roomInfo.quantity) {
            return fail(response, "请为每间房填写入住人");
        }
        if (isEmpty(phone)) {
            return fail(response, "请填写联系手机");
        }
        Quote quote = quote(data, request.hotelID, request.roomInfo.roomID, request.roomInfo.checkInDate,
                request.roomInfo.checkOutDate, request.roomInfo.quantity, (request.controlBitMap & BEFORE_DAWN) != 0);
        if (quote.error != null) {
            return fail(response, quote.error);
        }
        JSONObject order;
        synchronized (data.orders) {
            if (original != null && (request.controlBitMap & CREATE_MODIFY) != 0) {
                order = original;
            } else {
                order = new JSONObject();
                order.put("orderId", nextOrderId(data));
                order.put("orderDate", now());
                order.put("history", new JSONArray());
                if (original != null) {
                    order.put("originalOrderId", original.optLong("orderId"));
                }
            }
            int payType = request.roomInfo.payType == 1 ? 1 : 0;
            order.put("hotelId", request.hotelID);
            order.put("cityId", request.cityID > 0 ? request.cityID : hotelCityId(quote.hotel));
            order.put("roomId", request.roomInfo.roomID);
            order.put("roomName", roomName(quote.room));
            order.put("ratePlanId", request.roomInfo.ratePlanID);
            order.put("checkAvId", request.roomInfo.checkAvID);
            order.put("breakfast", breakfast(quote.room));
            order.put("checkIn", quote.nights.get(0));
            order.put("checkOut", request.roomInfo.checkOutDate);
            order.put("quantity", quote.quantity);
            order.put("nightPrices", new JSONArray(quote.nightPriceList()));
            order.put("total", quote.total());
            order.put("guests", new JSONArray(guests));
            order.put("contactName", isEmpty(request.contactInformation.name) ? guests.get(0) : request.contactInformation.name);
            order.put("contactPhone", phone);
            order.put("contactEmail", request.contactInformation.email);
            order.put("countryCode", request.contactInformation.countryCode);
            order.put("payType", payType);
            order.put("subPayType", request.roomInfo.subPayType);
            order.put("lastArrivalTime", request.roomInfo.earlyArrivalTime);
            order.put("remark", request.customerRemark);
            order.put("lastCancelTime", lastCancelTime(quote.room, quote.nights.get(0)));
            order.put("cancelPolicy", cancelPolicy(quote.room));
            if (request.invoiceInformation != null && request.invoiceInformation.needInvoice) {
                JSONObject invoice = invoiceOf(request.invoiceInformation, order.optLong("orderId"));
                invoice.put("deliveryFee", mergeWith(data, request.hotelID, invoiceRef(invoice), order.optLong("orderId")) != null
                        ? 0 : deliveryFeeOf(data, request.invoiceInformation.postType, request.invoiceInformation.postPayType));
                order.put("invoice", invoice);
            }
            if (order == original) {
                addStep(order, "订单已修改");
            } else {
                setStatus(order, payType == 0 ? STATUS_UNPAID : STATUS_CONFIRMING);
                addStep(order, original != null ? "续住订单已提交" : "订单已提交");
                data.orders.put(order.optLong("orderId"), order);
            }
        }
        return created(response, order);
    }

    /** the answer to a create: the order id and what is to be paid (rooms and invoice delivery) */
    private static HotelOrderCreateResponse created(HotelOrderCreateResponse response, JSONObject order) {
        JSONObject invoice = order.optJSONObject("invoice");
        long total = order.optLong("total") + (invoice == null ? 0 : invoice.optLong("deliveryFee"));
        response.result = true;
        response.resultCode = RESULT_OK;
        response.resultMessage = "";
        response.orderId = String.valueOf(order.optLong("orderId"));
        response.priceForPay.amount = new PriceType(total);
        response.priceForPay.cNYAmount = new PriceType(total);
        response.priceForPay.showCNYAmount = new PriceType(total);
        response.priceForPay.currecyCode = "RMB";
        response.priceForPay.exchange = "1";
        JSONArray prices = order.optJSONArray("nightPrices");
        if (prices != null && prices.length() > 0) {
            response.roomPriceList.add(rmb(prices.optLong(0)));
        }
        return response;
    }

    /** the submit after create: a prepaid order must be paid first */
    private static HotelOrderSubmitResponse submitOrder(HotelData data, HotelOrderSubmitRequest request) {
        HotelOrderSubmitResponse response = new HotelOrderSubmitResponse();
        JSONObject order = order(data, request.orderID);
        if (order == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单不存在";
        } else if (order.optInt("status") == STATUS_UNPAID) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单尚未支付";
        } else if (order.optInt("status") == STATUS_CANCELLED) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单已取消";
        } else {
            response.result = RESULT_OK;
            response.resultMessage = "";
        }
        return response;
    }

    // ---------------------------------------------------------------- orders

    /** the kept order with its hotel, room, stay, guests, contact, price and status */
    private static HotelOrderDetailSearchResponse orderDetail(HotelData data, HotelOrderDetailSearchRequest request) throws JSONException {
        HotelOrderDetailSearchResponse response = new HotelOrderDetailSearchResponse();
        JSONObject order = kept(data, request.orderId);
        if (order == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单不存在";
            return response;
        }
        synchronized (data.orders) {
            fillDetail(data, order, response);
        }
        return response;
    }

    private static void fillDetail(HotelData data, JSONObject order, HotelOrderDetailSearchResponse response) throws JSONException {
        JSONObject hotel = data.hotel(order.optInt("hotelId"));
        JSONObject city = data.city(order.optInt("cityId"));
        int status = order.optInt("status");
        boolean cancelled = status == STATUS_CANCELLED;
        long total = order.optLong("total");
        response.result = RESULT_OK;
        response.resultMessage = "";
        response.orderID = order.optLong("orderId");
        response.orderDate = order.optString("orderDate");
        response.oriOrderId = order.optLong("originalOrderId");
        boolean overseas = city != null && city.optInt("countryId", 1) != 1;
        response.isOverSea = overseas;
        response.hotelStatus = overseas ? 2 : 1;
        response.hotelDataType = overseas ? 2 : 1;
        response.hotelId = order.optInt("hotelId");
        response.maskedHotelId = response.hotelId;
        response.masterHotelId = response.hotelId;
        response.hotelName = hotelName(hotel);
        response.maskedHotelName = response.hotelName;
        response.hotelNameCn = response.hotelName;
        response.hotelAddress = hotelAddress(hotel);
        response.localAddress = response.hotelAddress;
        response.hotelTelephone = hotelTelephone(hotel);
        response.hotelDisplayTelephone = response.hotelTelephone;
        if (!isEmpty(response.hotelTelephone)) {
            TelephoneInformation telephone = new TelephoneInformation();
            telephone.telephoneNo = response.hotelTelephone;
            telephone.telephoneNoCall = response.hotelTelephone;
            response.hotelTelephoneList.add(telephone);
        }
        BasicCoordinate coordinate = hotelCoordinate(hotel);
        if (coordinate != null) {
            response.coordinateItemList.add(coordinate);
        }
        response.cityID = order.optInt("cityId");
        response.cityName = city == null ? "" : city.optString("name");
        response.roomID = order.optInt("roomId");
        response.roomName = order.optString("roomName");
        response.ratePlanID = order.optString("ratePlanId");
        response.checkAVID = order.optInt("checkAvId");
        response.breakfast = order.optString("breakfast");
        response.checkInDate = order.optString("checkIn");
        response.checkOutDate = order.optString("checkOut");
        response.lateArrTime = order.optString("lastArrivalTime");
        response.quantity = order.optInt("quantity");
        response.payType = order.optInt("payType");
        response.subPayType = order.optInt("subPayType");
        response.payTypeRemark = response.payType == 0 ? "在线付" : "到店付";
        response.currency = "RMB";
        response.price = new PriceType(total).getPriceValueForDisplay();
        response.orderTotalPriceList.add(rmb(total));
        response.chargeTotalList.add(roomCharge(total));
        JSONArray nights = order.optJSONArray("nightPrices");
        String night = response.checkInDate;
        long nightsTotal = 0;
        for (int i = 0; nights != null && i < nights.length(); i++) {
            nightsTotal += nights.optLong(i);
            HotelDailyTinyPrice price = new HotelDailyTinyPrice();
            price.priceType = BasicCurrencyTypeEnum.RMB;
            price.currency = "RMB";
            price.exchange = "1";
            price.price = new PriceType(nights.optLong(i));
            price.checkInDate = night;
            price.breakfastRemark = response.breakfast;
            response.roomDailyPriceList.add(price);
            night = addDays(night, 1);
        }
        List<String> guests = strings(order.optJSONArray("guests"));
        response.passengers = join(guests);
        for (int i = 0; i < guests.size(); i++) {
            BasicString name = new BasicString();
            name.hotelDescription = guests.get(i);
            response.passengerList.add(name);
            PassengerDetailInfo passenger = new PassengerDetailInfo();
            passenger.fullName = guests.get(i);
            passenger.roomIndex = Math.min(i, Math.max(0, response.quantity - 1)) + 1;
            response.passengerInfos.add(passenger);
        }
        response.contactName = order.optString("contactName");
        response.contactMobilephone = order.optString("contactPhone");
        response.maskContactMobilephone = mask(response.contactMobilephone);
        response.contactEmail = order.optString("contactEmail");
        response.maskContactEmail = response.contactEmail;
        response.countryCode = order.optString("countryCode");
        response.contactRemark = order.optString("remark");
        response.lastCancelTime = order.optString("lastCancelTime");
        response.cancelPolicyDesc = order.optString("cancelPolicy");
        response.orderStatusPackage.orderStatus = status;
        response.orderStatusPackage.statusName = order.optString("statusName");
        response.orderStatusPackage.context = statusContext(order);
        response.orderStatusPackage.rightBtnName = status == STATUS_UNPAID ? "去支付" : "";
        // a confirming order of a cashback or guaranteed room ("cashback", "guarantee" of the data) names the button
        // that hurries them: action 4 the cashback, 5 the guarantee release, 6 both
        JSONObject room = room(data, order.optInt("hotelId"), order.optInt("roomId"));
        int urge = room == null || status != STATUS_CONFIRMING ? 0 : (room.has("cashback") ? 1 : 0) | (room.optBoolean("guarantee") ? 2 : 0);
        if (urge > 0) {
            response.orderStatusPackage.rightBtnAction = 3 + urge;
            response.orderStatusPackage.rightBtnName = urge == 1 ? "催返现" : urge == 2 ? "催解冻担保金" : "催返现和解冻担保金";
        }
        // what the hotel's share reads: the order's average night price (fen), the room's cashback, the hotel's star,
        // score and picture
        response.hotelBaseInfo.averagePrice = new PriceType(nights == null || nights.length() == 0 ? 0 : nightsTotal / nights.length());
        response.hotelBaseInfo.averageCashRefund = new PriceType(room == null ? 0 : fen(room.optDouble("cashback", 0)));
        response.hotelBaseInfo.starRemark = hotelStar(hotel);
        response.hotelBaseInfo.customerPoint = hotel == null || hotel.optDouble("score", 0) <= 0 ? "" : String.format(Locale.US, "%.1f", hotel.optDouble("score"));
        response.hotelBaseInfo.hotelImage = hotel == null ? "" : PictureHost.photo(hotel.optString("photo"));
        // the order's questions ("orderQuestions" of hotel-data.json) are those of its status
        response.caseValue = String.valueOf(status);
        if (cancelled) {
            response.userReason = order.optInt("userReason");
            response.userReasonDesc = order.optString("cancelReason");
            response.flag = FLAG_CAN_DELETE;
        } else {
            response.flag = FLAG_CAN_CANCEL | FLAG_CAN_MODIFY | FLAG_CAN_EXTEND | FLAG_CAN_DELAY_ARRIVE;
            if (status == STATUS_CONFIRMING) {
                response.flag |= FLAG_CAN_REMIND;
            }
        }
        JSONObject invoice = order.optJSONObject("invoice");
        if (invoice != null) {
            fillInvoice(response.invoice, invoice);
        }
        response.canAddInvoice = !cancelled && invoice == null && response.payType == 0;
    }

    /** the pay of an unpaid kept order from its detail: what is to be paid, and that it is to be paid (operate type 1) */
    private static HotelContinuePaymentInfoSearchResponse continuePayment(HotelData data, HotelContinuePaymentInfoSearchRequest request) {
        HotelContinuePaymentInfoSearchResponse response = new HotelContinuePaymentInfoSearchResponse();
        JSONObject order = kept(data, request.orderId);
        if (order == null || order.optInt("status") != STATUS_UNPAID) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = order == null ? "订单不存在" : "订单无需支付";
            return response;
        }
        synchronized (data.orders) {
            JSONObject invoice = order.optJSONObject("invoice");
            long total = order.optLong("total") + (invoice == null ? 0 : invoice.optLong("deliveryFee"));
            JSONObject city = data.city(order.optInt("cityId"));
            response.result = RESULT_OK;
            response.resultMessage = "";
            response.orderOperateType = 1;
            response.paymentInfoModel.orderId = order.optLong("orderId");
            response.paymentInfoModel.amount = new PriceType(total);
            response.paymentInfoModel.currency = "RMB";
            response.paymentInfoModel.displayAmount = new PriceType(total);
            response.paymentInfoModel.displayCurrency = "RMB";
            response.paymentInfoModel.busType = city != null && city.optInt("countryId", 1) != 1 ? 302 : 301;
            response.paymentInfoModel.title = hotelName(data.hotel(order.optInt("hotelId")));
            response.paymentInfoModel.subTitle = order.optString("roomName");
        }
        return response;
    }

    /** the questions of the order's case, the first HOT_QUESTIONS of them shown on its detail */
    private static HotelOrderFaqListResponse orderQuestions(HotelData data, HotelOrderFaqListRequest request) {
        HotelOrderFaqListResponse response = new HotelOrderFaqListResponse();
        response.result = RESULT_OK;
        response.resultMessage = "";
        response.hotCount = HOT_QUESTIONS;
        for (JSONObject item : data.list("orderQuestions")) {
            if (item.optString("case").equals(request.caseValue)) {
                FaqListItem question = new FaqListItem();
                question.question = item.optString("question");
                question.answer = item.optString("answer");
                response.faqList.add(question);
            }
        }
        return response;
    }

    /** the steps the order went through, oldest first */
    private static HotelOrderStatusDetailResponse orderSteps(HotelData data, HotelOrderStatusDetailRequest request) {
        HotelOrderStatusDetailResponse response = new HotelOrderStatusDetailResponse();
        JSONObject order = kept(data, request.orderID);
        if (order == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单不存在";
            return response;
        }
        response.result = RESULT_OK;
        synchronized (data.orders) {
            JSONArray history = order.optJSONArray("history");
            for (int i = 0; history != null && i < history.length(); i++) {
                HotelOrderStatusInformation step = new HotelOrderStatusInformation();
                step.operateTime = history.optJSONObject(i).optString("time");
                step.operateDesc = history.optJSONObject(i).optString("desc");
                response.orderStatusInfoList.add(step);
            }
            OperateStatusBar bar = new OperateStatusBar();
            bar.statusCode = String.valueOf(order.optInt("status"));
            bar.contentCode = order.optString("statusName");
            bar.enable = true;
            response.operateStatusBarList.add(bar);
        }
        return response;
    }

    /** cancels the kept order: its status becomes cancelled, with the reason given */
    private static HotelOrderCancelResponse cancelOrder(HotelData data, HotelOrderCancelRequest request) throws JSONException {
        HotelOrderCancelResponse response = new HotelOrderCancelResponse();
        JSONObject order = kept(data, request.orderId);
        response.orderExists = order != null;
        if (order == null) {
            response.result = false;
            response.resultMessage = "订单不存在";
            return response;
        }
        synchronized (data.orders) {
            if (order.optInt("status") == STATUS_CANCELLED) {
                response.result = false;
                response.resultMessage = "订单已取消，无需重复取消";
                return response;
            }
            setStatus(order, STATUS_CANCELLED);
            order.put("cancelTime", now());
            order.put("cancelReason", request.reason == null ? "" : request.reason);
            order.put("userReason", request.userReason);
            order.put("refundItemId", request.refundItemID);
            addStep(order, "订单已取消");
        }
        response.result = true;
        response.resultMessage = "";
        return response;
    }

    /** what cancelling the order costs now, by the room's cancel policy */
    private static OrderCancelRuleResponse cancelRule(HotelData data, OrderCancelRuleRequest request) {
        OrderCancelRuleResponse response = new OrderCancelRuleResponse();
        JSONObject order = kept(data, request.orderId);
        if (order == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单不存在";
            return response;
        }
        synchronized (data.orders) {
            boolean cancelled = order.optInt("status") == STATUS_CANCELLED;
            long penalty = cancelled ? 0 : penalty(order);
            response.result = RESULT_OK;
            response.orderBasePackageInfo.orderID = order.optLong("orderId");
            response.orderBasePackageInfo.checkInDate = order.optString("checkIn");
            response.orderBasePackageInfo.checkOutDate = order.optString("checkOut");
            response.orderBasePackageInfo.masterHotelId = order.optInt("hotelId");
            response.orderBasePackageInfo.cityID = order.optInt("cityId");
            JSONObject city = data.city(order.optInt("cityId"));
            response.orderBasePackageInfo.cityName = city == null ? "" : city.optString("name");
            response.orderActionInfo.orderStatus = order.optInt("status");
            response.orderActionInfo.flag = cancelled ? FLAG_CAN_DELETE : FLAG_CAN_CANCEL;
            response.orderLadderCancelInfo.cancelPracticePriceTips = rmb(penalty);
            response.orderLadderCancelInfo.cancelPracticeTips = cancelled ? "订单已取消"
                    : penalty == 0 ? "现在取消不收取费用" : "现在取消将扣除¥" + new PriceType(penalty).getPriceValueForDisplay();
            response.orderMessageInfo.cancelPolicyDesc = order.optString("cancelPolicy");
            response.orderCancelInfo.cancelAlertDesc = response.orderLadderCancelInfo.cancelPracticeTips;
        }
        return response;
    }

    /** the hurry of the cashback (1), the guarantee release (2) or both (3) of the kept order */
    private static HotelOrderHurryResponse hurry(HotelData data, HotelOrderHurryRequest request) throws JSONException {
        HotelOrderHurryResponse response = new HotelOrderHurryResponse();
        JSONObject order = kept(data, request.orderId);
        if (order == null || request.hurryType < 1 || request.hurryType > 3) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = order == null ? "订单不存在" : "催办类型不正确";
            response.resultDisplayMessage = "";
            return response;
        }
        String what = request.hurryType == 1 ? "返现" : request.hurryType == 2 ? "担保释放" : "返现和担保释放";
        synchronized (data.orders) {
            if (!isEmpty(request.roomNo)) {
                order.put("roomNo", request.roomNo);
            }
            addStep(order, "已催办" + what);
        }
        response.result = RESULT_OK;
        response.resultMessage = "";
        response.resultDisplayMessage = "已为您催办" + what + "，请耐心等待";
        return response;
    }

    /** asks the hotel to confirm an order it is still confirming */
    private static ReminderOrderResponse remind(HotelData data, ReminderOrderRequest request) throws JSONException {
        ReminderOrderResponse response = new ReminderOrderResponse();
        JSONObject order = kept(data, request.orderID);
        synchronized (data.orders) {
            if (order == null || order.optInt("status") != STATUS_CONFIRMING) {
                response.result = false;
                response.reminderMessageList.add(message(ReminderOrderResponse.KEY_TOAST_REMARK_1,
                        order == null ? "订单不存在" : "当前订单无需催单"));
                return response;
            }
            addStep(order, "已催促酒店确认");
        }
        Calendar reply = Calendar.getInstance();
        reply.add(Calendar.MINUTE, 30);
        response.result = true;
        response.timeUpdated = true;
        response.reminderMessageList.add(message(ReminderOrderResponse.KEY_TOAST_REMARK_1, "已为您催促酒店尽快确认订单"));
        response.reminderMessageList.add(message(ReminderOrderResponse.KEY_LASTEST_REPLY_TIME,
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(reply.getTime())));
        response.reminderMessageList.add(message(ReminderOrderResponse.KEY_SUMMARY_TEXT, "酒店将在30分钟内回复"));
        return response;
    }

    /** an action on the kept order: 1 deletes a cancelled order, which is then no longer found */
    private static HotelOrderActionResponse orderAction(HotelData data, HotelOrderActionRequest request) {
        HotelOrderActionResponse response = new HotelOrderActionResponse();
        JSONObject order = kept(data, request.orderID);
        response.result = false;
        if (order == null) {
            response.resultMessage = "订单不存在";
        } else if (request.actionType != 1) {
            response.resultMessage = "不支持的操作";
        } else if (order.optInt("status") != STATUS_CANCELLED) {
            response.resultMessage = "只能删除已取消的订单";
        } else {
            synchronized (data.orders) {
                data.orders.remove(request.orderID);
            }
            response.result = true;
            response.resultMessage = "";
        }
        return response;
    }

    private static BasicMessageInformation message(int key, String text) {
        BasicMessageInformation message = new BasicMessageInformation();
        message.key = key;
        message.message = text;
        return message;
    }

    // ---------------------------------------------------------------- invoices

    /** what an invoice can be added with: the delivery modes, the invoice kinds and the order's invoice */
    private static InvoiceAddResponse invoiceAdd(HotelData data, InvoiceAddRequest request) throws JSONException {
        InvoiceAddResponse response = new InvoiceAddResponse();
        JSONObject order = kept(data, request.orderId);
        if (order == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单不存在";
            return response;
        }
        synchronized (data.orders) {
            if (order.optInt("status") == STATUS_CANCELLED) {
                response.result = RESULT_BAD_REQUEST;
                response.resultMessage = "订单已取消，不能开具发票";
                return response;
            }
            response.result = RESULT_OK;
            response.isContainOrderDetail = 2;
            response.invoiceDeliveryModeList.addAll(deliveryModes(data));
            response.invoiceTypeList.addAll(invoiceTypes(data));
            JSONObject invoice = order.optJSONObject("invoice");
            HotelOrderInvoiceRef ref = invoice == null ? new HotelOrderInvoiceRef() : invoiceRef(invoice);
            if (invoice == null) {
                ref.orderID = order.optLong("orderId");
                ref.receiver = order.optString("contactName");
                ref.mobilephone = order.optString("contactPhone");
            }
            response.invoices.add(ref);
        }
        return response;
    }

    /** keeps the invoice on its order */
    private static SubmitInvoiceAddResponse submitInvoice(HotelData data, SubmitInvoiceAddRequest request) throws JSONException {
        SubmitInvoiceAddResponse response = new SubmitInvoiceAddResponse();
        HotelOrderInvoiceRef ref = request.invoices.isEmpty() ? null : request.invoices.get(0);
        JSONObject order = ref == null ? null : kept(data, ref.orderID);
        if (ref == null || isEmpty(ref.title)) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "请填写发票抬头";
            return response;
        }
        if (order == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "订单不存在";
            return response;
        }
        synchronized (data.orders) {
            if (order.optInt("status") == STATUS_CANCELLED) {
                response.result = RESULT_BAD_REQUEST;
                response.resultMessage = "订单已取消，不能开具发票";
                return response;
            }
            JSONObject invoice = invoiceOf(ref);
            invoice.put("containOrderDetail", request.isContainOrderDetail);
            invoice.put("deliveryFee", mergeWith(data, order.optInt("hotelId"), ref, ref.orderID) != null
                    ? 0 : deliveryFeeOf(data, ref.postType, ref.postPayType));
            order.put("invoice", invoice);
            addStep(order, "已提交发票申请");
        }
        response.result = RESULT_OK;
        response.resultMessage = "";
        response.invoiceDeliveryStatus = "待邮寄";
        response.subOrderID = "";
        return response;
    }

    /**
     * The delivery fee of the invoice; an invoice posted to the same receiver and address as an
     * invoice of another kept order of the hotel goes with it, free of charge.
     */
    private static InvoiceDeliveryFeeMergeCheckResponse deliveryFee(HotelData data, InvoiceDeliveryFeeMergeCheckRequest request) {
        InvoiceDeliveryFeeMergeCheckResponse response = new InvoiceDeliveryFeeMergeCheckResponse();
        HotelOrderInvoiceRef ref = request.invoicesList.isEmpty() ? null : request.invoicesList.get(0);
        if (ref == null) {
            response.result = RESULT_BAD_REQUEST;
            response.resultMessage = "缺少发票信息";
            return response;
        }
        JSONObject other;
        synchronized (data.orders) {
            other = mergeWith(data, request.hotelID, ref, parseLong(request.originalOrderID));
        }
        if (other != null) {
            HotelOrderInvoiceRef merged = invoiceRef(other.optJSONObject("invoice"));
            merged.orderID = other.optLong("orderId");
            response.result = 0;
            response.resultMessage = "";
            response.promptText = "发票将与订单" + merged.orderID + "合并配送，免收配送费";
            response.deliveryFee = new PriceType(0);
            response.invoicesList.add(merged);
            return response;
        }
        response.result = RESULT_NOT_MERGED;
        response.resultMessage = "";
        response.deliveryFee = new PriceType(deliveryFeeOf(data, ref.postType, ref.postPayType));
        return response;
    }

    /** the count of the kept orders, not cancelled, that no review of the user names */
    private static HotelWaitCommentOrderQueryResponse waitCommentCount(HotelData data) {
        HotelWaitCommentOrderQueryResponse response = new HotelWaitCommentOrderQueryResponse();
        synchronized (data.orders) {
            for (JSONObject order : data.orders.values()) {
                boolean reviewed = false;
                for (JSONObject comment : data.list("comments")) {
                    reviewed |= comment.optBoolean("mine") && comment.optLong("orderId") == order.optLong("orderId");
                }
                response.totalCount += order.optInt("status") == STATUS_CANCELLED || reviewed ? 0 : 1;
            }
        }
        response.result = RESULT_OK;
        return response;
    }

    /** the member's saved travellers */
    private static PersonDownloader.PersonListSearchResponse travellers(HotelData data, PersonDownloader.PersonListSearchRequest request) {
        PersonDownloader.PersonListSearchResponse response = new PersonDownloader.PersonListSearchResponse();
        for (JSONObject traveller : data.list("travellers")) {
            if (traveller.optString("memberId").equals(request.userID)) {
                PersonModel person = new PersonModel();
                person.inforID = traveller.optInt("infoId");
                person.nameCN = traveller.optString("nameCN");
                person.nameEN = traveller.optString("nameEN");
                person.lastName = traveller.optString("lastName");
                person.firstName = traveller.optString("firstName");
                response.personList.add(person);
            }
        }
        return response;
    }

    /**
     * The kept order (not ownOrder, not cancelled) of the hotel whose invoice goes to the same
     * receiver and address as ref, or null.
     */
    private static JSONObject mergeWith(HotelData data, int hotelId, HotelOrderInvoiceRef ref, long ownOrder) {
        for (JSONObject order : data.orders.values()) {
            JSONObject invoice = order.optJSONObject("invoice");
            if (invoice != null && order.optLong("orderId") != ownOrder
                    && order.optInt("status") != STATUS_CANCELLED
                    && order.optInt("hotelId") == hotelId
                    && !isEmpty(ref.address)
                    && ref.address.equals(invoice.optString("address"))
                    && String.valueOf(ref.receiver).equals(invoice.optString("receiver"))) {
                return order;
            }
        }
        return null;
    }

    /** the delivery modes of "invoiceDeliveryModes"; fee in yuan */
    private static List<HotelInvoiceDeliveryModeInformation> deliveryModes(HotelData data) {
        List<HotelInvoiceDeliveryModeInformation> modes = new ArrayList<>();
        for (JSONObject item : data.list("invoiceDeliveryModes")) {
            HotelInvoiceDeliveryModeInformation mode = new HotelInvoiceDeliveryModeInformation();
            mode.iD = item.optInt("id");
            mode.name = item.optString("name");
            mode.hotelDescription = item.optString("description");
            mode.value = new PriceType(fen(item.optDouble("fee", 0)));
            mode.postType = item.optInt("postType");
            mode.postPayType = item.optInt("postPayType");
            mode.enabled = 1;
            mode.sendTypeDesp = item.optString("sendType");
            modes.add(mode);
        }
        return modes;
    }

    /** the fee (fen) of posting an invoice this way: only a mode paid by the sender costs */
    private static long deliveryFeeOf(HotelData data, int postType, int postPayType) {
        for (HotelInvoiceDeliveryModeInformation mode : deliveryModes(data)) {
            if (mode.postType == postType && mode.postPayType == postPayType) {
                return postType == 1 && postPayType == 1 ? mode.value.priceValue : 0;
            }
        }
        return 0;
    }

    /** the invoice kinds of "invoiceTypes" */
    private static List<HotelInvoiceType> invoiceTypes(HotelData data) {
        List<HotelInvoiceType> types = new ArrayList<>();
        for (JSONObject item : data.list("invoiceTypes")) {
            HotelInvoiceType type = new HotelInvoiceType();
            type.invoiceBody = item.optInt("body");
            type.mainTitle = item.optString("title");
            type.subTitle = item.optString("subTitle");
            type.invoiceRemark = item.optString("remark");
            type.invoiceWay = item.optInt("way");
            types.add(type);
        }
        return types;
    }

    private static JSONObject invoiceOf(HotelOrderInvoice invoice, long orderId) throws JSONException {
        HotelOrderInvoiceRef ref = new HotelOrderInvoiceRef();
        ref.title = invoice.title;
        ref.invoicebody = invoice.invoicebody;
        ref.address = invoice.address;
        ref.provinceName = invoice.provinceName;
        ref.cityName = invoice.cityName;
        ref.districtName = invoice.districtName;
        ref.receiver = invoice.receiver;
        ref.postCode = invoice.postCode;
        ref.mobilephone = invoice.mobilephone;
        ref.postType = invoice.postType;
        ref.postPayType = invoice.postPayType;
        ref.orderID = orderId;
        ref.invoiceType = invoice.invoiceType;
        ref.taxPayNumber = invoice.taxPayNumber;
        ref.email = invoice.email;
        ref.companyName = invoice.companyName;
        ref.invoiceTitleType = invoice.invoiceTitleType;
        return invoiceOf(ref);
    }

    private static JSONObject invoiceOf(HotelOrderInvoiceRef ref) throws JSONException {
        JSONObject invoice = new JSONObject();
        invoice.put("title", ref.title);
        invoice.put("body", ref.invoicebody);
        invoice.put("address", ref.address);
        invoice.put("province", ref.provinceName);
        invoice.put("city", ref.cityName);
        invoice.put("district", ref.districtName);
        invoice.put("receiver", ref.receiver);
        invoice.put("postCode", ref.postCode);
        invoice.put("mobilephone", ref.mobilephone);
        invoice.put("postType", ref.postType);
        invoice.put("postPayType", ref.postPayType);
        invoice.put("invoiceType", ref.invoiceType);
        invoice.put("taxPayNumber", ref.taxPayNumber);
        invoice.put("email", ref.email);
        invoice.put("companyName", ref.companyName);
        invoice.put("titleType", ref.invoiceTitleType);
        return invoice;
    }

    private static HotelOrderInvoiceRef invoiceRef(JSONObject invoice) {
        HotelOrderInvoiceRef ref = new HotelOrderInvoiceRef();
        ref.title = invoice.optString("title");
        ref.invoicebody = invoice.optInt("body");
        ref.address = invoice.optString("address");
        ref.provinceName = invoice.optString("province");
        ref.cityName = invoice.optString("city");
        ref.districtName = invoice.optString("district");
        ref.receiver = invoice.optString("receiver");
        ref.postCode = invoice.optString("postCode");
        ref.mobilephone = invoice.optString("mobilephone");
        ref.postType = invoice.optInt("postType");
        ref.postPayType = invoice.optInt("postPayType");
        ref.invoiceType = invoice.optInt("invoiceType");
        ref.taxPayNumber = invoice.optString("taxPayNumber");
        ref.email = invoice.optString("email");
        ref.companyName = invoice.optString("companyName");
        ref.invoiceTitleType = invoice.optInt("titleType");
        return ref;
    }

    private static void fillInvoice(InvoiceInformation target, JSONObject invoice) {
        target.needInvoice = true;
        target.title = invoice.optString("title");
        target.invoicebody = String.valueOf(invoice.optInt("body"));
        target.address = invoice.optString("address");
        target.maskAddress = target.address;
        target.provinceName = invoice.optString("province");
        target.cityName = invoice.optString("city");
        target.locationName = invoice.optString("district");
        target.revPerName = invoice.optString("receiver");
        target.postCode = invoice.optString("postCode");
        target.mobilephone = invoice.optString("mobilephone");
        target.maskMobilephone = mask(target.mobilephone);
        target.taxPayNumber = invoice.optString("taxPayNumber");
        target.email = invoice.optString("email");
        target.companyName = invoice.optString("companyName");
        long fee = invoice.optLong("deliveryFee");
        target.deliveryFeeDisplayText = fee > 0 ? "¥" + new PriceType(fee).getPriceValueForDisplay() : "";
    }

    // ---------------------------------------------------------------- stays and prices

    /** the price of a stay, or why it cannot be booked */
    private static final class Quote {
        String error;
        JSONObject hotel;
        JSONObject room;
        List<String> nights;
        /** the price of one room for each night, in fen */
        long[] nightPrices;
        int quantity;

        long total() {
            long sum = 0;
            for (long price : nightPrices) {
                sum += price;
            }
            return sum * quantity;
        }

        List<Long> nightPriceList() {
            List<Long> prices = new ArrayList<>();
            for (long price : nightPrices) {
                prices.add(price);
            }
            return prices;
        }
    }

    /**
     * Prices the stay from the room's prices in "rooms". The stay starts today at the earliest, or
     * yesterday when booked before dawn.
     */
    private static Quote quote(HotelData data, int hotelId, int roomId, String checkIn, String checkOut, int quantity, boolean beforeDawn) {
        Quote quote = new Quote();
        quote.hotel = data.hotel(hotelId);
        quote.room = room(data, hotelId, roomId);
        quote.nights = nights(checkIn, checkOut);
        quote.quantity = quantity;
        if (quote.hotel == null) {
            quote.error = "酒店不存在";
        } else if (quote.nights == null) {
            quote.error = "入住或离店日期不正确";
        } else if (checkIn.compareTo(addDays(now().substring(0, 8), beforeDawn ? -1 : 0)) < 0) {
            quote.error = "入住日期已过";
        } else if (quote.nights.size() > MAX_NIGHTS) {
            quote.error = "单次预订不能超过" + MAX_NIGHTS + "晚";
        } else if (quote.room == null) {
            quote.error = "房型不存在";
        } else if (quantity <= 0 || quantity > MAX_ROOMS) {
            quote.error = "预订间数不正确";
        } else if (quantity > stock(quote.room)) {
            quote.error = "该房型剩余房间不足";
        }
        if (quote.error != null) {
            return quote;
        }
        quote.nightPrices = new long[quote.nights.size()];
        for (int i = 0; i < quote.nightPrices.length; i++) {
            quote.nightPrices[i] = nightPrice(quote.room, quote.nights.get(i));
        }
        return quote;
    }

    /** the nights of a stay (yyyyMMdd), or null when the dates do not make one */
    private static List<String> nights(String checkIn, String checkOut) {
        Date in = parseDate(checkIn);
        Date out = parseDate(checkOut);
        if (in == null || out == null || !out.after(in)) {
            return null;
        }
        List<String> nights = new ArrayList<>();
        for (String night = checkIn; night.compareTo(checkOut) < 0 && nights.size() <= MAX_NIGHTS; night = addDays(night, 1)) {
            nights.add(night);
        }
        return nights;
    }

    /** the room of the hotel in "rooms", or null */
    private static JSONObject room(HotelData data, int hotelId, int roomId) {
        for (JSONObject room : data.list("rooms")) {
            if (room.optInt("hotelId") == hotelId && room.optInt("id") == roomId) {
                return room;
            }
        }
        return null;
    }

    /** the price (fen) of one room for the night: its weekend price on a Friday or Saturday night */
    private static long nightPrice(JSONObject room, String night) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(night));
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        double price = room.optDouble("price", 0);
        return fen(weekday == Calendar.FRIDAY || weekday == Calendar.SATURDAY ? room.optDouble("weekendPrice", price) : price);
    }

    private static String roomName(JSONObject room) {
        return room.optString("name");
    }

    /** the room's breakfast (how many) as shown to the user */
    private static String breakfast(JSONObject room) {
        int breakfast = room.optInt("breakfast");
        return breakfast == 0 ? "无早" : breakfast == 1 ? "单早" : breakfast == 2 ? "双早" : breakfast + "份早餐";
    }

    private static HotelPayTypeEnum payType(JSONObject room) {
        return "FG".equals(room.optString("payType")) ? HotelPayTypeEnum.FG : HotelPayTypeEnum.PP;
    }

    private static int maxGuests(JSONObject room) {
        return room.optInt("persons", 2);
    }

    /** the rooms left to book */
    private static int stock(JSONObject room) {
        return room.optInt("stock", MAX_ROOMS);
    }

    /** the rooms one booking may hold */
    private static int maxRooms(JSONObject room) {
        return Math.max(1, Math.min(stock(room), MAX_ROOMS));
    }

    /** the room's cancel policy as shown to the user */
    private static String cancelPolicy(JSONObject room) {
        return room.optString("cancel");
    }

    /**
     * Until when (yyyyMMddHHmmss) the order can be cancelled free, as the room's cancel policy
     * tells ("入住前1天18:00前…", "入住当天18:00前…"); empty when the room cannot be cancelled free.
     */
    private static String lastCancelTime(JSONObject room, String checkIn) {
        if (!room.optBoolean("freeCancel")) {
            return "";
        }
        Matcher deadline = Pattern.compile("入住(?:前(\\d+)天|当天)(\\d{1,2}):(\\d{2})").matcher(room.optString("cancel"));
        if (!deadline.find()) {
            return checkIn + "180000";
        }
        int daysBefore = deadline.group(1) == null ? 0 : Integer.parseInt(deadline.group(1));
        return addDays(checkIn, -daysBefore) + String.format(Locale.US, "%02d%s00", Integer.parseInt(deadline.group(2)), deadline.group(3));
    }

    /**
     * What cancelling now costs: nothing until the last free cancel time, the first night of each
     * room after it, and the whole stay where the room cannot be cancelled free.
     */
    private static long penalty(JSONObject order) {
        String lastCancelTime = order.optString("lastCancelTime");
        if (!isEmpty(lastCancelTime) && now().compareTo(lastCancelTime) <= 0) {
            return 0;
        }
        if (isEmpty(lastCancelTime)) {
            return order.optLong("total");
        }
        JSONArray prices = order.optJSONArray("nightPrices");
        return prices == null || prices.length() == 0 ? 0 : prices.optLong(0) * order.optInt("quantity");
    }

    /** the arrival times offered on the fill page; a pay-at-hotel room kept after 20:00 is guaranteed */
    private static List<HotelRoomGuranteeInformation> arrivalTimes(String checkIn, HotelPayTypeEnum payType) {
        String nextDay = addDays(checkIn, 1);
        String[][] times = {
                {checkIn + "140000", checkIn + "180000", "18:00前", "18:00"},
                {checkIn + "180000", checkIn + "200000", "20:00前", "20:00"},
                {checkIn + "200000", checkIn + "235900", "23:59前", "23:59"},
                {checkIn + "235900", nextDay + "060000", "次日06:00前", "次日06:00"},
        };
        List<HotelRoomGuranteeInformation> list = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            HotelRoomGuranteeInformation time = new HotelRoomGuranteeInformation();
            time.earliestArrivalTime = times[i][0];
            time.latestArrivalTime = times[i][1];
            time.arrivalTimeText = times[i][2];
            time.arrivalTimeAbbrText = times[i][3];
            boolean guaranteed = payType == HotelPayTypeEnum.FG && i >= 2;
            time.guaranteeType = guaranteed ? 1 : 0;
            time.guranteeRemark = guaranteed ? "20:00后到店需担保" : "";
            time.isSelected = i == 0;
            list.add(time);
        }
        return list;
    }

    private static HotelCategoryPriceBaseInformation roomCharge(long fen) {
        HotelCategoryPriceBaseInformation charge = new HotelCategoryPriceBaseInformation();
        charge.type = "1";
        charge.priceDesc = "房费";
        charge.priceInfo.add(rmb(fen));
        return charge;
    }

    private static HotelTinyPrice rmb(long fen) {
        HotelTinyPrice price = new HotelTinyPrice();
        price.priceType = BasicCurrencyTypeEnum.RMB;
        price.currency = "RMB";
        price.price = new PriceType(fen);
        price.exchange = "1";
        return price;
    }

    // ---------------------------------------------------------------- the hotel of hotel-data.json

    private static String hotelName(JSONObject hotel) {
        return hotel == null ? "" : hotel.optString("name");
    }

    private static String hotelAddress(JSONObject hotel) {
        return hotel == null ? "" : hotel.optString("address");
    }

    private static String hotelTelephone(JSONObject hotel) {
        return hotel == null ? "" : hotel.optString("telephone");
    }

    /** the hotel's star as text ("三星级"), "" without one */
    private static String hotelStar(JSONObject hotel) {
        int star = hotel == null ? 0 : hotel.optInt("star");
        return star < 1 || star > 5 ? "" : "一二三四五".charAt(star - 1) + "星级";
    }

    private static int hotelCityId(JSONObject hotel) {
        return hotel == null ? 0 : hotel.optInt("cityId");
    }

    private static BasicCoordinate hotelCoordinate(JSONObject hotel) {
        if (hotel == null || !hotel.has("lat") || !hotel.has("lon")) {
            return null;
        }
        BasicCoordinate coordinate = new BasicCoordinate();
        coordinate.latitude = hotel.optString("lat");
        coordinate.longitude = hotel.optString("lon");
        return coordinate;
    }

    // ---------------------------------------------------------------- kept orders

    /** the kept order of this id (text), or null */
    private static JSONObject order(HotelData data, String orderId) {
        long id = parseLong(orderId);
        return id <= 0 ? null : kept(data, id);
    }

    /** the kept order of this id, or null */
    private static JSONObject kept(HotelData data, long orderId) {
        synchronized (data.orders) {
            return data.orders.get(orderId);
        }
    }

    /** one more than the highest order id kept */
    private static long nextOrderId(HotelData data) {
        long next = FIRST_ORDER_ID;
        for (Long id : data.orders.keySet()) {
            next = Math.max(next, id + 1);
        }
        return next;
    }

    private static void setStatus(JSONObject order, int status) throws JSONException {
        order.put("status", status);
        order.put("statusName", status == STATUS_UNPAID ? "待支付" : status == STATUS_CONFIRMING ? "确认中" : "已取消");
    }

    static String statusContext(JSONObject order) {
        switch (order.optInt("status")) {
            case STATUS_UNPAID:
                return "请尽快完成支付，以免房间被订完";
            case STATUS_CONFIRMING:
                return "酒店正在确认您的订单";
            default:
                return "订单已取消";
        }
    }

    private static void addStep(JSONObject order, String desc) throws JSONException {
        JSONArray history = order.optJSONArray("history");
        if (history == null) {
            history = new JSONArray();
            order.put("history", history);
        }
        JSONObject step = new JSONObject();
        step.put("time", now());
        step.put("desc", desc);
        history.put(step);
    }

    // ---------------------------------------------------------------- small helpers

    private static HotelBookCheckResponse fail(HotelBookCheckResponse response, String message) {
        response.result = RESULT_BAD_REQUEST;
        response.resultMessage = message;
        return response;
    }

    private static HotelOrderCreateResponse fail(HotelOrderCreateResponse response, String message) {
        response.result = false;
        response.resultMessage = message;
        return response;
    }

    /** the guest names of "A,B" */
    private static List<String> guests(String names) {
        List<String> guests = new ArrayList<>();
        if (names != null) {
            for (String name : names.split(",")) {
                if (!name.trim().isEmpty()) {
                    guests.add(name.trim());
                }
            }
        }
        return guests;
    }

    private static List<String> strings(JSONArray array) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            strings.add(array.optString(i));
        }
        return strings;
    }

    private static String join(List<String> names) {
        StringBuilder joined = new StringBuilder();
        for (String name : names) {
            joined.append(joined.length() > 0 ? "," : "").append(name);
        }
        return joined.toString();
    }

    /** 13812345678 as 138****5678 */
    private static String mask(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    private static long parseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Date parseDate(String date) {
        if (date == null || !date.matches("\\d{8}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String addDays(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    /** now as yyyyMMddHHmmss */
    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
