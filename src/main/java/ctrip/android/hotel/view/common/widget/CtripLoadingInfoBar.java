/*
 * An info bar that adds a spinner and switches among loading, success and fail states.
 * createChildViews sets the text styles, builds the parent's views and then appends a 22 dp
 * indeterminate ProgressBar. setCurrentState drives what is visible: loading shows the spinner and
 * hides the value text, success shows the value text in the default value style, and fail shows
 * the no_data text in failTextStyle. Clicks pass through an internal listener that drops them
 * while loading and otherwise forwards them to the listener given to setOnClickListener.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.ui.CtripInfoBar;
import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 界面InfoBar的Loading效果
 */
public class CtripLoadingInfoBar extends CtripInfoBar {

    /**
     * These are the states setCurrentState acts on; any other value is stored but changes no view.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    /**
     * Starts as STATE_LOADING; setCurrentState compares each request against it and ignores a
     * request for the state it already holds.
     */
    private int currentState = STATE_LOADING;
    private int failTextStyle;

    private ProgressBar progressBar;

    /**
     * The caller's listener, which is reached only through internalClickListener.
     */
    private OnClickListener clickListener;
    private OnClickListener internalClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (ASMUtils.getInterface("05d2f950270ac25e185bd27eaf136f63", 1) != null) {
                ASMUtils.getInterface("05d2f950270ac25e185bd27eaf136f63", 1).accessFunc(1, new Object[]{v},
                        this);
                return;
            }

            // Drops taps while loading or when no listener is set; taps in the success and fail
            // states go through.
            if (currentState != STATE_LOADING && clickListener != null) {
                clickListener.onClick(v);
            }
        }
    };

    public CtripLoadingInfoBar(Context context) {
        super(context);
    }

    public CtripLoadingInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createChildViews() {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 1) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 1).accessFunc(1, new Object[]{}, this);
            return;
        }

        // initStyles runs ahead of super.createChildViews, so the inherited style fields already
        // hold its values during that call.
        initStyles();

        super.createChildViews();

        Context context = getContext();

        // The inherited drawable padding is set to 10 dp after the parent's views are built.
        nDrawablePadding = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 10.0F);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.common_loading_drawable_progress));

        int progressBarSize = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 22.0F);
        LinearLayout.LayoutParams progressBarLp = new LinearLayout.LayoutParams(progressBarSize, progressBarSize);
        // The spinner is 22 dp square, aligned right and centered vertically, and added after the
        // parent's children.
        progressBarLp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        addView(progressBar, progressBarLp);

        setCurrentState(STATE_LOADING);
    }

    private void initStyles() {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 2) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Assigns the inherited label and value style fields, plus the style that showFailState
        // uses.
        nLabelDefaultStyle = R.style.text_16_515c68;
        nValueDefaultStyle = R.style.text_16_666666;

        failTextStyle = R.style.text_16_999999;
    }

    public void setCurrentState(int state) {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 3) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 3).accessFunc(3, new Object[]{state},
                    this);
            return;
        }

        // A repeat call with the current state does nothing, so views change only on a real
        // transition. Example: LOADING then FAIL hides the spinner and shows no_data, and a second
        // FAIL returns here.
        if (currentState == state) {
            return;
        }
        currentState = state;
        if (STATE_LOADING == currentState) {
            showLoadingState();
        } else if (STATE_SUCCESS == currentState) {
            showSuccessState();
        } else if (STATE_FAIL == currentState) {
            showFailState();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 4) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 4).accessFunc(4, new Object[]{l}, this);
            return;
        }

        // The caller's listener is kept aside and the view holds the internal one instead, so
        // every tap passes the state check first.
        clickListener = l;
        super.setOnClickListener(internalClickListener);
    }

    private void showLoadingState() {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 5) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 5).accessFunc(5, new Object[]{}, this);
            return;
        }

        // The null checks let these state methods run before the value text or the spinner exist.
        if (mValueText != null) {
            mValueText.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Turns off clicks on the bar, in addition to the check in internalClickListener.
        setClickable(false);
    }

    private void showSuccessState() {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 6) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 6).accessFunc(6, new Object[]{}, this);
            return;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (mValueText != null) {
            mValueText.setTextAppearance(getContext(), nValueDefaultStyle);
            mValueText.setVisibility(View.VISIBLE);
        }
        // Success is the only state that makes the bar clickable here.
        setClickable(true);
    }

    private void showFailState() {
        if (ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 7) != null) {
            ASMUtils.getInterface("a816222c2b2d57bf3cb44e784c60c5a3", 7).accessFunc(7, new Object[]{}, this);
            return;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (mValueText != null) {
            // The no_data text remains after leaving this state. showSuccessState restores only
            // the default style, so set the value text again on success.
            mValueText.setTextAppearance(getContext(), failTextStyle);
            mValueText.setText(R.string.no_data);
            mValueText.setVisibility(View.VISIBLE);
        }
        setClickable(false);
    }
}
