/*
 * Describes the protobuf-mapped reply for service 17100701, with an integer result code, a message
 * string and a repeated list of FireflyInfo entries, each bound to a wire tag by its annotation.
 * clone copies the bean through Object.clone, then gives the copy the list returned by
 * BusinessListUtil.cloneList in place of the shared reference.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.FireflyInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelFireflyRecommendResponse extends CtripBusinessBean implements Cloneable {

    public HotelFireflyRecommendResponse() {
        super.realServiceCode = "17100701";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage = "";

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FireflyInfo> fireflyInfo = new ArrayList<>();


    @Override
    public HotelFireflyRecommendResponse clone() {

        // Any exception is logged, and the method returns whatever result holds at that point,
        // which is null when super.clone itself fails.
        HotelFireflyRecommendResponse result = null;
        try {
            result = (HotelFireflyRecommendResponse) super.clone();
            result.fireflyInfo = BusinessListUtil.cloneList(fireflyInfo);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
