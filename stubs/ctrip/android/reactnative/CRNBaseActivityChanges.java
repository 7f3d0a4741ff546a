// Stand-in for the app's React Native page activity CRNBaseActivityChanges (not available here): a
// CRNBaseActivity like the others.
package ctrip.android.reactnative;

public class CRNBaseActivityChanges extends CRNBaseActivity {
}
