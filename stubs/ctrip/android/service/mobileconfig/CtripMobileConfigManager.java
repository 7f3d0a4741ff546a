// Stand-in for the app's ctrip.android.service.mobileconfig.CtripMobileConfigManager (not available
// here): the remote configuration of the app, one JSON object per category. A category is fetched
// once from the server stand-in (answerHttp "GET", url "mobileconfig/<category>") and kept; with no
// server, or no answer, the category has no configuration (null).
package ctrip.android.service.mobileconfig;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.ServerStandIn;

public class CtripMobileConfigManager {
    private static final Map<String, CtripMobileConfigModel> configs = new HashMap<>();

    /** the configuration of one category */
    public static class CtripMobileConfigModel {
        public String category = "";
        /** the configuration as JSON text */
        public String configContent = "";

        /** the configuration as a JSON object; null when the text is not one */
        public JSONObject configJSON() {
            try {
                return new JSONObject(configContent);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /** the configuration of the category; null when the server has none */
    public static synchronized CtripMobileConfigModel getMobileConfigModelByCategory(String category) {
        if (category == null) {
            return null;
        }
        CtripMobileConfigModel model = configs.get(category);
        if (model != null) {
            return model;
        }
        ServerStandIn server = SOTPClient.getServerStandIn();
        if (server == null) {
            return null;
        }
        byte[] answer;
        try {
            answer = server.answerHttp("GET", "mobileconfig/" + category, null);
        } catch (Exception e) {
            Log.w("CtripMobileConfigManager", "no configuration of " + category, e);
            return null;
        }
        if (answer == null) {
            return null;
        }
        model = new CtripMobileConfigModel();
        model.category = category;
        model.configContent = new String(answer, StandardCharsets.UTF_8);
        configs.put(category, model);
        return model;
    }
}
