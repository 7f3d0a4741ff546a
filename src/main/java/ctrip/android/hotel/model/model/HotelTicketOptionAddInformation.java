/*
 * Pairs a resource id with a list of UseDateDetailModel entries. Each field is described twice, by
 * SerializeField index and type and by protobuf tag. The constructor stores a fixed service code
 * that differs from the one in the other ticket beans.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketOptionAddInformation extends CtripBusinessBean implements Cloneable {

    public HotelTicketOptionAddInformation() {
        super.realServiceCode = "15101401";
    }

    @SerializeField(index=0,length = 0,require=true,format="",type=SerializeType.Int20,serverType="")
    @ProtoBufferField(tag=1,type=Datatype.INT64,label=Label.OPTIONAL)
    public long resourceID = 0;
    /**
     * serverType names the element type UseDateDetail, while the Java list holds
     * UseDateDetailModel.
     */
    @SerializeField(index=1,length = 0,format="",type=SerializeType.List,require=true,serverType="UseDateDetail")
    @ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<UseDateDetailModel> useDateList = new ArrayList<>();

}
