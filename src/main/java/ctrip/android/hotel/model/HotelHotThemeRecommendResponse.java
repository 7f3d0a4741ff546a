/*
 * Holds the hot theme recommendation reply: a result code, a message and a repeated list of
 * HotelThemeInformation entries. Each entry carries a theme name, an image address and a detail
 * page address.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelThemeInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelHotThemeRecommendResponse extends CtripBusinessBean implements Cloneable {

    public HotelHotThemeRecommendResponse () {
        this.realServiceCode = "15500302";
    }
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead   head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   resultMessage = "";

    /**
     * Starts empty, so a reader can iterate it even when nothing fills it.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelThemeInformation>   themeList = new ArrayList<HotelThemeInformation>();

}
