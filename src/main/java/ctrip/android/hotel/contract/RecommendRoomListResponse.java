/*
 * Holds the reply of a room recommendation service as a plain data object. Its public fields are
 * mapped to numbered wire tags by ProtoBufferField annotations, and the constructor fills the
 * realServiceCode inherited from CtripBusinessBean so the message is bound to one service. Callers
 * read the fields directly. The class has no logic beyond defaults, so on a fresh instance every
 * string and list starts empty and every number starts at zero.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RecommendRoomItem;
import ctrip.android.hotel.contract.model.RecommendRoomModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 推荐房间
 */
public class RecommendRoomListResponse extends CtripBusinessBean implements Cloneable {

    /**
     * The response head sits at tag 255, well above the business tags 1 to 17. It is created
     * eagerly, so a fresh instance has a non-null head.
     */
    @ProtoBufferField(tag = 255,
            label = Label.OPTIONAL,
            type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1,
            label = Label.OPTIONAL,
            type = Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(tag = 2,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String resultMessage = "";

    /**
     * This is a repeated field, so the recommended items come as a list. The list exists from
     * construction, which means an empty result reads as size 0 on a fresh instance. The second
     * list, at tag 13, holds RecommendRoomModel entries and is kept apart from this one.
     */
    @ProtoBufferField(tag = 3,
            label = Label.REPEATED,
            type = Datatype.MESSAGE)
    public ArrayList<RecommendRoomItem> recommendRoomList = new ArrayList<>();
    //推荐原因
    @ProtoBufferField(tag = 4,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String recommendTitle = "";
    // 酒店默认图 url
    @ProtoBufferField(tag = 5,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String picUrl = "";


    /**
     * This second title is carried beside recommendTitle at tag 4. The two are independent strings
     * with their own tags, and nothing in this class links or derives one from the other.
     */
    @ProtoBufferField(tag = 6,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String recommendTitleV2 = "";

    //单晚均价
    @ProtoBufferField(tag = 7,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String avgPrice = "";
    //单晚均价描述
    @ProtoBufferField(tag = 8,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String priceDesc = "";

    //总价描述
    @ProtoBufferField(tag = 9,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String totalPriceDesc = "";
    //折后含税总价
    @ProtoBufferField(tag = 10,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String totalPriceAfterDiscountIncludeTax = "";
    //推荐icon
    @ProtoBufferField(tag = 11,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String recomIcon = "";
    //是否隐藏风险提示
    @ProtoBufferField(tag = 12,
            label = Label.OPTIONAL,
            type = Datatype.BOOL)
    public boolean hideRiskTipFlag = false;

    //推荐房间model
    @ProtoBufferField(tag = 13,
            label = Label.REPEATED,
            type = Datatype.MESSAGE)
    public ArrayList<RecommendRoomModel> recomRoomModelList = new ArrayList<>();

    //风险提示
    @ProtoBufferField(tag = 14,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String riskTip = "";

    //风险提示tag
    @ProtoBufferField(tag = 15,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String tipTag = "";

    //风险提示tag url
    @ProtoBufferField(tag = 16,
            label = Label.OPTIONAL,
            type = Datatype.STRING)
    public String tipUrl = "";

    //差价
    @ProtoBufferField(tag = 17,
            label = Label.OPTIONAL,
            type = Datatype.INT32)
    public int diffPrice = 0;


    /**
     * The constructor only assigns the service code, and every other default comes from the field
     * initializers. The price fields at tags 7 to 10 are strings, while the difference at tag 17
     * is an INT32, so only the difference can be used in arithmetic without parsing.
     */
    public RecommendRoomListResponse() {
        realServiceCode = "17103101";
    }
}
