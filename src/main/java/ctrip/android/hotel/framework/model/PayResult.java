package ctrip.android.hotel.framework.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果：支付模块回传的 {"resultcode": "..."}，0 已支付，1 失败，2 处理中，-1 未支付（用户离开支付）
 */
public class PayResult {
    public String resultCode = "";

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resultcode", resultCode);
        } catch (JSONException e) {
            // a String value under a String key is always accepted
        }
        return jsonObject;
    }
}
