/*
 * Collects download and apply timings, counts, a success flag, error details and a JSON log in
 * plain public fields. None of the fields carries protobuf annotations, so toJsonString is the
 * only encoding this model defines. param1, param2 and status have no initializer and start at
 * Java's default of 0.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import ctrip.business.CtripBusinessBean;

public class HotelDownloadableTrace extends CtripBusinessBean implements Cloneable {

    public double param1;
    public double param2;
    public int status;
    public int type = 0;
    public String md5 = "";
    public String url = "";
    public int commitID = 0;
    public int totalCount = 0;
    public double downloadDuration = 0;
    public double applyDuration = 0;
    public boolean success = false;
    public int errorType = 0;
    public String errorDesc = "";
    public String jsonLog = "";

    public HotelDownloadableTrace() {
        super.realServiceCode = "17400201";
    }

    /**
     * Serializes this object with fastjson and turns off its special-character check. Any
     * exception is printed and becomes an empty string, so callers get "" rather than a thrown
     * exception.
     */
    public String toJsonString() {
        try {
            return JSON.toJSONString(this, SerializerFeature.DisableCheckSpecialChar);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
