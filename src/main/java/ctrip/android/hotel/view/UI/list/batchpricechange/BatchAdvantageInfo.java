/*
 * Holds the display settings for batch price-refresh tips: the rotating advantage texts, the delay
 * between them, and two templates whose {0} placeholder is replaced by a hotel count. The
 * constructor installs defaults and then loadConfig parses a JSON record read through
 * HotelDBUtils, overriding each setting that is present and valid. The getters serve
 * BatchAdvantageHelper and other callers, with getShowText wrapping any non-negative index over
 * the text list.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.framework.db.HotelDBUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchAdvantageInfo {
    /**
     * ID of the stored configuration record passed to HotelDBUtils.getRemarkSpecialOfferByID.
     */
    private final int configId = 152080;

    private int showTime;
    private List<String> showTexts = new ArrayList<>();
    /**
     * Delay in milliseconds, as handed to Handler.postDelayed, used when the configuration gives
     * no positive showTime.
     */
    private final int defaultShowTime= 2000;

    private final String updatingTextTemplate = "{0}家酒店正在更新价格...";
    private final String updatedTextTemplate = "{0}家酒店，价格已更新";
    private String updatingText = updatingTextTemplate;
    private String updatedText = updatedTextTemplate;

    public BatchAdvantageInfo(){
        showTime = defaultShowTime;
        updatingText = updatingTextTemplate;
        updatedText = updatedTextTemplate;

        loadConfig();
    }

    /**
     * Any exception is swallowed. Settings parsed before the failure keep their new values, and
     * the rest keep the constructor defaults. A missing showTexts array makes optJSONArray return
     * null, so texts are left empty while showTime and both templates are still applied.
     */
    private void loadConfig(){
        IChangeDispatcher dispatcher = ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 1);
        if (dispatcher != null) {
            ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        try {
            String config = HotelDBUtils.getRemarkSpecialOfferByID(configId,true);
            showTexts = new ArrayList<>();
            JSONObject resultJson = new JSONObject(config);

            // optInt yields 0 for a missing or non-numeric key, which falls through to the 2000 ms
            // default.
            showTime = resultJson.optInt("showTime");
            if(showTime<=0){
                showTime = defaultShowTime;
            }

            // optString yields an empty string for a missing key, so each template falls back to
            // its built-in text.
            updatingText = resultJson.optString("updatingText");
            if(TextUtils.isEmpty(updatingText)){
                updatingText = updatingTextTemplate;
            }
            updatedText = resultJson.optString("updatedText");
            if(TextUtils.isEmpty(updatedText)){
                updatedText = updatedTextTemplate;
            }

            JSONArray textList = resultJson.optJSONArray("showTexts");
            for(int i = 0;i<textList.length();i++){
                String text = textList.getString(i);
                showTexts.add(text);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the index over the list size; with three texts, index 4 returns text 1. An empty list
     * returns an empty string, which BatchAdvantageHelper treats as nothing to show.
     */
    public String getShowText(int index){
        if (ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 2) != null) {
            return (String)ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 2).accessFunc(2, new Object[]{new Integer(index)}, this);
        }
        if(showTexts==null){
            return "";
        }
        if(showTexts.isEmpty()){
            return "";
        }
        int realIndex = index % showTexts.size();
        return showTexts.get(realIndex);
    }

    public int getShowTime() {
        if (ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 3) != null) {
            return (Integer)ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 3).accessFunc(3, new Object[0], this);
        }
        return showTime;
    }

    /**
     * Every {0} in the configured text is replaced, so a count of 25 puts 25 in its place; a
     * configured text without {0} is returned unchanged.
     */
    public String getUpdatingText(int count){
        if (ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 4) != null) {
            return (String)ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 4).accessFunc(4, new Object[]{new Integer(count)}, this);
        }
        return updatingText.replace("{0}", ""+count);
    }

    public String getUpdatedText(int count){
        if (ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 5) != null) {
            return (String)ASMUtils.getInterface("aceb122cd5b90bb16a010c6d50365a5d", 5).accessFunc(5, new Object[]{new Integer(count)}, this);
        }
        return updatedText.replace("{0}", ""+count);
    }

}
