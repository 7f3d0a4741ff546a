// Stand-in for the app's React Native page activity CRNPreRenderActivity (not available here): a
// CRNBaseActivity like the others.
package ctrip.android.reactnative;

public class CRNPreRenderActivity extends CRNBaseActivity {
}
