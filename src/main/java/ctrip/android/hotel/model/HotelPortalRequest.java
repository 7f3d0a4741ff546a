/*
 * Builds the request for hotel portal configuration from a country type, a city, a stay date
 * range, a business type, a tab version and AB experiment results. Every field is a public
 * protobuf field with a non-null default. The shared header sits at tag 255, apart from the
 * payload tags 1 to 7. The constructor sets the same realServiceCode as HotelPortalResponse, which
 * pairs this request with that response.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询酒店门户配置（普通门户，促销门户，旅拍门户）请求
 */
public class HotelPortalRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 公共请求头,包含登陆人信息等
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * //0 国内
     * //1 国际
     * int32 countryType = 1;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;

    /**
     * //城市ID
     * int32       cityID = 2;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    /**
     * //开始时间,格式是"YYYY-MM-DD",传-built表示首次生成TabTemplate包客户端使用
     * string      checkInDate = 3;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * //结束时间,格式是"YYYY-MM-DD",传-built表示首次生成TabTemplate包客户端使用
     * string      checkOutDate = 4;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * //0表示首页批量查询端使用，1表示列表页
     * int32       businessType = 5;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int businessType = 0;

    /**
     * //首页门户版本和门户内容版本，取1201的第一位
     * string      hodTabVersion = 6;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String hodTabVersion = "";

    /**
     * //AB实验列表，主要是1201
     * repeated ABExperiment abtResults = 7;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();


    /**
     * Because the defaults are 0, an untouched request means domestic (countryType 0) and the
     * home-page batch query (businessType 0), as the field notes describe. The date strings start
     * empty rather than in the "YYYY-MM-DD" form, and the experiment list starts empty, so callers
     * must fill any of these they need.
     */
    public HotelPortalRequest() {
        // This is the same code HotelPortalResponse sets, so a request and its reply share one
        // service code.
        super.realServiceCode = "15500101";
    }

}
