/*
 * Holds a page's trace data: display info, trace content, scene, page code, and current and
 * previous session ids.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelTraceModel extends ViewModel {
    public String cotrolDisplayInfo = "";
    public String traceContent = "";
    public int scene = 0;
    public String pageCode = "";
    public String sessionId = "";
    public String preSessionId = "";
}
