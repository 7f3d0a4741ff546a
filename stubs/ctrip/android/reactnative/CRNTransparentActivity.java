// Stand-in for the app's React Native page activity CRNTransparentActivity (not available here): a
// CRNBaseActivity like the others.
package ctrip.android.reactnative;

public class CRNTransparentActivity extends CRNBaseActivity {
}
