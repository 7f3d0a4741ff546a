/*
 * Describes one product in a recommendation list (name, prices, rating, location text, image,
 * detail link and tag flags), and every field is mapped twice: by SerializeField index and type
 * for a positional serializer, and by protobuf tag for the binary format. Each price is a
 * PriceType paired with its own currency string, so the sale, original, total and saved amounts
 * carry separate currencies. The tag flag field sums the keys of its tags, so cashback (1) plus
 * promotion (4) is stored as 5, and one tag is tested with a bitwise AND against its key.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 列表产品详情
 *
 */
public class ProductDetail extends CtripBusinessBean implements Cloneable {
	/** 
	产品ID
	*/
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
	public long productID = 0;

	/** 
	产品名称
	*/
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String productName = "";

	/** 
	产品描述信息
	*/
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String productDesc = "";

	/** 
	优惠后价格
	*/
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
	public PriceType salePrice = new PriceType();

	/** 
	优惠后价格的币种
	*/
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String salePriceCurrency = "";

	/** 
	原价或者市场价格
	*/
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.Price)
	public PriceType oriPrice = new PriceType();

	/** 
	原价或者市场价格 币种
	*/
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String origPriceCurrency = "";

	/** 
	总价
	*/
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.Price)
	public PriceType totalPrice = new PriceType();

	/** 
	总价币种
	*/
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String totalPriceCurrency = "";

	/** 
	节省金额
	*/
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.Price)
	public PriceType savePrice = new PriceType();

	/** 
	节省币种
	*/
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
	public String savePriceCurrency = "";

	/** 
	人数信息
	*/
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
	public String person = "";

	/** 
	距离
	*/
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
	public String distanceRemark = "";

	/** 
	综合评分
	*/
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
	public String hRatingOverAll = "0.0";

	/** 
	位置描述
	*/
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
	public String zoneName = "";

	/** 
	产品图片
	*/
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
	public String productImage = "";

	/** 
	货币分组的标识
	*/
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
	public String sortType = "";

	/** 
	返现率
	*/
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
	public String cashRefundRate = "0.0";

	/** 
	产品详情页URL
	*/
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
	public String productDetailUrl = "";

	/** 
	标签标识位，各标签的key值求和获得
	*/
	@SerializeField(format = "1=返现 ;2=礼品 ;4=促 ", index = 20, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT32)
	public int tagFlagBitMap = 0;

	/**
	 * The positional mapping marks this nested detail NullableClass and not required, naming
	 * CarRentalRecommendDetail as its server type, while protobuf reads it as an optional message
	 * at tag 21. Its initializer builds an empty instance, so a fresh bean never holds null here.
	 * Among the other positional fields, only the distance, zone, image, sort group, refund rate
	 * and detail URL strings are marked not required.
	 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "CarRentalRecommendDetail", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.MESSAGE)
	public CarRentalRecommendDetail carRentalInfoModel = new CarRentalRecommendDetail();

	/**
	 * The rating and refund rate are strings whose defaults are "0.0" rather than empty, matching
	 * their Decimal1 and Decimal2 serialize types, so parsing a fresh bean's value gives zero
	 * instead of failing.
	 */
	public ProductDetail(){
		// Of the beans in this package shown here, only this one and ProductInformation set a
		// non-empty realServiceCode, and both set the same value.
		super.realServiceCode= "15004401"; 
	 }
}
