/*
 * Holds the booking-check request as a flat set of public fields, each bound by a ProtoBufferField
 * annotation to a protobuf tag, wire type and label. The class only carries data; callers fill in
 * the fields and something outside this class encodes them by their tags. Every field starts
 * non-null, as an empty string, zero, false, the NULL enum value, or a fresh empty object or list.
 * The constructor fixes the service code, so a new instance already names its target service
 * before any field is set.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.BookingCheckInformation;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelOriOrderInformation;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.android.hotel.contract.model.InvoiceDetailInformationOfRead;
import ctrip.android.hotel.contract.model.PPDiscountRules;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Each value on the wire is identified by its annotation tag, not by the field name or its place
 * in the class. A field can therefore be renamed or moved freely, but changing a tag number
 * changes which value the other side reads. The common head sits apart from the rest, at tag 255.
 */
public class HotelBookCheckRequest extends CtripBusinessBean implements Cloneable {
    /**
     * 公共头部
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * 接口版本
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion = 0;

    /**
     * 酒店ID
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID = 0;

    /**
     * 房型ID
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomID = 0;

    /**
     * 房价信息ID(入住AVID)
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int checkAVID = 0;

    /**
     * 房价计划ID
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ratePlanID = "";

    /**
     * TraceRemark
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String traceRemark = "";

    /**
     * 是否钟点房
     */
    @ProtoBufferField(tag = 7, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isHourRoom = false;

    /**
     * 开始入住日期
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";

    /**
     * 最后退房日期
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * 预订间数
     */
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomCount = 0;

    /**
     * 支付方式
     */
    @ProtoBufferField(tag = 11, type = Datatype.ENUM, label = Label.OPTIONAL)
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

    /**
     * 子支付方式
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayType = 0;

    /**
     * 替代ID
     */
    @ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
    public int shadowID = 0;

    /**
     * 供应商上下文
     */
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String supplierCtx = "";

    /**
     * AB实验字典
     */
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String aBDictionary = "";

    /**
     * 需要透传的房型精简信息
     */
    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList<>();
    /**
     * 需改签或修改的原订单ID
     */
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String originalOrderID = "";

    /**
     * 原订单信息
     */
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelOriOrderInformation originalOrderInfo = new HotelOriOrderInformation();

    /**
     * Encoded as a protobuf bool under tag 20. It defaults to false, so the flag is sent off
     * unless a caller sets it.
     */
    @ProtoBufferField(tag = 20, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isCouponRefund = false;

    /**
     * Typed INT32 under tag 21, so at most 32 bits are available to it. It starts at 0, which
     * means no bits are set.
     */
    @ProtoBufferField(tag = 21, type = Datatype.INT32, label = Label.OPTIONAL)
    public int controlBitMap = 0;

    /**
     * 联盟点击流
     */
    @ProtoBufferField(tag = 22, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public AllianceEntity allianceInfo = new AllianceEntity();

    /**
     * A nested message under tag 23. It is built empty at construction, so callers can set its
     * inner fields directly without creating it first.
     */
    @ProtoBufferField(tag = 23, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public InvoiceDetailInformationOfRead invoice = new InvoiceDetailInformationOfRead();

    /**
     * Like the other nested messages, tag 24 starts as an empty instance rather than null, so code
     * can read or write it straight away.
     */
    @ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelUserInfo hotelUserInfo = new HotelUserInfo();

    /**
     * The nested message under tag 25, created empty with the request.
     */
    @ProtoBufferField(tag = 25, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public BookingCheckInformation checkInfo = new BookingCheckInformation();

    /**
     * The nested message under tag 26, also created empty with the request.
     */
    @ProtoBufferField(tag = 26, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelVendorMemberInformation vendorMemberInfo = new HotelVendorMemberInformation();

    //IsPreload
    @ProtoBufferField(tag = 27, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isPreload = false;

    /**
     * Declared INT64 and held as a long, unlike the INT32 identifiers above. The Java type and the
     * annotated Datatype must change together.
     */
    @ProtoBufferField(tag = 28, type = Datatype.INT64, label = Label.OPTIONAL)
    public long rewardId = 0;

    /**
     * A bool under tag 30, false by default. The tags jump from 28 to 30 here, which is harmless
     * because fields are matched by tag rather than by sequence.
     */
    @ProtoBufferField(tag = 30, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isJumpToOrderInfo = false;

    /**
     * A bool under tag 31 that stays false unless a caller sets it.
     */
    @ProtoBufferField(tag = 31, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean rewardSwitch = false;

    /**
     * A string under tag 32. It defaults to the empty string, not null.
     */
    @ProtoBufferField(tag = 32, type = Datatype.STRING, label = Label.OPTIONAL)
    public String positionIdentifier = "";

    /**
     * An INT32 under tag 33. Its default is 0 until a caller assigns a city.
     */
    @ProtoBufferField(tag = 33, type = Datatype.INT32, label = Label.OPTIONAL)
    public int currentCityId = 0;

    /**
     * 儿童入住最小年龄
     */
    @ProtoBufferField(tag = 34, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minChildAge = 0;

    /**
     * 选中优惠券code
     */
    @ProtoBufferField(tag = 35, type = Datatype.STRING, label = Label.OPTIONAL)
    public String selectedCouponCode = "";

	/**
	 * 透传TraceInfo
	 */
	@ProtoBufferField(tag = 36, type = Datatype.STRING, label = Label.OPTIONAL)
	public String minPriceRoomTraceInfo = "";

	/**
	 * 特殊促销列表
	 */
	@ProtoBufferField(tag = 37, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<SpecialPromotion> specialPromotions = new ArrayList<>();

	/**
	 * 进入前的页面场景
	 */
	@ProtoBufferField(tag = 38, type = Datatype.INT32, label = Label.OPTIONAL)
	public int scene = 0;

	/**
	 * 代签约信息
	 */
	@ProtoBufferField(tag = 39, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ProtocolPayment protocolPayment = new ProtocolPayment();
	
	/**
	 * 透传TraceInfo，详情页房价
	 */
	@ProtoBufferField(tag = 40, type = Datatype.STRING, label = Label.OPTIONAL)
	public String detailPriceTraceInfo = "";

	/**
	 * 房型筛选项
	 */
	@ProtoBufferField(tag = 41, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<>();

	/**
	 * A string under tag 42 that defaults to empty.
	 */
	@ProtoBufferField(tag = 42, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sourceFromTag = "";
	
	/**
	 * 房间剩余数量
	 */
	@ProtoBufferField(tag = 43, type = Datatype.INT32, label = Label.OPTIONAL)
	public int remainRoomQuantity = 0;

	/**
	 * A repeated message under tag 44. An empty list means no entries are sent, and the encoder
	 * sees the entries in list order.
	 */
	@ProtoBufferField(tag = 44, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PPDiscountRules> pPDiscountRules = new ArrayList<>();

	/**
	 * A string under tag 45, the highest tag used apart from the head at 255.
	 */
	@ProtoBufferField(tag = 45, type = Datatype.STRING, label = Label.OPTIONAL)
	public String passToOrderInput = "";

    /**
     * Sets the inherited realServiceCode field so that every new request carries the same fixed
     * service code without the caller supplying it. The code is stored as a string literal, not as
     * a number.
     */
    public HotelBookCheckRequest() {
        this.realServiceCode = "17020101";
    }
}
