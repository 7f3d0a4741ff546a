// Stand-in for the app's ctrip.android.activity.CtripServerActivity (not available here): the base
// of the app's older screens that send requests themselves.
package ctrip.android.activity;

public class CtripServerActivity extends CtripBaseActivityV2 {
}
