/*
 * Builds a loading footer for the pull-to-refresh library. It inflates a layout chosen by style,
 * applies appearance values from a TypedArray, and shows an arrow image beside a text label. Its
 * content size is the inner frame's width, so the pull runs along the horizontal axis. The pull
 * container drives it through the LoadingLayoutBase callbacks. onPull feeds a scale that moves
 * pullState between 1 and 2 at 0.8, which changes the label and rotates the arrow. refreshing
 * shows the refreshing label. reset turns the arrow back and notifies the OnReleaseListener if the
 * pull had crossed the threshold. With an AnimationDrawable, the rotation logic is replaced by
 * starting and stopping the animation.
 */
package ctrip.android.hotel.view.common.pulltorefresh.library.internal;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.pulltorefresh.library.LoadingLayoutBase;
import ctrip.android.hotel.view.common.pulltorefresh.library.PullToRefreshBase;
import ctrip.foundation.util.StringUtil;

@SuppressLint("ViewConstructor")
public class HotelLoadinghorizontalLayout extends LoadingLayoutBase {

    private final TextView textView;


    protected final ImageView mHeaderImage;
    /**
     * True when the current image is an AnimationDrawable. Pulls then skip onPullImpl, and
     * refreshing and reset start and stop the frame animation instead of rotating the arrow.
     */
    private boolean animatedDrawable;
    /**
     * Shared by both arrow rotations, so each turns at a constant speed.
     */
    private LinearInterpolator interpolator;
    /**
     * Optional, and may stay null. It is notified by resetImpl only when a pull that had reached
     * state 2 is reset.
     */
    private OnReleaseListener releaseListener;
    private LinearLayout container;
    /**
     * Starts at 0, is 1 while the pull scale is below 0.8 and 2 at or above it. The arrow rotates
     * only on a change between 1 and 2, so the first pull from 0 never rotates it.
     */
    private int pullState;

    /**
     * 黑化逻辑，项目更改进态逻辑头部整体颜色
     */
    private boolean blackStyle = false;
    /**
     * 白色背景 全局控制
     */
    private boolean whiteBackground = false;
    /**
     * 滑动文案
     */
    private String pullLabel = "";

    /**
     * 滑动到刷新
     */
    private String releaseLabel = "";

    /**
     * 内容布局
     */
    private FrameLayout innerFrame;

    /**
     * 刷新文案
     */
    private CharSequence refreshingLabel;

