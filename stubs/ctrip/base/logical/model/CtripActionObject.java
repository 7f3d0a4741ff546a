// Stand-in for the app's ctrip.base.logical.model.CtripActionObject (not available here): one
// user-behaviour event that gathers data before it is sent.
package ctrip.base.logical.model;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

public class CtripActionObject {
    private final String code;
    private final Map<String, Object> data = new HashMap<>();

    public CtripActionObject(String code) {
        this.code = code;
    }

    /** adds the entries to the event's data */
    public void attachData(Map<String, ?> entries) {
        if (entries != null) {
            data.putAll(entries);
        }
    }

    /** sends the event with the data gathered */
    public void sendData() {
        UBTLogUtil.logTrace(code, data);
    }
}
