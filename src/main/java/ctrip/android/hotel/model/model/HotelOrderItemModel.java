/*
 * Describes one hotel order: ids, dates, plain and masked hotel ids and names, price and currency,
 * a status code with a remark, a comment count, a coordinate list, a flag field and a room name,
 * bound to serialized indices 0 through 15. No field in the class is marked required. clone()
 * takes super.clone() and then replaces coordinateItemList with what BusinessListUtil.cloneList
 * returns for the original list. That list is the only field that gets this separate step; the
 * other fields are ints, longs and Strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 获取当前可以发起点评的订单
 */
public class HotelOrderItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long                 orderId            = 0;

	/**
	 * orderDate is declared with length 14 and the two stay dates with length 8; all three are
	 * DateTime values held as Strings.
	 */
	@SerializeField(format = "", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String               orderDate          = "";

	@SerializeField(format = "", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String               checkInDate        = "";

	@SerializeField(format = "", index = 3, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String               checkOutDate       = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int                  hotelId            = 0;

	/**
	 * hotelId is sent as Int10, whereas maskedHotelId uses the Default type with serverType Int32
	 * and length 4.
	 */
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int                  maskedHotelId      = 0;

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String               hotelName          = "";

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String               maskedHotelName    = "";

	// 订单金额
	@SerializeField(format = "", index = 8, length = 16, require = false, serverType = "decimal", type = SerializeType.Default)
	public String               price              = "";

	// 0 = 未提交;;-1 = 数据错误;;1 = 确认中;;2 = 已成交;;4 = 已取消;;8 = 待支付;;32 = 确认中;;48 = 已确认;;128 = 确认中;;1024 = 已付款;;4096 = 确认中;;65537 = 已取消;;131072 = 确认中
	@SerializeField(format = "0 = 未提交;;-1 = 数据错误;;1 = 确认中;;2 = 已成交;;4 = 已取消;;8 = 待支付;;32 = 确认中;;48 = 已确认;;128 = 确认中;;1024 = 已付款;;4096 = 确认中;;65537 = 已取消;;131072 = 确认中;262144=点评可查看;524288=可点评;1048576=可追加点评", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int                  orderStatus        = 0;

	/**
	 * The orderStatus annotation lists more codes than the comment above it: 262144 means the
	 * review can be viewed, 524288 means reviewable, and 1048576 means a follow-up review is
	 * allowed. Several codes share one label: 1, 32, 128, 4096 and 131072 all read as confirming,
	 * and 4 and 65537 both read as cancelled.
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String               orderStatusRemark  = "";

	/**
	 * commentCount is sent as Int32 with length 10 under the Default type rather than as Int10.
	 */
	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int                  commentCount       = 0;

	/**
	 * A list of CoordinateItemModel. It starts empty, not null.
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "CoordinateItem", type = SerializeType.List)
	public ArrayList<CoordinateItemModel> coordinateItemList = new ArrayList<CoordinateItemModel>();

	// 1 = 可点评;;2 = 惠选订单;8 = 海外酒店;4 = 国内酒店
	@SerializeField(format = "1 = 可点评;;2 = 惠选订单;8 = 海外酒店;4 = 国内酒店", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int                  flag               = 0;

	/**
	 * The flag values listed above, 1, 2, 4 and 8, are each a different power of two. currency is
	 * a fixed-length Default String of length 8, unlike the Dynamic strings elsewhere in the
	 * class.
	 */
	@SerializeField(format = "", index = 14, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String               currency           = "";

	// 房型名
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String               roomName           = "";

	public HotelOrderItemModel() {
		super();
		realServiceCode = "15101301";
	}

	@Override
	public HotelOrderItemModel clone() {

		HotelOrderItemModel result = null;

		try {
			// If super.clone() throws, result stays null and is returned after logging. If
			// cloneList throws, the copy is returned with coordinateItemList as super.clone() left
			// it.
			result = (HotelOrderItemModel)super.clone();
			result.coordinateItemList = BusinessListUtil.cloneList(this.coordinateItemList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}

		return result;
	}
}
