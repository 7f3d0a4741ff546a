// Stand-in for the app's ctrip.android.view.h5.plugin.H5BusinessJob (not available here): a
// module's answer to the business jobs its H5 pages ask of the app, by tag; the answer goes back
// to the page through the listener.
package ctrip.android.view.h5.plugin;

import android.app.Activity;

import org.json.JSONObject;

import ctrip.android.view.h5.view.H5Fragment;

public class H5BusinessJob {

    public enum eBusinessResultCode {
        BusinessResultCode_Sucess,
        BusinessResultCode_Fail
    }

    /** hands the job's result back to the page */
    public interface BusinessResultListener {
        void businessResult(eBusinessResultCode resultCode, JSONObject result, String message);
    }

    /** the activity of the page that asked for the job in hand */
    protected Activity mUseActivity;

    /** a job of the page in the fragment; a module's job overrides it after calling this */
    public void doBusinessJob(String tag, H5Fragment fragment, JSONObject data, BusinessResultListener listener) {
        mUseActivity = fragment == null ? null : fragment.getActivity();
    }
}
