/*
 * Holds one selectable add-on item for a hotel order as a data bean whose public fields carry
 * ProtoBufferField annotations giving each a protobuf tag, wire type and label; the class has no
 * methods of its own beyond the constructor. Prices are kept as PriceType objects, and REPEATED
 * fields are ArrayLists of nested models for required inputs, selling-point tags, images and
 * descriptions. childOptionInfoList holds further instances of this same class, so options can
 * form a tree of any depth. Every field starts at a non-null default, and the constructor only
 * resets the inherited service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * The tag numbers, not the field names or their order in the source, identify each field in the
 * protobuf encoding. Changing a tag or reusing one for another field therefore breaks
 * compatibility with data written under the old mapping. Tags run from 1 to 55 with 16 not
 * assigned here. OPTIONAL fields hold one value and REPEATED fields hold a list. Some amounts use
 * PriceType (cNYAmount, amount, returnCash) while others are plain Strings (originalCNYAmount,
 * salePrice, realSalePrice). Code that compares, say, salePrice with cNYAmount must first convert
 * one form to the other. Nothing in this class checks selectedCount against useLowLimited or
 * useLimited. controlBitMap is read bit by bit, but no bit meanings are defined here.
 */
public class HotelOptionInformation extends CtripBusinessBean implements Cloneable{
    /**
     * 可选项ID
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int optionID = 0;
    /**
     * 可选项分类ID
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int catetoryID = 0;
    /**
     * 可选项分类名称
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String categoryName = "";
    /**
     * 可选项名称
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String optionName = "";
    /**
     * 可选项描述
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String hotelDescription = "";
    /**
     * 计价单位
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String unitName = "";
    /**
     * 最大数量
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int useLimited = 0;
    /**
     * 最小数量
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int useLowLimited = 0;
    /**
     * 货币
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String currencyCode = "";
    /**
     * 人民币价格
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.Price,
            label = ProtoBufferField.Label.OPTIONAL)
    public PriceType cNYAmount = new PriceType();
    /**
     * 当地货币价格
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.Price,
            label = ProtoBufferField.Label.OPTIONAL)
    public PriceType amount = new PriceType();
    /**
     * 是否允许备注
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.BOOL,
            label = ProtoBufferField.Label.OPTIONAL)
    public boolean allowedRemark = false;
    /**
     * 控制属性值（按位）
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int controlBitMap = 0;
    /**
     * 备注信息
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String remarkNotice = "";
    /**
     * 分组名称
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String groupName = "";
    /**
     * 可选项必须要填写的信息
     */
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelOrderOptionRequiredInfo> requiredInfoList = new ArrayList<HotelOrderOptionRequiredInfo>();
    /**
     * App侧选中的数量
     */
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int selectedCount = 0;
    /**
     * 可选项的图标
     */
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String iconUrl = "";
    /**
     * 可选项的子可选项
     */
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelOptionInformation> childOptionInfoList = new ArrayList<HotelOptionInformation>();
    /**
     * 普通可选项取消政策
     */
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int cancelPolicy = 0;
    /**
     * 取消政策显示文案
     */
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String cancelDisplay = "";
    /**
     * 最大数量提示
     */
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String maxNumToastMsg = "";
    /**
     * 打折信息
     */
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String encourage = "";
    /**
     * 可选品资源ID
     */
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String resourceID = "";
    /**
     * 可选项外部类型
     */
    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int optionalExtType = 0;
    /**
     * 下限提示文案
     */
    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String minNumToastMsg = "";
    /**
     * 分组类型
     */
    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int groupType = 0;
    /**
     * 可编辑状态
     */
    @ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int editStatus = 0;
    /**
     * 选项详情页
     */
    @ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.OPTIONAL)
    public HotelOptionDespModel despModel = new HotelOptionDespModel();
    /**
     * 可选项取消政策弹框
     */
    @ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.OPTIONAL)
    public HotelOptionApplyCancelModel cancelModel = new HotelOptionApplyCancelModel();
    /**
     * 附加可选项ID
     */
    @ProtoBufferField(tag = 32, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int addOptionalItemID = 0;
    /**
     * 描述链接
     */
    @ProtoBufferField(tag = 33, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String descUrl = "";
    /**
     * 挽留相关 json
     */
    @ProtoBufferField(tag = 34, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String detainmentJson = "";
    /**
     * 卖点
     */
    @ProtoBufferField(tag = 35, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelTagInformation> sellingPointList = new ArrayList<HotelTagInformation>();
    /**
     * 标准可选品id
     */
    @ProtoBufferField(tag = 36, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int standardOptionalId = 0;
    /**
     * 距离
     */
    @ProtoBufferField(tag = 37, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String distance = "";
    /**
     * 人民币划线原价
     */
    @ProtoBufferField(tag = 38, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String originalCNYAmount = "";
    /**
     * 大标签
     */
    @ProtoBufferField(tag = 39, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String bigCategoryName = "";
    /**
     * 小标签
     */
    @ProtoBufferField(tag = 40, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String categoryTitle = "";
    /**
     * 发票类型
     */
    @ProtoBufferField(tag = 41, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int invoiceType = 0;
    /**
     * 可选品活动图
     */
    @ProtoBufferField(tag = 42, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String optionImageUrl = "";
    /**
     * 卖点标签
     */
    @ProtoBufferField(tag = 43, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelTagInformation> sellingPointTagList = new ArrayList<HotelTagInformation>();
    /**
     * 是否推荐
     */
    @ProtoBufferField(tag = 44, type = ProtoBufferField.Datatype.BOOL,
            label = ProtoBufferField.Label.OPTIONAL)
    public boolean isRecommend = false;
    /**
     * 返现
     */
    @ProtoBufferField(tag = 45, type = ProtoBufferField.Datatype.Price,
            label = ProtoBufferField.Label.OPTIONAL)
    public PriceType returnCash = new PriceType();
    /**
     * 大标签显示颜色
     */
    @ProtoBufferField(tag = 46, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String bigCategoryNameColor = "";
    /**
     * 透传 json
     */
    @ProtoBufferField(tag = 47, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String passJson = "";
    /**
     * optionImages,HotelOptionImages
     */
    @ProtoBufferField(tag = 48, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelOptionImages> optionImages = new ArrayList<HotelOptionImages>();
    /**
     * 售卖价
     */
    @ProtoBufferField(tag = 49, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String salePrice = "";
    /**
     * 营销代金券之后的实付价
     */
    @ProtoBufferField(tag = 50, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String realSalePrice = "";
    /**
     * 优惠券tip
     */
    @ProtoBufferField(tag = 51, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String couponNote = "";
    /**
     * 可选品用户诉求项
     */
    @ProtoBufferField(tag = 52, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String userSay = "";
    /**
     * 是否为专享急售房
     */
    @ProtoBufferField(tag = 53, type = ProtoBufferField.Datatype.BOOL,
            label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSpecialHotel = false;
    /**
     * 可选品价格节点
     */
    @ProtoBufferField(tag = 54, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.OPTIONAL)
    public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();
    /**
     * 可选品相关描述
     */
    @ProtoBufferField(tag = 55, type = ProtoBufferField.Datatype.MESSAGE,
            label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelOptionalDescription> hotelOptionalDescription = new ArrayList<HotelOptionalDescription>();

    /**
     * Java runs the field initializers before this body, so a new instance already holds defaults
     * for every field. Numbers are 0, booleans are false and strings are empty. Lists are empty
     * but not null, and despModel, cancelModel and priceDetailEffect are fresh empty objects. For
     * example, on a just-built option, reading requiredInfoList.size() gives 0 and reading
     * cNYAmount gives a PriceType rather than null. Code that only creates instances this way can
     * skip null checks on these fields. Code that replaces a field after construction gives up
     * that guarantee.
     */
    public HotelOptionInformation(){
        // Sets realServiceCode, a field inherited from CtripBusinessBean and not declared in this
        // class, to an empty string. HotelOrderAnswer and HotelOrderInformation instead give it a
        // fixed non-empty code in their constructors. The empty value therefore marks this class
        // as carrying no service code of its own.
        realServiceCode = "";
    }
}