    /**
     * attrs must be non-null because it is read unconditionally. A layoutRes of -1 picks the
     * default footer layout by blackStyle. Any other layout must contain an fl_inner FrameLayout
     * holding the container, text and image ids, or the lookups and casts below fail.
     */
    public HotelLoadinghorizontalLayout(Context context, final PullToRefreshBase.Mode mode, TypedArray attrs, boolean blackStyle, boolean whiteBackground, int layoutRes) {
        super(context);
        this.blackStyle = blackStyle;
        this.whiteBackground = whiteBackground;
        if (-1 == layoutRes) {
            if (blackStyle) {
                layoutRes = R.layout.hotel_pull_to_refresh_footer_horizontal_black_style;
            } else {
                layoutRes = R.layout.hotel_pull_to_refresh_footer_horizontal;
            }
        }
        // Inflating with this as the root attaches the layout's views to this view, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(layoutRes, this);
        innerFrame = (FrameLayout) findViewById(R.id.fl_inner);
        if (this.whiteBackground) {
            // Without whiteBackground, the inner frame keeps whatever background the inflated
            // layout gives it.
            innerFrame.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        container = (LinearLayout) innerFrame.findViewById(R.id.pull_to_refresh_container);
        textView = (TextView) innerFrame.findViewById(R.id.pull_to_refresh_text);
        mHeaderImage = (ImageView) innerFrame.findViewById(R.id.pull_to_refresh_image);

        interpolator = new LinearInterpolator();
        // Changes the inner frame's existing params in place, so the frame sits at the left of
        // this layout.
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) innerFrame.getLayoutParams();
        lp.gravity = Gravity.LEFT;


        // Default text for the refreshing state; setRefreshingLabel replaces it.
        refreshingLabel = "正在加载更多";

        // Index 7 is read as a background drawable and applied only when it resolves to non-null.
        if (attrs.hasValue(7)) {
            Drawable background = attrs.getDrawable(7);
            if (null != background) {
                ViewCompat2.setBackgroundCompat(this, background);
            }
        }

        // Index 9 is read as a raw TypedValue, and its data is used as a text appearance style
        // resource.
        if (attrs.hasValue(9)) {
            TypedValue styleID = new TypedValue();
            attrs.getValue(9, styleID);
            setTextAppearance(styleID.data);
        }
        if (attrs.hasValue(10)) {
            ColorStateList textColor = attrs.getColorStateList(10);
            if (null != textColor) {
                setTextColor(textColor);
            }
        }


        // Try and get defined drawable from Attrs
        Drawable imageDrawable = null;
        // Index 2 is a generic image; the mode-specific indices below override it when present.
        if (attrs.hasValue(2)) {
            imageDrawable = attrs.getDrawable(2);
        }

        // Check Specific Drawable from Attrs, these overrite the generic
        // drawable attr above
        switch (mode) {
            // For PULL_FROM_END, index 4 wins over 3; every other mode checks 5, then 6. For
            // example, PULL_FROM_END with indices 2 and 3 set ends up with the drawable from 3.
            case PULL_FROM_END:
                if (attrs.hasValue(4)) {
                    imageDrawable = attrs.getDrawable(4);
                } else if (attrs.hasValue(3)) {
                    imageDrawable = attrs.getDrawable(3);
                }
                break;
            default:
                if (attrs.hasValue(5)) {
                    imageDrawable = attrs.getDrawable(5);
                } else if (attrs.hasValue(6)) {
                    imageDrawable = attrs.getDrawable(6);
                }
                break;
        }

        // If we don't have a user defined drawable, load the default
        if (null == imageDrawable) {
            // Used only when no index yielded a drawable; getDefaultDrawableResId picks the arrow
            // by blackStyle.
            imageDrawable = context.getResources().getDrawable(getDefaultDrawableResId());
        }

        // Set Drawable, and save width/height
        setLoadingDrawable(imageDrawable);
        // Runs after setLoadingDrawable so animatedDrawable is already correct. The image is made
        // visible and, for an AnimationDrawable, stopped. pullState is still 0, so resetImpl does
        // nothing more.
        reset();
    }

