/*
 * Represents one item in a list of Chinese-language facilities and services, as an item type code
 * and a title. The format string lists codes 1 to 6, running from Chinese service to Chinese TV
 * channels; the default 0 matches none of them.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @description: 中文设施项
 */
public class ChineseFacilityItemModel extends CtripBusinessBean implements Cloneable {
    /*项类型
    1=中文服务
    2=中餐厅
    3=免费wifi
    4=银联支付
    5=电热水壶
    6=中文电视频道
    CTTag:1=中文服务;2=中餐厅;3=免费wifi;4=银联支付;5=电热水壶;6=中文电视频道*/
    @SerializeField(format = "1=中文服务;2=中餐厅;3=免费wifi;4=银联支付;5=电热水壶;6=中文电视频道", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int itemType = 0;
    /*项标题*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemTitle = "";

    /**
     * Both fields are optional; a new item has type 0 and an empty title.
     */
    public ChineseFacilityItemModel() {
        // This is the same code that ChineseHotelInformationModel sets, so this item and the hotel
        // model that lists it share one service code.
        super.realServiceCode = "15100202";
    }

}
