// Stand-in for the app's ctrip.base.ui.ctcalendar.model.ConfirmTopInfoModel (not available here):
// the captions the calendar shows above its confirm button before the left and the right date,
// e.g. "入:" and "离:".
package ctrip.base.ui.ctcalendar.model;

import java.io.Serializable;

public class ConfirmTopInfoModel implements Serializable {
    public String key1 = "";
    public String key2 = "";
}
