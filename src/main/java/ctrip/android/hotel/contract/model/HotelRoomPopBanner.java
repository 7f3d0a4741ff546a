/*
 * Small pop-up banner model with a title, content text, background image URL and an INT32 type.
 * Each field is mapped to a lowercase JSON key identical to its field name and to protobuf tags 1
 * to 4.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomPopBanner extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "title")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title = "";          //  标题

    @JSONField(name = "content")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String content = "";          //  内容

    @JSONField(name = "backgroundUrl")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String backgroundUrl = "";          //  背景图片

    /**
     * type defaults to 0 when neither encoding sets it; any meaning of particular values lives
     * outside this class.
     */
    @JSONField(name = "type")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    public HotelRoomPopBanner(){
        super.realServiceCode = "";
    }
}
