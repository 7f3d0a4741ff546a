/*
 * Holds one hotel order card as a protobuf-mapped bean. Each public field carries a
 * ProtoBufferField annotation that gives its wire tag, its value type and whether it is optional
 * or repeated. The nested message fields point at sibling beans such as OrderCardImage,
 * OrderCardButton and RecommendProduct. The no-argument constructor gives all 19 fields an empty
 * or zero starting value, so a freshly built card can be read without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Tags 1 to 19 are unique and identify each field on the wire. Renumbering or reusing a tag would
 * stop data encoded with the old number from landing in the right field.
 */
public class OrderCard extends CtripBusinessBean implements Cloneable {

    /**
     * 订单id
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String orderId;

    /**
     * 订单号前缀
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String prefix;

    /**
     * HotelId
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId;

    /**
     * 酒店Name
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName;

    /**
     * 是否海外
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean oversea;

    /**
     * 是否凌晨单
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean beforeDawnOrder;

    /**
     * 入住时间
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate;

    /**
     * 入住时间desc
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDesc;

    /**
     * 离开时间
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate;

    /**
     * 离开时间desc
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDesc;

    /**
     * 入住晚数
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int night;

    /**
     * 房间数
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomQuantity;

    /**
     * xx间xx晚 desc
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String quantityNightDesc;

    /**
     * 联系电话
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> contactTel;

    /**
     * 坐标
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BasicCoordinate> coordinateItemList;

    /**
     * 卡片图片信息
     */
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public OrderCardImage orderCardImage;

    /**
     * 卡片button
     */
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<OrderCardButton> orderCardButtonList;

    /**
     * 推荐产品
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<RecommendProduct> recommendProductList;

    /**
     * 用户旅行状态
     */
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userTravelStatus;

    /**
     * Strings start as empty text, and numbers and flags start as 0 or false, the same values
     * protobuf uses for unset optional scalars.
     */
    public OrderCard() {
        this.orderId = "";
        this.prefix = "";
        this.hotelId = 0;
        this.hotelName = "";
        this.oversea = false;
        this.beforeDawnOrder = false;
        this.checkInDate = "";
        this.checkInDesc = "";
        this.checkOutDate = "";
        this.checkOutDesc = "";
        // night and roomQuantity start at 0 and are never worked out from checkInDate or
        // checkOutDate here. quantityNightDesc is a separate string, so this class does not keep
        // the three in step.
        this.night = 0;
        this.roomQuantity = 0;
        this.quantityNightDesc = "";
        // Each repeated field gets its own new empty list, so adding to one card's list cannot
        // change another card's list.
        this.contactTel = new ArrayList<String>();
        this.coordinateItemList = new ArrayList<BasicCoordinate>();
        // A new OrderCardImage, rather than null, means a card with no image still reads as the
        // image bean's own zero and empty defaults.
        this.orderCardImage = new OrderCardImage();
        this.orderCardButtonList = new ArrayList<OrderCardButton>();
        this.recommendProductList = new ArrayList<RecommendProduct>();
        this.userTravelStatus = "";
        // realServiceCode belongs to the CtripBusinessBean parent and is set to empty text, as
        // each constructor in these model classes does.
        super.realServiceCode = "";
    }

}
