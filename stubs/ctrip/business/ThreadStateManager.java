// Stand-in for the app's ctrip.business.ThreadStateManager (not available here): the state of each
// request token. SOTPClient and the Sender tasks drop the answer of a token set to cancel.
package ctrip.business;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadStateManager {
    private static final ConcurrentHashMap<String, ThreadStateEnum> states = new ConcurrentHashMap<>();

    public static void setThreadState(String token, ThreadStateEnum state) {
        if (token == null || state == null) {
            return;
        }
        states.put(token, state);
    }

    public static void removeThreadState(String token) {
        if (token == null) {
            return;
        }
        states.remove(token);
    }

    /** the state set for the token; null when none is set */
    public static ThreadStateEnum getThreadState(String token) {
        return token == null ? null : states.get(token);
    }
}
