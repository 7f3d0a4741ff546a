/*
 * Carries one local-explore entry as four optional protobuf string fields: a cover image URL, a
 * jump link, the first short video's title and a free-form remark. Each starts as an empty string,
 * so a new instance never holds null text.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class LocalExploreInfoItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)

    public String coverImgUrl = "";    //封面图url
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String linkUrl = "";     //跳转链接

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String firstVideoTitle = ""; //第一个小视频的title

    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)

    public String additionalRemark = ""; //附加信息，如缩放比例

    /**
     * Sets the inherited service code to an empty string, as the other models here do.
     */
    public LocalExploreInfoItem() {
        this.realServiceCode = "";
    }
}
