/*
 * Content model holding addition text, name, title and value strings, a repeated list of
 * InspireExtension key/value pairs, a repeated list of DetailItem entries and two URL strings.
 * Both list fields start empty and every string starts as "", so no field is null on a new
 * instance.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class InspireModel extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "AdditionText")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String additionText = "";

    @JSONField(name = "AdditionName")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String additionName = "";

    @JSONField(name = "AdditionTitle")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String additionTitle = "";          //  标题

    @JSONField(name = "AdditionValue")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String additionValue = "";

    /**
     * This JSON key is lowercase, unlike every other key in this class; changing it changes which
     * key is written and matched.
     */
    @JSONField(name = "extensions")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<InspireExtension> extensions = new ArrayList<>();

    /**
     * extensions holds free-form string pairs, while this list holds typed DetailItem messages.
     * Both are repeated and may be empty.
     */
    @JSONField(name = "DetailInfos")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<DetailItem> detailInfos = new ArrayList<>();          //  详细信息

    @JSONField(name = "BannerBottomUrl")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String bannerBottomUrl = "";          //  Banner底部URL

    @JSONField(name = "AdditionTitleUrl")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String additionTitleUrl = "";          //  Additiontitle URL

    public InspireModel(){
        super.realServiceCode = "";
    }
}
