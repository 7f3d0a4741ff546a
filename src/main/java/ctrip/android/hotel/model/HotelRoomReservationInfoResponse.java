/*
 * Holds the reply to the room reservation request. It has thirty-five body fields at consecutive
 * tags 1 to 35, plus a header at tag 255, and each field's ProtoBufferField annotation ties it to
 * a wire tag, value type and label. Nested messages start as new empty objects, repeated fields as
 * empty lists, strings as empty, and the int and boolean fields as 0 and false. The constructor
 * sets the same service code string as HotelRoomReservationInfoRequest.
 * HotelReservationArrivalTime and HotelStoreTicket are imported from the model.model package, and
 * the other nested types come from contract.model.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ConsumptionInfo;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelOrderOptionInformation;
import ctrip.android.hotel.contract.model.HotelPriceChangeInfo;
import ctrip.android.hotel.model.model.HotelReservationArrivalTime;
import ctrip.android.hotel.contract.model.HotelReservationBasicInfo;
import ctrip.android.hotel.contract.model.HotelReservationCustomRemark;
import ctrip.android.hotel.contract.model.HotelReservationInspireTip;
import ctrip.android.hotel.contract.model.HotelReservationInsurance;
import ctrip.android.hotel.contract.model.HotelReservationInvoiceInfo;
import ctrip.android.hotel.contract.model.HotelReservationLimitInfo;
import ctrip.android.hotel.contract.model.HotelReservationNoticeTip;
import ctrip.android.hotel.contract.model.HotelReservationOriOrderInfo;
import ctrip.android.hotel.contract.model.HotelReservationPaymentInfo;
import ctrip.android.hotel.contract.model.HotelReservationPriceInfo;
import ctrip.android.hotel.contract.model.HotelReservationPromotion;
import ctrip.android.hotel.contract.model.HotelReservationRemarkTip;
import ctrip.android.hotel.contract.model.HotelReservationRetain;
import ctrip.android.hotel.contract.model.HotelReservationTag;
import ctrip.android.hotel.contract.model.HotelReservationThirdPartInfo;
import ctrip.android.hotel.contract.model.HotelReservationUserInfo;
import ctrip.android.hotel.model.model.HotelStoreTicket;
import ctrip.android.hotel.contract.model.PreOrderOperationInfo;
import ctrip.android.hotel.contract.model.ReservationHotelStoreProduct;
import ctrip.android.hotel.contract.model.ReservationNoticePop;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomReservationInfoResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Header at tag 255, outside the body range.
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    /**
     * Primitive int defaulting to 0, so this field alone cannot tell a reply that sent 0 from one
     * that omitted tag 1.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Plain string at tag 3, empty rather than null by default.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String sequenceID = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationBasicInfo reservationBasicInfo = new HotelReservationBasicInfo();

    /**
     * Tags 5 to 7 are three repeated lists, each with its own element type. An empty list means no
     * element of that tag was filled in.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelReservationNoticeTip> reservationNoticeTips = new ArrayList<HotelReservationNoticeTip>();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelReservationInspireTip> reservationInspireTips = new ArrayList<HotelReservationInspireTip>();

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelReservationRemarkTip> reservationRemarkTips = new ArrayList<HotelReservationRemarkTip>();

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationLimitInfo reservationLimitInfo = new HotelReservationLimitInfo();

    /**
     * One of two nested types taken from model.model rather than contract.model. The other is
     * HotelStoreTicket at tag 31.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationArrivalTime reservationArrivalTime = new HotelReservationArrivalTime();

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationPaymentInfo reservationPaymentInfo = new HotelReservationPaymentInfo();

    /**
     * The field name is plural, but tag 11 is OPTIONAL and holds a single
     * HotelReservationPromotion object, not a list.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationPromotion reservationPromotions = new HotelReservationPromotion();

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationInsurance reservationInsurance = new HotelReservationInsurance();

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelOrderOptionInformation orderOptionInfo = new HotelOrderOptionInformation();

    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationCustomRemark customRemark = new HotelReservationCustomRemark();

    /**
     * priceInfo at tag 15, priceDetail at tag 22 and priceChangeModel at tag 26 are three separate
     * messages of different types.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationPriceInfo priceInfo = new HotelReservationPriceInfo();

    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationThirdPartInfo thirdPartInfo = new HotelReservationThirdPartInfo();

    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationInvoiceInfo reservationInvoiceInfo = new HotelReservationInvoiceInfo();


    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationUserInfo userInfo = new HotelReservationUserInfo();

    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationOriOrderInfo oriOrderInfo = new HotelReservationOriOrderInfo();

    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationRetain reservationRetain = new HotelReservationRetain();

    /**
     * passToOrderCreation at tag 21 and passToOrderDetail at tag 24 are plain strings. This class
     * stores them as received, with no parsing.
     */
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String passToOrderCreation = "";

    /**
     * Typed as ConsumptionInfo despite its name. It is the only field of that type here and is
     * separate from priceInfo at tag 15.
     */
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ConsumptionInfo priceDetail = new ConsumptionInfo();

    /**
     * The same PreOrderOperationInfo type as the request's tag 6 field, but numbered 23 in this
     * message. Tags are per message, so the numbers need not match.
     */
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PreOrderOperationInfo preOrderOperationInfo = new PreOrderOperationInfo();

    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String passToOrderDetail = "";

    /**
     * The same name and STRING type as HotelRoomListRequest's tag 8 field, numbered 25 here.
     */
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String unavailableRoomInfo = "";

    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPriceChangeInfo priceChangeModel = new HotelPriceChangeInfo();

    /**
     * Repeated list of HotelConfiguration messages at tag 27, empty until filled.
     */
    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelConfiguration> abs = new ArrayList<HotelConfiguration>();

    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ReservationHotelStoreProduct hotelStoreProduct = new ReservationHotelStoreProduct();

    /**
     * False both when the reply sends false and when tag 29 is absent.
     */
    @ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isResultB = false;

    @ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelReservationTag reservationTags = new HotelReservationTag();

    /**
     * Imported from model.model, like HotelReservationArrivalTime at tag 9.
     */
    @ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelStoreTicket storeTicket = new HotelStoreTicket();

    /**
     * Int at tag 32, kept apart from the reservationNoticeTips list at tag 5, and 0 when not sent.
     */
    @ProtoBufferField(tag = 32, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int reservationNoticeTipsStyle = 0;

    /**
     * Repeated STRING: each value of tag 33 becomes one list element, in order.
     */
    @ProtoBufferField(tag = 33, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> riskWarnings = new ArrayList<String>();

    @ProtoBufferField(tag = 34, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String promotionWarning = "";

    /**
     * Tag 35 is the highest body tag, so a new field needs a number not already in use.
     */
    @ProtoBufferField(tag = 35, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ReservationNoticePop reservationNoticePop = new ReservationNoticePop();

    public HotelRoomReservationInfoResponse() {
        // Same code string as the request bean, set for every new instance.
        super.realServiceCode = "17020201";
    }
}
