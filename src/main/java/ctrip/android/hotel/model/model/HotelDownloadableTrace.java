/*
 * Collects the outcome of a download, such as counts, durations, a success flag and error details,
 * and turns itself into a JSON string through toJsonString. None of its fields carry protobuf
 * annotations.
 */
package ctrip.android.hotel.model.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.CtripBusinessBean;

public class HotelDownloadableTrace extends CtripBusinessBean implements Cloneable
{
    /**
     * The constructor does not set param1, param2 or status, so they start at Java's defaults of
     * 0.0, 0.0 and 0.
     */
    public double param1;
    public double param2;
    public int status;
    public int type;
    public String md5;
    public String url;
    public int commitID;
    public int totalCount;
    public double downloadDuration;
    public double applyDuration;
    public boolean success;
    public int errorType;
    public String errorDesc;
    public String jsonLog;
    
    public HotelDownloadableTrace()
    {
        this.type = 0;
        this.md5 = "";
        this.url = "";
        this.commitID = 0;
        this.totalCount = 0;
        this.downloadDuration = 0.0;
        this.applyDuration = 0.0;
        this.success = false;
        this.errorType = 0;
        this.errorDesc = "";
        this.jsonLog = "";
        super.realServiceCode = "17400201";
    }
    
    public String toJsonString() {
        String result = "";
        // If ASMUtils returns an interface for this key and index 1, that interface's accessFunc
        // builds the string instead of fastjson. getInterface is called a second time to make that
        // call.
        if (ASMUtils.getInterface("e4e6e0291829616d9d63eeb95987da13", 1) != null) {
            result = (String)ASMUtils.getInterface("e4e6e0291829616d9d63eeb95987da13", 1).accessFunc(1, new Object[0], this);
        }
        else {
            try {
                // fastjson gets DisableCheckSpecialChar. Any exception is printed, and the method
                // then returns the initial empty string.
                result = JSON.toJSONString((Object)this, new SerializerFeature[] { SerializerFeature.DisableCheckSpecialChar });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
