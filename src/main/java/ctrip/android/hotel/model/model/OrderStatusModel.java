/*
 * Describes the status of one order: its id, submit, check-in and check-out dates, hotel id and
 * name, a flag, a status flag and message, and a list of OperationInfoModel actions. It also holds
 * a price note, room name, nested waiting-comment and answer models, a detail url, and three
 * repeated lists of recommendations and answers. Every field is mapped by protobuf tags only, and
 * the constructor only sets realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.CrossRecommendProductInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * orderId is the only INT64 field and is held as a long. The three dates are plain strings, so
 * nothing in this bean parses or checks them.
 */
public class OrderStatusModel extends CtripBusinessBean implements
        Cloneable {

    /**
     * 订单号
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = Label.OPTIONAL)
    public long orderId = 0;
    /**
     * 订单提交日期
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String orderDate = "";
    /**
     * 入住日期
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";
    /**
     * 离店日期
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";
    /**
     * 酒店ID
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int hotelId = 0;
    /**
     * 酒店名称
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String hotelName = "";
    /**
     * 分销标识
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;
    /**
     * 订单处理方式
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int orderStatusFlag = 0;
    /**
     * 订单处理描述。
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String orderStatusMsg = "";
    /**
     * 订单操作集合，提供跳转地址URL
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<OperationInfoModel> operationList = new ArrayList<OperationInfoModel>();
    /**
     * 差价描述
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String priceDesc = "";
    /**
     * 房间名
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String roomName = "";
    /**
     * 待评论的酒店信息
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelWaitCommentInfoModel waitComment = new HotelWaitCommentInfoModel();
    /**
     * 答题的酒店信息
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelOrderAnswerModel orderAnswer = new HotelOrderAnswerModel();
    /**
     * 订单详情页跳转url
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String url = "";

    /**
     * Tags run 1 to 17 and then jump to 22, and tags 18 to 21 are not assigned in this class. A
     * new field needs a tag that is not already taken here.
     */
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<XRecommendInformation> xRecommendInformations = new ArrayList<XRecommendInformation>();
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CrossRecommendProductInformation> crossRecommendProductInformations = new ArrayList<CrossRecommendProductInformation>();

    /**
     * orderAnswerList holds a repeated form of the same HotelOrderAnswerModel type that
     * orderAnswer (tag 14) holds singly. Both start non-null, the single one as a fresh instance
     * and the list as empty.
     */
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelOrderAnswerModel> orderAnswerList = new ArrayList<HotelOrderAnswerModel>();

    /**
     * Field initializers have already created every nested model and empty list before this body
     * runs. The code stored here is the same string the OperationInfoModel constructor stores.
     */
    public OrderStatusModel() {
        super();
        super.realServiceCode = "15006802";
    }

}
