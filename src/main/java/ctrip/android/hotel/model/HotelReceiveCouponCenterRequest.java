/*
 * Collects what the coupon center request sends: login state, country type, master hotel, a
 * position flag, stay dates, city, adult and child counts, whether the page is entered for the
 * first time, a coupon code, a control bitmap and a list of AB experiment results. Tags run 1
 * through 13 with the header at 255, and each tag must stay tied to its field because the encoded
 * message identifies fields by tag, not by name. Primitives default to 0 or false, strings to
 * empty and the list to empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReceiveCouponCenterRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelReceiveCouponCenterRequest() {
        // Same service code as HotelReceiveCouponCenterResponse, assigned to the inherited
        // realServiceCode field.
        super.realServiceCode = "17606001";
    }
    
    /**
     * Request header
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * logged in or not
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean isLogin = false;

    /**
     * Country type
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;

    /**
     * Main hotel ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int masterHotelId = 0;

    /**
     * In-page position marker
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    /**
     * Check-in date string
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * Check-out date string
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * City id
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    /**
     * Number of adults.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int adultNum = 0;

    /**
     * Number of children
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int childNum = 0;

    /**
     * Whether this is the first entry into the page
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.BOOL)
    public boolean firstEnter = false;

    /**
     * Coupon code
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String couponCode = "";

    /**
     * Control bitmap
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;

    /**
     * Repeated tag 13 holding AB experiment results; it starts as an empty list that callers can
     * add to directly, and left empty it holds no experiments.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 13, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();

}
