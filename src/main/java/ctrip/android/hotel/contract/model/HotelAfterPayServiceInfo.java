/*
 * Describes a pay-later option as a set of optional protobuf fields with tags 1 to 7: an enable
 * flag, a mode string, display texts, a detail link and an icon. They start as false or as empty
 * strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class HotelAfterPayServiceInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = OPTIONAL, tag = 1, type = BOOL)
    public boolean enable = false;  // 是否启用，启用后出现 后付模块
    /**
     * type is free text. Nothing here restricts it to the two modes named in the comment or
     * applies a default mode, so an empty string stays empty.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
    public String type = "";  // INSTALMENT/DELAY (分期/延后,默认分期)
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = STRING)
    public String title = "";  // 模块标题（默认分期-仅限信用付） 延后-“延后付后付”
    @ProtoBufferField(label = OPTIONAL, tag = 4, type = STRING)
    public String description = "";  // 每期支付描述（默认： 本房型支持3、6、9、12期 / 延后-支持延后支付.延后类型-就是只有一个选项，所以不显示期数金额）
    @ProtoBufferField(label = OPTIONAL, tag = 5, type = STRING)
    public String subDescription = "";
    @ProtoBufferField(label = OPTIONAL, tag = 6, type = STRING)
    public String url = "";  //(详情）url
    @ProtoBufferField(label = OPTIONAL, tag = 7, type = STRING)
    public String icon = "";  //  图标，非必现

    public HotelAfterPayServiceInfo() {
        this.realServiceCode = "";
    }
}
