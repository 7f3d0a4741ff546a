/*
 * Reply bean for service 17300801, filled from a protobuf message by field tags. Result and
 * resultMessage are at 1 and 2 and one HotelOpInfo at 3, then come entrance title and status
 * strings, a groupId, two goldenflow text fields and a shopping mall flag up to tag 10. Unlike
 * HotelOpRedChooseResponse, opInfo here is a single message, not a list. The constructor sets the
 * service code.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 退改签红包返回，查询红包接口
 * serviceCode  17300801
 */

public class HotelOpRedEntranceResponse extends CtripBusinessBean implements Cloneable {


    /**
     * Tag 255 holds the common head apart from the body tags 1 to 10.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /* 状态信息
    *   0-查询运营红包成功
    *   >1未查询成功*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    /* result 对应结果说明*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * This is a single OPTIONAL MESSAGE, created up front so that reading it right after
     * construction gives an empty HotelOpInfo instead of null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOpInfo opInfo = new HotelOpInfo();

    /*满足条件,红包入口标题*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String opRedEntranceTitle = "";


    /*满足条件,红包入口状态信息*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String opRedEntranceStatusDesc = "";


    /*满足条件,红包入口短状态信息,*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String opRedEntranceStatusShortDesc = "";


    /* 分组id,发放指定红包可能有用*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String groupId = "";


    /*状态信息，goldenflow主角文案*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String statusDesc = "";

    /*状态信息，goldenflow询问文案*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String askOthersDesc = "";


    /*是否有购物城运营*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.BOOL)
    public boolean hasShoppingMall = false;



    public HotelOpRedEntranceResponse() {
        // The request side uses the same code, so both beans name the same service.
        this.realServiceCode = "17300801";
    }
}
