/*
 * Holds the question-and-answer form of an extended service: a display name, one parameter value
 * string, a repeated list of ServiceExtendInformationAQ entries and a question count.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * questionNum is its own field and is not derived from serviceExtendInfoList. The count and the
 * list length can therefore differ, and neither can be taken from the other.
 */
public class DetailTagExtendServiceBasicInfoAQ
    extends CtripBusinessBean implements Cloneable {
    public DetailTagExtendServiceBasicInfoAQ() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * 深度服务展示名称  酒店问题
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String serviceDisplayName = "";

    /**
     * 深度服务参数值
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String paraValue = "";

    /**
     * 深度服务扩展字段    问题列表
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ServiceExtendInformationAQ> serviceExtendInfoList = new ArrayList<ServiceExtendInformationAQ>();

    /**
     * 问答数量
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int questionNum = 0;
}
