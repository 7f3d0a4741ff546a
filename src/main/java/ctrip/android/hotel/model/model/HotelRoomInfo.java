/*
 * Represents one room laid out for protobuf encoding, with only ProtoBufferField annotations on
 * its fields. hotelID, baseRoomID, ratePlanID and verdorID link the room to other records, while
 * small integer codes carry room status, pay type, sub pay type and product property. Nested
 * messages and repeated lists hold booking rules, guarantee, shadow room, prices, coupon refunds,
 * filters, tags, cancellation steps and promotions. Every object and list field starts as a new
 * empty instance and every string as empty, so a fresh instance holds no null references.
 * checkAvID and mgrGroupID have no initializer and start at Java's default 0.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelRoomBookingRule;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.ShadowRoomInformation;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间信息
 *
 */
public class HotelRoomInfo extends CtripBusinessBean implements Cloneable {

	/*baseRoom下面房间的id*/
	@ProtoBufferField(tag=1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int roomID = 0;
	/*房间名称*/
	@ProtoBufferField(tag=2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String roomName = "";
	/*房间类型，同piX对应的房间类型*/
	@ProtoBufferField(tag=3,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int roomType = 0;
	/*酒店id*/
	@ProtoBufferField(tag=4,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int hotelID = 0;
	/*基础房间id（同baseRoom中的baseRoomId）*/
	@ProtoBufferField(tag=5,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int baseRoomID = 0;
	/*配房码ID checkAvID*/
	@ProtoBufferField(tag=6,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int checkAvID;
	/*produce ID*/
	@ProtoBufferField(tag=7,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String ratePlanID = "";
	/*供应商ID*/
	@ProtoBufferField(tag=8,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int verdorID = 0;
	/*房态
0:满房
-1：无房
1：有房*/
	@ProtoBufferField(tag=9,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int roomStatus = 0;
	/*支付方式
In publish 1， hotel（到店支付）
                  3， IBU（预付）
                  4， EXTER（担保额支付）&上述
*/
	@ProtoBufferField(tag=10,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int payType = 0;
	/*子支付方式
1， 现付
2,  在线付担保
4,  到店付担保
6， 在线付全额
*/
	@ProtoBufferField(tag=11,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int subPayType = 0;
	/*产品属性
0：普通
1：预付特价
2：今日特价
3：普通特价
4：筛选特价
5：境外特卖
6：低价保障*/
	@ProtoBufferField(tag=12,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int roomProperty = 0;
	/*居住规则*/
	@ProtoBufferField(tag=13,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public HotelRoomBookingRule bookingRule = new HotelRoomBookingRule();
	/*担保信息*/
	@ProtoBufferField(tag=14,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public HotelRoomGuranteeInfo gurantee = new HotelRoomGuranteeInfo();
	/*影子房*/
	@ProtoBufferField(tag=15,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ShadowRoomInformation shadow = new ShadowRoomInformation();
	/**
	 * Repeated message field under tag 16. The list starts empty, so code iterating a fresh
	 * instance sees zero price entries.
	 */
	@ProtoBufferField(tag=16,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelRoomPriceInfo> priceInfo = new ArrayList<HotelRoomPriceInfo>();
	/**
	 * Repeated tag 17 holding coupon refund entries for the room; it also starts as an empty list.
	 */
	@ProtoBufferField(tag=17,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelRoomCouponRefunds> roomCouponRefunds = new ArrayList<HotelRoomCouponRefunds>();
	/*最后到达时间*/
	@ProtoBufferField(tag=18,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String lastArrivalTime = "";
	/**
	 * Integer under tag 19, 0 until it is set.
	 */
	@ProtoBufferField(tag=19,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int orderByRank = 0;
	/*房间筛选项*/
	@ProtoBufferField(tag=20,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<HotelCommonFilterData>();

	/**
	 * Repeated INT32 under tag 21, held as a List of boxed Integer rather than as an ArrayList
	 * like its neighbours. Callers should rely only on List, since just the initial value is an
	 * ArrayList.
	 */
	@ProtoBufferField(tag=21,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.REPEATED)
	public List<Integer> foodOptionId = new ArrayList<>();
	
	/**
	 * Repeated message list under tag 22 holding content dictionary entries; it starts empty.
	 */
	@ProtoBufferField(tag=22,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelContentDictionaries> textDicts = new ArrayList<HotelContentDictionaries>();

	/*房间标签列表*/
	@ProtoBufferField(tag=23,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelRoomTagInfo> roomTagList = new ArrayList<HotelRoomTagInfo>();	

	/*阶梯取消政策*/
	@ProtoBufferField(tag=24,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<LadderCancelPolicyTableItem> ladderCancelPolicy = new ArrayList<LadderCancelPolicyTableItem>();
	
	/**
	 * Repeated tag 25 of special promotion messages, empty until filled.
	 */
	@ProtoBufferField(tag=25,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<SpecialPromotion> specialPromotions = new ArrayList<SpecialPromotion>();
	
	/**
	 * Single nested message under tag 26, created eagerly like the other nested messages, so its
	 * fields can be read on a new instance without a null check.
	 */
	@ProtoBufferField(tag=26,type=ProtoBufferField.Datatype.MESSAGE,label=ProtoBufferField.Label.OPTIONAL)
	public ProtocolPayment protocolPayment = new ProtocolPayment();//支持协议支付

	/**
	 * Declared before tag 27 but numbered 28. The protobuf tag, not the source order, identifies
	 * each field, so tags must stay unchanged when fields are moved. With no initializer, it
	 * starts at 0.
	 */
	@ProtoBufferField(tag=28,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int mgrGroupID;
	
	/**
	 * String under tag 27, empty by default.
	 */
	@ProtoBufferField(tag=27,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bestRoomPromo = "";


	/**构造方法*/
	public HotelRoomInfo(){
		// Sets this model's own fixed realServiceCode on the inherited bean; the other fields keep
		// the defaults declared above.
		super.realServiceCode = "17100212";
	}
}
