/*
 * Top of a two-level product structure: a name, icon and token alongside a repeated list of
 * HotelXproductItem groups, each of which holds its own XItem list. JSON keys match the camelCase
 * field names, and protobuf tags run from 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelXproductList extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "hotelXproName")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String hotelXproName = "";          //  酒店xproduct名称

    @JSONField(name = "hotelXproIcon")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelXproIcon = "";          //  酒店icon图标

    @JSONField(name = "xproductItem")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelXproductItem> xproductItem = new ArrayList<>();          //  酒店xproductItem

    /**
     * The token is carried as an opaque string that this bean neither builds nor checks.
     */
    @JSONField(name = "token")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String token = "";          //  酒店token

    public HotelXproductList(){
        super.realServiceCode = "";
    }
}
