// Stand-in for the app's ctrip.android.activity.CtripBaseActivityV2 (not available here): the base
// of the app's older screens, on the app's screen base.
package ctrip.android.activity;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripBaseActivityV2 extends CtripBaseActivity {
}
