/*
 * Reply bean for service 17301101, filled from a protobuf message by field tags. The result code
 * and its message are at 1 and 2, followed by the opInfo list, the ad image and jump strings, and
 * a queue flag. Result codes are listed on the result field, and the constructor sets the same
 * service code as HotelOpRedChooseRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 运营红包选择接口
 * serviceCode  17301101
 */

public class HotelOpRedChooseResponse extends CtripBusinessBean implements Cloneable {


    /**
     * The common ResponseHead sits at tag 255, apart from the body fields numbered 1 to 6. It
     * starts as a new instance, so it is not null after construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /*
      * 结果码
      * 0 成功
      * 1 参数错误
      * 2 已经被领预订记录
      * 3 预算不足
      * 4 已经下单
      * 5 内容池已选光
      * 6 重复分配
      */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /* result 对应结果说明*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /* 拆单模式返回信息*/
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOpInfo> opInfo = new ArrayList<>();

    /*如果是res，填写该字段，表示adunit的图片
     * 如果是行程，该字段无效，弹窗url的图片，见opInfo*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String adImageUrl = "";
    /*通用广告jump协议*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String adJumpUrl = "";

    /* 表明是否已添加进分配队列
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isAddToAllocateQueue = false;

    public HotelOpRedChooseResponse() {
        this.realServiceCode = "17301101";
    }
}
