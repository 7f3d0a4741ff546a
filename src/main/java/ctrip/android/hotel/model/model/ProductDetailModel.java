/*
 * Describes one recommended product for both the index-based serializer and protobuf. Four
 * PriceType amounts (sale, market, total and instant discount) each carry their own currency
 * string, so an amount and its unit travel separately. The rating and cash-back rate are decimals
 * to the index serializer but strings to protobuf, defaulting to "0.0". tagFlagBitMap is a bit set
 * whose format gives 1 cash-back, 2 gift and 4 promotion, so 5 means cash-back plus promotion.
 * carRentalInfoModel is marked NullableClass for the index serializer yet is built eagerly.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 产品详情 ProductDetail
 */
public class ProductDetailModel extends CtripBusinessBean implements Cloneable {
    //产品id
    @SerializeField(require = true, serverType = "", format = "", index = 0, type = SerializeType.Int20, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = Label.OPTIONAL)
    public long productID = 0L;
    //产品名称
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String productName = "";
    //产品次标题
    @SerializeField(require = true, serverType = "", format = "", index = 2, type =SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String productDesc = "";
    //产品价格
    @SerializeField(require = true, serverType = "", format = "", index = 3, type = SerializeType.Price, length = 0)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();
    //产品货币单位
    @SerializeField(require = true, serverType = "", format = "", index = 4, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String salePriceCurrency = "";
    //市场价
    @SerializeField(require = true, serverType = "", format = "", index = 5, type = SerializeType.Price, length = 0)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.Price, label = Label.OPTIONAL)
    public PriceType oriPrice = new PriceType();
    //市场价货币单位
    @SerializeField(require = true, serverType = "", format = "", index = 6, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String origPriceCurrency = "";
    //总价
    @SerializeField(require = true, serverType = "", format = "", index = 7, type = SerializeType.Price, length = 0)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.Price, label = Label.OPTIONAL)
    public PriceType totalPrice = new PriceType();
    //总价货币单位
    @SerializeField(require = true, serverType = "", format = "", index = 8, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String totalPriceCurrency = "";
    //立减金额
    @SerializeField(require = true, serverType = "", format = "", index = 9, type = SerializeType.Price, length = 0)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.Price, label = Label.OPTIONAL)
    public PriceType savePrice = new PriceType();
    //立减金额货币单位
    @SerializeField(require = true, serverType = "", format = "", index = 10, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String savePriceCurrency = "";
    //人数描述
    @SerializeField(require = true, serverType = "", format = "", index = 11, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String person = "";
    //距离描述
    @SerializeField(require = false, serverType = "", format = "", index = 12, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String distanceRemark = "";
    //评分
    @SerializeField(require = true, serverType = "", format = "", index = 13, type = SerializeType.Decimal1, length = 0)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String hRatingOverAll = "0.0";
    //所属地点
    @SerializeField(require = false, serverType = "", format = "", index = 14, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String zoneName = "";
    //产品图片
    @SerializeField(require = false, serverType = "", format = "", index = 15, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String productImage = "";
    //产品类型
    @SerializeField(require = false, serverType = "", format = "", index = 16, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String sortType = "";
    //返现比例
    @SerializeField(require = false, serverType = "", format = "", index = 17, type = SerializeType.Decimal2, length = 0)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String cashRefundRate = "0.0";
    //详情Url
    @SerializeField(require = false, serverType = "", format = "", index = 19, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String productDetailUrl = "";

    //标签集合
    @SerializeField(require = true, serverType = "", format = "1=返现 ;2=礼品 ;4=促 ", index = 20, type = SerializeType.Int10, length = 0)
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int tagFlagBitMap = 0;

    //租车推荐信息
    @SerializeField(require = false, serverType = "CarRentalRecommendDetail", format = "", index = 21, type = SerializeType.NullableClass, length = 0)
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.MESSAGE, label = Label.OPTIONAL)
    public CarRentalRecommendDetailModel carRentalInfoModel = new CarRentalRecommendDetailModel();

    /**
     * Field initializers run right after super() and before the next line. A new instance
     * therefore already holds four non-null PriceType objects, empty strings, "0.0" decimals, a
     * zero bitmap and an empty CarRentalRecommendDetailModel. Code that reads a fresh bean does
     * not need to null-check these fields.
     */
    public ProductDetailModel() {
        super();
        // Set after super(), so it replaces any value the base constructor assigned.
        // ProductInformationModel, which holds a list of these beans, sets the same code.
        realServiceCode = "15004401";
    }
}