    @Override
    public final void setHeight(int height) {
        // When ASMUtils returns a handler for this key and index, the boxed arguments go to its
        // accessFunc with this as the target and the local body is skipped. Every later method
        // opens with the same check under its own index; for the five whose body ends there, the
        // check is all they contain.
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 1) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 1)
                    .accessFunc(1, new Object[]{new Integer(height)}, this);
            return;
        }
        // The params are changed in place, so this view must already have layout params, usually
        // from being added to a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        requestLayout();
    }

    @Override
    public final void setWidth(int width) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 2) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 2)
                    .accessFunc(2, new Object[]{new Integer(width)}, this);
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        requestLayout();
    }

    /**
     * 资源图片文字位置
     */
    public final void updateHeadTextImagePosition(int marginTop) {
        // The marginTop is in pixels and offsets the container from the top of the inner frame.
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 3) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 3)
                    .accessFunc(3, new Object[]{new Integer(marginTop)}, this);
            return;
        }
        // The container is null only if the inflated layout lacks its id; then nothing changes.
        if (container == null) {
            return;
        }

        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // Margins are applied only when the container's params are FrameLayout params; any other
        // type is left untouched. For example, marginTop 20 makes the container full width,
        // wrapping its content height, 20 px below the frame's top.
        if (lp instanceof FrameLayout.LayoutParams) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((FrameLayout.LayoutParams) lp).setMargins(0, marginTop, 0, 0);
            container.setLayoutParams(lp);
            container.requestLayout();
        }
    }

    @Override
    public final int getContentSize() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 4) != null) {
            return (Integer) ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 4)
                    .accessFunc(4, new Object[0], this);
        }
        // Reports the inner frame's width as the pull size; this is 0 until the frame has been
        // laid out.
        return innerFrame.getWidth();
    }

    @Override
    public final void hideAllViews() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 5) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Only VISIBLE views are switched to INVISIBLE, and showInvisibleViews reverses only
        // INVISIBLE ones, so a view set to GONE elsewhere stays gone through both calls.
        if (View.VISIBLE == textView.getVisibility()) {
            textView.setVisibility(View.INVISIBLE);
        }
        if (View.VISIBLE == mHeaderImage.getVisibility()) {
            mHeaderImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPull(float scaleOfLayout) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 6) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 6)
                    .accessFunc(6, new Object[]{new Float(scaleOfLayout)}, this);
            return;
        }
        // Caps the scale at 1 and passes smaller values through. For example, 1.4 becomes 1 and
        // 0.5 stays 0.5.
        float angle = Math.min(1f, scaleOfLayout);

        // With an animated drawable, pulling changes neither the label nor the arrow.
        if (!animatedDrawable) {
            onPullImpl(angle);
        }
    }

    @Override
    public final void pullToRefresh() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 7) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 7).accessFunc(7, new Object[0], this);
            return;
        }
        pullToRefreshImpl();
    }

    @Override
    public final void refreshing() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 8) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 8).accessFunc(8, new Object[0], this);
            return;
        }
        if (textView != null) {
            textView.setText(refreshingLabel);
        }
        // The cast relies on animatedDrawable matching the image's current drawable. That holds
        // while drawables are set only through setLoadingDrawable.
        if (animatedDrawable) {
            ((AnimationDrawable) mHeaderImage.getDrawable()).start();
        } else {
            refreshingImpl();
        }
    }

    @Override
    public final void releaseToRefresh() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 9) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 9).accessFunc(9, new Object[0], this);
            return;
        }
        releaseToRefreshImpl();
    }

    @Override
    public final void reset() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 10) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Only the image is made visible again here; the text keeps whatever visibility
        // hideAllViews left it.
        mHeaderImage.setVisibility(View.VISIBLE);
        if (animatedDrawable) {
            ((AnimationDrawable) mHeaderImage.getDrawable()).stop();
        } else {
            resetImpl();
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 11) != null) {
            // Beyond the ASMUtils check, the label is not used, so no last-updated text appears.
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 11).accessFunc(11, new Object[]{label}, this);
        }
    }

    @Override
    public final void setLoadingDrawable(Drawable imageDrawable) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 12) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 12)
                    .accessFunc(12, new Object[]{imageDrawable}, this);
            return;
        }
        mHeaderImage.setImageDrawable(imageDrawable);
        // Sets the flag that every later pull, refreshing and reset call branches on.
        animatedDrawable = (imageDrawable instanceof AnimationDrawable);
        // An empty hook here that subclasses can override to react to the new drawable.
        onLoadingDrawableSet(imageDrawable);
    }


    /**
     * 可以自定义滑动中文案
     */
    @Override
    public void setPullLabel(CharSequence pullLabel) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 13) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 13).accessFunc(13, new Object[]{pullLabel}, this);
            return;
        }
        // A null label keeps the previous one. An empty label makes onPullImpl fall back to its
        // built-in text.
        if (null != pullLabel) {
            this.pullLabel = pullLabel.toString();
        }
    }

    /**
     * 可以自定义刷新中文案
     */
    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 14) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 14)
                    .accessFunc(14, new Object[]{refreshingLabel}, this);
            return;
        }
        // Unlike the pull and release labels, null is stored as given and shown by the next
        // refreshing call.
        this.refreshingLabel = refreshingLabel;
    }

    /**
     * 可以自定义滑动到释放文案
     */
    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 15) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 15)
                    .accessFunc(15, new Object[]{releaseLabel}, this);
            return;
        }
        if (null != releaseLabel) {
            this.releaseLabel = releaseLabel.toString();
        }
    }

    /**
     * Changes only the label's typeface; the image is unaffected.
     */
    @Override
    public void setTextTypeface(Typeface tf) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 16) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 16).accessFunc(16, new Object[]{tf}, this);
            return;
        }
        textView.setTypeface(tf);
    }

    @Override
    public final void showInvisibleViews() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 17) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // Brings back only views that hideAllViews made INVISIBLE.
        if (View.INVISIBLE == textView.getVisibility()) {
            textView.setVisibility(View.VISIBLE);
        }
        if (View.INVISIBLE == mHeaderImage.getVisibility()) {
            mHeaderImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for derivative Layouts
     */

    protected int getDefaultDrawableResId() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 18) != null) {
            return (Integer) ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 18)
                    .accessFunc(18, new Object[0], this);
        }
        // The arrow used when the attributes supply no image, dark or light according to
        // blackStyle.
        return blackStyle ? R.drawable.pull_to_refresh_arrow_left_black_style : R.drawable.pull_to_refresh_arrow_left;
    }

    /**
     * The protected methods from here down are hooks that subclasses can override to change how
     * each state is shown.
     */
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 19) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 19)
                    .accessFunc(19, new Object[]{imageDrawable}, this);
        }
        // NO-OP
    }

    protected void onPullImpl(float scaleOfLayout) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 20) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 20)
                    .accessFunc(20, new Object[]{new Float(scaleOfLayout)}, this);
            return;
        }
        // The threshold works like this. At 0.5 after state 2, the arrow turns back (180 to 359)
        // and the pull label shows. At 0.85 from state 1, it turns 0 to 180 and the release label
        // shows. Exactly 0.8 counts as release.
        if (scaleOfLayout < 0.8f) {
            if (pullState == 2) {
                animateArrow(1);
            }
            pullState = 1;
            String pullLabelCurr = pullLabel;
            // A null or empty custom label falls back to the built-in pull text.
            if (StringUtil.emptyOrNull(pullLabel)) {
                pullLabelCurr = "查看更多";
            }
            textView.setText(pullLabelCurr);
        } else {
            if (pullState == 1) {
                animateArrow(2);
            }
            pullState = 2;
            String releaseLabelCurr = releaseLabel;
            // Same fallback for the release text when no custom label was set.
            if (StringUtil.emptyOrNull(releaseLabel)) {
                releaseLabelCurr = "释放查看";
            }
            textView.setText(releaseLabelCurr);
        }
    }

    /**
     * Empty in this class. pullToRefresh and releaseToRefresh call their hooks directly, while
     * refreshing calls refreshingImpl only for non-animated drawables.
     */
    protected void pullToRefreshImpl() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 21) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 21).accessFunc(21, new Object[0], this);
        }
        // NO-OP
    }

    protected void refreshingImpl() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 22) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 22).accessFunc(22, new Object[0], this);
        }
        // NO-OP
    }

    protected void releaseToRefreshImpl() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 23) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 23).accessFunc(23, new Object[0], this);
        }
        // NO-OP
    }

    protected void resetImpl() {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 24) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 24).accessFunc(24, new Object[0], this);
            return;
        }
        // Only a pull that reached state 2 rotates back and notifies the listener. From 0 or 1
        // nothing happens, so two resets in a row notify at most once.
        if (pullState == 2) {
            animateArrow(1);
            // Setting state 1 here makes the next pull past 0.8 rotate the arrow forward again.
            pullState = 1;
            if (null != releaseListener) {
                releaseListener.onRelease();
            }
        }
    }

    private void setTextAppearance(int value) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 25) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 25)
                    .accessFunc(25, new Object[]{new Integer(value)}, this);
            return;
        }
        // Called from the constructor with the style resource read from index 9.
        if (null != textView) {
            textView.setTextAppearance(getContext(), value);
        }
    }

    private void setTextColor(ColorStateList color) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 26) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 26).accessFunc(26, new Object[]{color}, this);
            return;
        }
        // Applies the ColorStateList read from index 10, which overrides the color from the text
        // appearance applied just before.
        if (null != textView) {
            textView.setTextColor(color);
        }
    }

    private void animateArrow(int status) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 27) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 27)
                    .accessFunc(27, new Object[]{new Integer(status)}, this);
            return;
        }
        // Status 2 turns the arrow 0 to 180 degrees over 200 ms; any other value turns it 180 to
        // 359. Each call builds a new animator that always starts from its fixed angle, regardless
        // of the current rotation.
        if (status == 2) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mHeaderImage, "rotation", 0, 180);
            animator.setDuration(200);
            animator.setInterpolator(interpolator);

            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mHeaderImage, "rotation", 180, 359);
            animator.setDuration(200);
            animator.setInterpolator(interpolator);

            animator.start();
        }
    }

    /**
     * Called from resetImpl on the thread that calls reset, once for each pull that crossed the
     * 0.8 threshold before being reset.
     */
    public interface OnReleaseListener {
        void onRelease();
    }

    /**
     * Set {@code OnReleaseListener} to HotelLoadinghorizontalLayout
     */
    public void setOnReleaseListener(OnReleaseListener listener) {
        if (ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 28) != null) {
            ASMUtils.getInterface("ce938b283fa3756c57b5203bf7ce632a", 28).accessFunc(28, new Object[]{listener}, this);
            return;
        }
        // Holds a single listener; a later call replaces it, and null removes it.
        releaseListener = listener;
    }
}
