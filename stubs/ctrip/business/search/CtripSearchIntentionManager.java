// Stand-in for the app's ctrip.business.search.CtripSearchIntentionManager (not available here): the
// user's latest search intentions (where and when to go) of each line of business, kept while the
// app runs; a newer intention of a business and channel takes the place of the older one.
package ctrip.business.search;

import org.json.JSONObject;

import java.util.ArrayList;

public class CtripSearchIntentionManager {

    /** the line of business an intention belongs to */
    public enum CTBusinessTypeEnum {
        CTBusinessTypeEnum_HOTEL("HOTEL");

        private final String bu;

        CTBusinessTypeEnum(String bu) {
            this.bu = bu;
        }
    }

    /** which intentions are asked for: inland ones, international ones, or any */
    public enum CTChannelEnum {
        CTChannelEnum_ALL(null), CTChannelEnum_INT("INT");

        private final String channel;

        CTChannelEnum(String channel) {
            this.channel = channel;
        }
    }

    /** one search intention */
    public static class CtripSearchIntentionItemModel {
        /** the line of business, e.g. "HOTEL" */
        public String bu = "";
        /** "DOM" (inland) or "INT" (international) */
        public String channel = "";
        public String toCity = "";
        public String toCityName = "";
        /** who recorded it, e.g. "SELF" */
        public String source = "";
        public String updateTime = "";
        public String startTime = "";
        public String endTime = "";
        public JSONObject extendMap;
    }

    private static final ArrayList<CtripSearchIntentionItemModel> intentions = new ArrayList<>();

    /** keeps the intention as the latest of its business and channel */
    public static synchronized void UpdateSearchIntentionDatasWithModel(CtripSearchIntentionItemModel model) {
        if (model == null) {
            return;
        }
        for (int i = intentions.size() - 1; i >= 0; i--) {
            CtripSearchIntentionItemModel kept = intentions.get(i);
            if (kept.bu.equals(model.bu) && kept.channel.equals(model.channel)) {
                intentions.remove(i);
            }
        }
        intentions.add(0, model);
    }

    /** the kept intentions of the business in the channel, latest first */
    public static synchronized ArrayList<CtripSearchIntentionItemModel> getSearchIntentionDatasWithBizType(CTBusinessTypeEnum bizType, CTChannelEnum channel) {
        ArrayList<CtripSearchIntentionItemModel> found = new ArrayList<>();
        for (CtripSearchIntentionItemModel model : intentions) {
            if (bizType != null && bizType.bu.equals(model.bu)
                    && (channel == null || channel.channel == null || channel.channel.equals(model.channel))) {
                found.add(model);
            }
        }
        return found;
    }
}
