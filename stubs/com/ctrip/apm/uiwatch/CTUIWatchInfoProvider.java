// Stand-in for the APM library's CTUIWatchInfoProvider (not available here): what a screen tells
// the page-render watcher: edges to leave out of the render check and extra user information.
package com.ctrip.apm.uiwatch;

import java.util.Map;

public interface CTUIWatchInfoProvider {
    float getWatchEdgeTopIgnore();

    float getWatchEdgeBottomIgnore();

    Map<String, String> getWatchPageExtUserInfo();
}
