/*
 * Describes a front page landing query: city, district and province IDs, a country type, adult and
 * child counts, check-in and check-out date strings and a first-entry flag. Each field maps to a
 * fastjson name and a protobuf-style tag, and the body uses tags 1, 2 and 4 through 10 with no
 * field at 3. The head is at 255, with a repeated list of AB experiment results at 254.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFrontPageTopLandRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelFrontPageTopLandRequest() {
        // Sets the service code inherited from CtripBusinessBean for this call.
        this.realServiceCode = "15400102";
    }

    /** 城市ID */
    @JSONField(name = "CityID")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    
    /** 是否是首次进入 */
    @JSONField(name = "FirstEnter")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean firstEnter = false;
    
    /** 国家 */
    @JSONField(name = "CountryType")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;
    
    /**
     * Guest counts are int32 and start at 0, so a sent 0 looks the same as a count the caller
     * never set.
     */
    @JSONField(name = "AdultNum")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int adultNum = 0;
    
    /**
     * Child count sits at tag 6, right after the adult count at tag 5.
     */
    @JSONField(name = "ChildNum")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int childNum = 0;
    
    /** 起始日期 */
    @JSONField(name = "CheckInDate")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";
    
    /** 结束日期 */
    @JSONField(name = "CheckOutDate")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";
    
    /** 区ID */
    @JSONField(name = "DistrictID")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;
    
    /** 省ID */
    @JSONField(name = "ProvinceID")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;
    

    /**
     * Head sits at 255 and the AB results list just below it at 254, both outside the 1 to 10 body
     * range.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
    /**
     * The JSON key abtResults is lower camel case, unlike the capitalized keys of every other
     * field here; the list starts empty, not null.
     */
    @JSONField(name = "abtResults")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 254, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<>();
    
}
