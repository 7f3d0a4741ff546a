// Stand-in for the app's ctrip.android.view.push.PushReceiver (not available here): the names of
// the extras of an intent that a push message opens.
package ctrip.android.view.push;

public class PushReceiver {

    /** whether the intent comes from a push message */
    public static final String FROMPUSHINTENT = "fromPushIntent";
    /** the push message's extra data */
    public static final String ADDITION = "addition";
}
