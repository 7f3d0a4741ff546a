// Stand-in for the app's React Native page fragment (not available here). Its page is the URL of
// its "CRNURLKey" argument; no JavaScript runs, so its view stays empty, it reports the view as
// displayed once made, and back closes the activity as the real fragment does when no page is
// running to take it.
package ctrip.android.reactnative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class CRNBaseFragment extends Fragment {
    private OnLoadRNErrorListener loadRNErrorListener;
    private OnReactViewDisplayListener reactViewDisplayListener;

    public void setLoadRNErrorListener(OnLoadRNErrorListener listener) {
        loadRNErrorListener = listener;
    }

    public void setReactViewDisplayListener(OnReactViewDisplayListener listener) {
        reactViewDisplayListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (reactViewDisplayListener != null) {
            reactViewDisplayListener.reactViewDisplayed();
        }
    }

    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public interface OnLoadRNErrorListener {
        void onErrorBrokeCallback(int errorCode, String message);
    }

    public interface OnReactViewDisplayListener {
        void reactViewDisplayed();
    }
}
