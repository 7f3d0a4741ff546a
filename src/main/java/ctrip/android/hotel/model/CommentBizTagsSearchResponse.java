/*
 * Response carrying a result code, a Chinese error message, a server-configured reminder text and
 * the matching tags. The tags come as a repeated HotelBasicItemSetting list, the same element type
 * the request sends. realServiceCode matches CommentBizTagsSearchRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 第三级评价标签分页搜索接口 返回
 */
public class CommentBizTagsSearchResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    /**
     * No success value is defined in this class; result simply starts at 0.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";// 中文的错误描述

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remindText = "";//服务端配置的    您选择了这个评价说明是旧版 H5，建议更新到最新版本

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelBasicItemSetting> commentTags = new ArrayList<>();

    public CommentBizTagsSearchResponse() {
        super();
        realServiceCode = "15005521";
    }

}
