/*
 * Models an add-on option: identity and category, text, limit values, currency and prices, remark
 * settings, and a list of child options of the same type, so options form a tree through
 * childOptionInfoList. Every field except ticketOptionAddInfoModel has a protobuf tag, and that
 * field carries no annotation for either format. The fields declared without an initializer, from
 * cancelPolicy to InvoiceType, start as 0 or null. The other strings start empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelOptionApplyCancelModel;
import ctrip.android.hotel.contract.model.HotelOptionDespModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Optional add-on product for an order. Fields at index 0 to 15 exist in both formats; fields with
 * only a ProtoBufferField travel by protobuf alone. Tags are not in declaration order. Tag
 * numbers, not field order, fix the wire layout, and no two fields may share a tag.
 */
public class HotelOptionInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * optionID is required in the legacy format, Int4 there and INT32 in protobuf, and defaults to
     * 0.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int optionID = 0;
    /**
     * catetoryID pairs by position with categoryName at the next index, and both are required in
     * the legacy format.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int catetoryID = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String categoryName = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String optionName = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String hotelDescription = "";
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String unitName = "";
    /**
     * useLimited and useLowLimited are required Int4 values that default to 0. The toast texts at
     * tags 23 and 27 are the protobuf-only strings that match them by name.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int useLimited = 0;
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int useLowLimited = 0;
    /**
     * currencyCode is a plain required string that defaults to empty. It is held apart from the
     * PriceType amounts that follow.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String currencyCode = "";
    /**
     * cNYAmount and amount use the PriceType wrapper in both formats and are created at
     * construction. originalCNYAmount at tag 38 and returnCash at tag 45 are the other money-like
     * fields, and originalCNYAmount is held as a plain string.
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.Price)
    public PriceType cNYAmount = new PriceType();
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.Price)
    public PriceType amount = new PriceType();
    /**
     * allowedRemark is a required Boolean that defaults to false, and remarkNotice at index 13 is
     * the optional string beside it.
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.BOOL)
    public boolean allowedRemark = false;
    /**
     * The format attribute defines controlBitMap code 1 as a required item whose range can be
     * adjusted, and code 2 as a required item whose maximum is fixed and cannot be changed. The
     * default 0 carries neither code.
     */
    @SerializeField(format = "1= 必选项 可以调整范围;2= 必选项 限定最大值（不可修改）", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String remarkNotice = "";
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String groupName = "";
    /**
     * From here the fields exist in protobuf only, and their tags jump to 21. No field in this
     * class uses tag 16 or tag 24.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.INT32)
    public int cancelPolicy;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.STRING)
    public String cancelDisplay;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.STRING)
    public String maxNumToastMsg;
    /**
     * A tag, once used, is how the peer identifies the field. Changing tag 27 or 25 here would
     * misroute or drop those values in data already encoded with them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 27, type = ProtoBufferField.Datatype.STRING)
    public String minNumToastMsg;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 25, type = ProtoBufferField.Datatype.STRING)
    public String resourceID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 36, type = ProtoBufferField.Datatype.INT32)
    public int standardOptionId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 33, type = ProtoBufferField.Datatype.STRING)
    public String descUrl;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 34, type = ProtoBufferField.Datatype.STRING)
    public String detainmentJson;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 37, type = ProtoBufferField.Datatype.STRING)
    public String distance;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 38, type = ProtoBufferField.Datatype.STRING)
    public String originalCNYAmount;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 39, type = ProtoBufferField.Datatype.STRING)
    public String bigCategoryName;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 40, type = ProtoBufferField.Datatype.STRING)
    public String categoryTitle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 41, type = ProtoBufferField.Datatype.INT32)
    public int InvoiceType;

    public HotelOptionInformationModel() {
        super();
        this.realServiceCode = "15020104";
    }

    /**
     * requiredInfoList is REPEATED, so each element is its own tag-17 entry, decoded in order. It
     * starts as an empty list.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderOptionRequiredInfoModel> requiredInfoList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int selectedCount = 0;

    /** the ticket details of a ticket option (resourceID above 0) */
    public HotelTicketOptionInformationModel ticketOptionAddInfoModel = new HotelTicketOptionInformationModel();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl = "";
    /**
     * childOptionInfoList nests the same type, so each child can carry its own children and tag 20
     * recurses through the tree. This class sets no depth limit, and each new instance starts with
     * an empty list.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 20, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOptionInformationModel> childOptionInfoList = new ArrayList<>();
    /**
     * groupType at tag 28 has no legacy index, unlike groupName at index 14, so only protobuf
     * carries it. Like optionalExtType and editStatus, it defaults to 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 26, type = ProtoBufferField.Datatype.INT32)
    public int optionalExtType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 28, type = ProtoBufferField.Datatype.INT32)
    public int groupType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 29, type = ProtoBufferField.Datatype.INT32)
    public int editStatus = 0;
    /**
     * despModel and cancelModel are nested messages created in their initializers, so both are
     * non-null on a new instance. cancelModel sits beside the plain cancelPolicy and cancelDisplay
     * fields at tags 21 and 22.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 30, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOptionDespModel despModel = new HotelOptionDespModel();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 31, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOptionApplyCancelModel cancelModel = new HotelOptionApplyCancelModel();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 32, type = ProtoBufferField.Datatype.INT32)
    public int addOptionalItemID = 0;

    /**
     * sellingPointList at tag 35 and sellingPointTagList at tag 43 hold the same element type
     * under separate tags, so a decoder fills each one independently.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 35, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> sellingPointList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 42, type = ProtoBufferField.Datatype.STRING)
    public String optionImageUrl = "";//产品服务图片

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 43, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> sellingPointTagList = new ArrayList<>();//可选产品标签列表

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 44, type = ProtoBufferField.Datatype.BOOL)
    public boolean isRecommend = false;//是否推荐产品

    /**
     * returnCash is the only field after the protobuf-only group that also has a SerializeField.
     * Its index 15 continues after groupName at index 14 even though it is declared last, and it
     * takes tag 45, the highest tag in this class.
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 45, type = ProtoBufferField.Datatype.Price)
    public PriceType returnCash = new PriceType();
}
