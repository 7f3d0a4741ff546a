/*
 * Describes one entry point: its kind, title, link target, two subtitles, an enable flag and
 * nested NPS content. The format strings document values rather than patterns; entranceType's
 * format names 1 as self-service customer service, the only kind listed. Only the first three
 * fields carry @SerializeField, and of those, entranceURL alone has require = false. The
 * subtitles, flag and NPS model at tags 4 to 7 are mapped for protobuf only. isEnable starts
 * false, so an instance never populated reads as disabled, and netPromoterScore is created eagerly
 * rather than left null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelEntranceInformationModel extends CtripBusinessBean implements
        Cloneable{
    public HotelEntranceInformationModel() {
        super();
        this.realServiceCode = "15101401";
    }
    /**
     * 入口类型（1：自助客服）
     */
    @SerializeField(
            format = "1=自助客服",
            index = 0,
            serverType = "",
            type = SerializeType.Int4,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int entranceType = 0;
    /**
     * 入口标题
     */
    @SerializeField(
            format = "入口标题",
            index = 1,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String entranceTitle = "";
    /**
     * 入口跳转URL
     */
    @SerializeField(
            format = "入口跳转URL",
            index = 2,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = false
    )
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String entranceURL = "";
    /**
     * 入口subTitle
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String entranceSubTitle = "";
    /**
     * 入口subTitle2
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String entranceSubTitle2 = "";
    /**
     * 是否启用
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isEnable = false;
    /**
     * NPS相关内容
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public NetPromoterScoreModel netPromoterScore = new NetPromoterScoreModel();

}
