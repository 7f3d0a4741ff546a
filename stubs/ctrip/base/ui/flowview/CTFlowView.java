// Stand-in for the app's ctrip.base.ui.flowview.CTFlowView (not available here): a content feed
// shown at the end of a page's list: a nested list (CTFlowViewRecyclerView, under the app's id
// flow_view_rv when the app defines it) laid out by the config it is given. The feed's list
// scrolls only while the page's list is at its end (setOnTop).
package ctrip.base.ui.flowview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import ctrip.base.ui.flowview.view.widget.CTFlowViewRecyclerView;

public class CTFlowView extends LinearLayout {

    private final CTFlowViewRecyclerView recyclerView;
    private final CTFlowViewConfig config = new CTFlowViewConfig();

    public CTFlowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        recyclerView = new CTFlowViewRecyclerView(context);
        int id = getResources().getIdentifier("flow_view_rv", "id", context.getPackageName());
        recyclerView.setId(id != 0 ? id : View.generateViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** shows the feed of the config */
    public void setConfig(CTFlowViewConfig newConfig) {
        config.bizType = null;
        config.cityParams = null;
        config.topicTabConfig = null;
        config.bottomPadding = null;
        config.clickEffect = null;
        updateWithConfig(newConfig);
    }

    /** takes what the config sets, keeping the rest */
    public void updateWithConfig(CTFlowViewConfig update) {
        if (update == null) {
            return;
        }
        if (update.bizType != null) {
            config.bizType = update.bizType;
        }
        if (update.cityParams != null) {
            config.cityParams = update.cityParams;
        }
        if (update.topicTabConfig != null) {
            config.topicTabConfig = update.topicTabConfig;
            setBackgroundColor(update.topicTabConfig.backgroundColor);
        }
        if (update.bottomPadding != null) {
            config.bottomPadding = update.bottomPadding;
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(), update.bottomPadding);
        }
        if (update.clickEffect != null) {
            config.clickEffect = update.clickEffect;
        }
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /** whether the page's list is at its end, so that the feed may scroll */
    public void setOnTop(boolean isTop) {
        recyclerView.setScrollAllowed(isTop);
    }
}
