package ctrip.android.hotel.view.inland.filter.keyword;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs the suggestion search of the keyword page a while after the last edit, so that quick typing
 * sends one search for the text the user stops at. Scheduling again drops the pending search.
 */
public class KeywordSearchScheduler {

    private final HotelKeywordActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            // The page's last scheduled query; the fragment's callbacks hide the container again.
            activity.setContainerVisibility(View.VISIBLE);
            activity.autoCompleteFragment.search(activity.lastQuery);
        }
    };

    public KeywordSearchScheduler(HotelKeywordActivity activity) {
        this.activity = activity;
    }

    /** Searches for the page's last query after delayMillis, replacing a search still pending. */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(searchTask);
        handler.postDelayed(searchTask, delayMillis);
    }

    /** Drops the pending search and cancels one under way. */
    public void cancel() {
        handler.removeCallbacks(searchTask);
        if (activity.autoCompleteFragment != null) {
            activity.autoCompleteFragment.cancelSearch();
        }
    }
}
