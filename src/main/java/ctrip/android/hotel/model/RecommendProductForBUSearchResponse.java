/*
 * Response bean for the recommended-product query, sharing its service code with
 * RecommendProductForBUSearchRequest. It holds a status code, a message, and repeated lists of
 * product information and module details.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ModuleDetail;
import ctrip.android.hotel.contract.model.ProductInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RecommendProductForBUSearchResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0; // 返回状态码
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = ""; // 返回消息
    /**
     * Both repeated lists start empty, so a newly built bean exposes no null lists.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ProductInformation> productInfoList = new ArrayList<>(); // 详情请查看model
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ModuleDetail> moduleList = new ArrayList<>(); // 详情请查看model

    public RecommendProductForBUSearchResponse() {
        // This service code is the same one the request bean sets.
        super.realServiceCode = "15004401";
    }
}
