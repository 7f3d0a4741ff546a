/*
 * Extends the base info bar with three states: loading shows a spinner and hides the value text,
 * success shows the value text in its normal style, and fail shows a fixed failure message in a
 * gray style. createChildViews sets styles, lets the base class build its children, then appends
 * the spinner. setCurrentState drives views and clickability, and clicks pass through an internal
 * listener that drops them while loading. Every method except the constructors first hands the
 * call to a registered replacement handler when one exists.
 */
package ctrip.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.ui.CtripInfoBar;
import ctrip.business.R;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Info bar that shows a ProgressBar while loading,
 * the value text on success and a fail text on failure.
 */
public class CtripLoadingInfoBar extends CtripInfoBar {

    /**
     * Values for setCurrentState; any other value is stored as the current state but changes no
     * views.
     */
    public final static int STATE_LOADING = 1;
    public final static int STATE_SUCCESS = 2;
    public final static int STATE_FAIL = 3;
    /**
     * Current State
     */
    private int currentState = STATE_LOADING;

    /**
     * Text appearance of the value text in the fail state
     */
    private int failTextStyle;

    /**
     * ProgressBar
     */
    private ProgressBar progressBar;

    /**
     * Registered with the base class in place of the caller's listener, so the state check runs on
     * every click.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // When a handler is registered for this key and index, the click goes to it with this
            // listener and the checks below are skipped; later methods repeat this guard with
            // their own index.
            if (ASMUtils.getInterface("02971e268d5f90347762c7db9badb7cd", 1) != null) {
                ASMUtils.getInterface("02971e268d5f90347762c7db9badb7cd", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            // Loading State does'nt response ClickEvent
            if (currentState != STATE_LOADING) {

                // If OnSetListener
                if (externalClickListener != null) {
                    // Any state other than loading reaches this; with no listener set, the click
                    // is dropped.
                    externalClickListener.onClick(v);
                }

            }
        }
    };
    private OnClickListener externalClickListener;

    public CtripLoadingInfoBar(Context context) {
        super(context);
    }

    public CtripLoadingInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createChildViews() {

        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 1) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // Init Basic Values
        initStyles();

        // Styles are assigned before the base class builds its children; the spinner is added
        // after, so it sits after those children in this layout.
        super.createChildViews();

        // Add The Right Progress Logo
        Context context = getContext();
        // Sets the base-class padding field to 10dp converted to pixels for the display density.
        nDrawablePadding = DeviceInfoUtil.getPixelFromDip(this.getResources().getDisplayMetrics(), 10);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_loading_rotate));

        // A 22dp square, right-aligned and vertically centered in the bar.
        int progressBarWidth = DeviceInfoUtil.getPixelFromDip(this.getResources().getDisplayMetrics(), 22);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(progressBarWidth, progressBarWidth);
        progressParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        addView(progressBar, progressParams);

        // Default state
        setCurrentState(STATE_LOADING);
    }

    private void initStyles() {

        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 2) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // These two are base-class style fields; the value style is reapplied on each switch to
        // success because the fail state swaps in failTextStyle.
        this.nLabelDefaultStyle = R.style.LabelText;
        this.nValueDefaultStyle = R.style.PinkSubTitleText;

        this.failTextStyle = R.style.gray_common_text_small;
    }

    /**
     * Change LoadingInfoBar state
     *
     * @param state - One of
     *              1.CtripLoadingInfoBar.STATE_LOADING
     *              2.CtripLoadingInfoBar.STATE_SUCCESS
     *              3.CtripLoadingInfoBar.STATE_FAIL
     */
    public void setCurrentState(int state) {
        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 3) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 3).accessFunc(3, new Object[]{new Integer(state)}, this);
            return;
        }

        // Only a change of state touches the views, so repeating the current state does nothing;
        // currentState starts as STATE_LOADING.
        if (currentState != state) {

            currentState = state;

            if (STATE_LOADING == state) {
                showLoadingState();

            } else if (STATE_SUCCESS == state) {
                showSuccessState();

            } else if (STATE_FAIL == state) {
                showFailState();
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener mClickListener) {
        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 4) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 4).accessFunc(4, new Object[]{mClickListener}, this);
            return;
        }

        // The caller's listener is kept aside and the internal wrapper is registered instead, so
        // loading-state clicks stop at the wrapper.
        this.externalClickListener = mClickListener;
        super.setOnClickListener(clickListener);
    }

    /**
     * Loading State should do something
     * 1.Show Progress Bar
     * 2.Hide The Value
     * 3.No Click Event
     */
    private void showLoadingState() {
        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 5) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // Each view is checked for null, so a call before the child views exist changes only
        // clickability.
        if (mValueText != null) mValueText.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        setClickable(false);
    }

    /**
     * Success State should do something
     * 1.Show the "Value"
     * 2.The bar is clickable
     */
    private void showSuccessState() {
        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 6) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 6).accessFunc(6, new Object[0], this);
            return;
        }

        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (mValueText != null) {
            // Restores the normal value style a fail state may have replaced; this sets style and
            // visibility only, not the text.
            mValueText.setTextAppearance(getContext(), this.nValueDefaultStyle);
            mValueText.setVisibility(View.VISIBLE);
        }

        setClickable(true);
    }

    /**
     * Fail State should do something
     * 1.Show the fail text
     * 2.The bar is not clickable
     */
    private void showFailState() {
        if (ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 7) != null) {
            ASMUtils.getInterface("ac28be6ad163bc24e4445a48efc600cc", 7).accessFunc(7, new Object[0], this);
            return;
        }


        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (mValueText != null) {
            mValueText.setTextAppearance(getContext(), this.failTextStyle);
            // Overwrites the value text with the failure string; showSuccessState sets no text, so
            // callers supply the value text themselves.
            mValueText.setText(R.string.loading_fail);
            mValueText.setVisibility(View.VISIBLE);
        }

        // Clicks are disabled here too, though the internal listener itself filters only the
        // loading state.
        setClickable(false);
    }
}
