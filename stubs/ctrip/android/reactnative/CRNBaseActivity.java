// Stand-in for the app's React Native page activity (not available here). It shows an empty root,
// the view "crn_content_rl" a page is drawn in; no JavaScript runs here.
package ctrip.android.reactnative;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class CRNBaseActivity extends FragmentActivity implements CRNBaseFragment.OnReactViewDisplayListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        int rootId = getResources().getIdentifier("crn_content_rl", "id", getPackageName());
        if (rootId != 0) {
            root.setId(rootId);
        }
        setContentView(root);
    }

    /** the page's view is up; the stand-in shows no loading view to take down */
    @Override
    public void reactViewDisplayed() {
    }
}
