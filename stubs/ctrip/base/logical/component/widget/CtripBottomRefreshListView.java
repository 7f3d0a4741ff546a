// Stand-in for the app's ctrip.base.logical.component.widget.CtripBottomRefreshListView (not
// available here): a list that asks for more items when it is scrolled to its end. Its footer
// shows "loading" while more are asked for, a prompt once all are loaded, and an optional line
// with a button for the whole city.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CtripBottomRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private LinearLayout footerView;
    private ProgressBar progressView;
    private TextView loadingView;
    private TextView promptView;
    private TextView wholeCityView;
    private TextView wholeButtonView;
    private boolean footerAdded;
    private boolean loading;
    private boolean allLoaded;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener outerScrollListener;

    public CtripBottomRefreshListView(Context context) {
        super(context);
        init();
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        footerView = new LinearLayout(getContext());
        footerView.setOrientation(LinearLayout.VERTICAL);
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout loadingRow = new LinearLayout(getContext());
        loadingRow.setGravity(Gravity.CENTER);
        progressView = new ProgressBar(getContext());
        loadingView = new TextView(getContext());
        loadingView.setText("加载中...");
        loadingRow.addView(progressView);
        loadingRow.addView(loadingView);
        footerView.addView(loadingRow);
        promptView = new TextView(getContext());
        promptView.setGravity(Gravity.CENTER);
        promptView.setVisibility(GONE);
        footerView.addView(promptView);
        wholeCityView = new TextView(getContext());
        wholeCityView.setGravity(Gravity.CENTER);
        wholeCityView.setVisibility(GONE);
        footerView.addView(wholeCityView);
        wholeButtonView = new TextView(getContext());
        wholeButtonView.setGravity(Gravity.CENTER);
        wholeButtonView.setVisibility(GONE);
        footerView.addView(wholeButtonView);
        showLoadingRow(false);
        showDefaultFooterView();
        super.setOnScrollListener(this);
    }

    private void showLoadingRow(boolean show) {
        progressView.setVisibility(show ? VISIBLE : GONE);
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        outerScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /** asks for more when the last item shows, once per asking; a list with no items of its own (headers and footers alone) asks for none */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (loadMoreListener != null && !loading && !allLoaded && totalItemCount > getHeaderViewsCount() + getFooterViewsCount() && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            showLoadingRow(true);
            promptView.setVisibility(GONE);
            loadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** the asked-for items have come: more may be asked for again */
    public void onLoadMoreComplete() {
        loading = false;
        showLoadingRow(false);
    }

    /** the same as onLoadMoreComplete, for a list of comments */
    public void finishCommentLoaded() {
        onLoadMoreComplete();
    }

    /** every item is loaded: the prompt shows and no more is asked for */
    public void onAllLoaded() {
        loading = false;
        allLoaded = true;
        showLoadingRow(false);
        promptView.setVisibility(promptView.getText().length() > 0 ? VISIBLE : GONE);
    }

    /** back to a list that may ask for more */
    public void resetAll() {
        loading = false;
        allLoaded = false;
        showLoadingRow(false);
        promptView.setVisibility(GONE);
    }

    public void setLoadingText(String text) {
        loadingView.setText(text);
    }

    /** the text shown once all items are loaded */
    public void setPromptText(String text) {
        promptView.setText(text);
        if (allLoaded) {
            promptView.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
        }
    }

    public boolean hasDefaultFooter() {
        return footerAdded;
    }

    public void showDefaultFooterView() {
        if (!footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        }
    }

    public void hideDefaultFooterView() {
        if (footerAdded) {
            removeFooterView(footerView);
            footerAdded = false;
        }
    }

    public void setDefFooterViewVisible(int visibility) {
        footerView.setVisibility(visibility);
    }

    public void hideFooterDivider() {
        setFooterDividersEnabled(false);
    }

    public void setFooterViewBackground(int resId) {
        footerView.setBackgroundResource(resId);
    }

    /** the footer line about the whole city: shown with the text, or hidden */
    public void setWholeCityView(int visibility, String text) {
        wholeCityView.setText(text);
        wholeCityView.setVisibility(visibility);
    }

    public void showWholeBtnView() {
        wholeButtonView.setText("查看全城");
        wholeButtonView.setVisibility(VISIBLE);
    }

    /** a list takes no click of its own (AdapterView refuses it): the tap goes to the whole-city button */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        wholeButtonView.setOnClickListener(listener);
    }
}
