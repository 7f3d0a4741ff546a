// Stand-in for the app's ctrip.base.logical.component.widget.CtripTitleView (not available here):
// a screen's title bar: a back logo on the left, the title, and a text button on the right. A tap
// on the logo goes back when no listener takes it. The layout's android:text, where it gives one, is
// the right button's text, and the button shows.
package ctrip.base.logical.component.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a title bar from a back logo, a centred single-line title, and a right text button that
 * stays hidden until text is given, and routes a tap on each to the matching method of one
 * listener. With no listener, a tap on the logo calls onBackPressed when the context is an
 * Activity, and taps on the title and button do nothing. The layout constructor reads android:text
 * and, when present, shows it as the button's text. Padding is 12 dp, converted with the display
 * density.
 */
public class CtripTitleView extends LinearLayout {

    public interface OnTitleClickListener {
        void onLogoClick(View logo);

        void onTitleClick(View title);

        void onButtonClick(View button);
    }

    /** a listener that does nothing unless a subclass overrides it */
    public static class SimpleTitleClickListener implements OnTitleClickListener {
        @Override
        public void onLogoClick(View logo) {
        }

        @Override
        public void onTitleClick(View title) {
        }

        @Override
        public void onButtonClick(View button) {
        }
    }

    private ImageView logoView;
    private TextView titleView;
    private TextView buttonView;
    private OnTitleClickListener listener;

    public CtripTitleView(Context context) {
        this(context, true);
    }

    public CtripTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(true);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        CharSequence buttonText = array.getText(0);
        array.recycle();
        if (buttonText != null) {
            setTitleButtonText(buttonText);
        }
    }

    /** showLogo: whether the back logo shows */
    public CtripTitleView(Context context, boolean showLogo) {
        super(context);
        build(showLogo);
    }

    private void build(boolean showLogo) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        logoView = new ImageView(getContext());
        logoView.setImageResource(android.R.drawable.ic_menu_revert);
        logoView.setPadding(padding, 0, padding, 0);
        logoView.setVisibility(showLogo ? VISIBLE : GONE);
        addView(logoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        buttonView = new TextView(getContext());
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(padding, 0, padding, 0);
        buttonView.setVisibility(GONE);
        addView(buttonView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        logoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogoClick(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v);
                }
            }
        });
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(v);
                }
            }
        });
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    /** sets the right button's text and shows it */
    public void setTitleButtonText(CharSequence text) {
        buttonView.setText(text);
        buttonView.setVisibility(VISIBLE);
    }

    public void setTitleButtonText(int resId) {
        setTitleButtonText(getResources().getText(resId));
    }

    public void setTitleButtonEnable(boolean enable) {
        buttonView.setEnabled(enable);
    }

    public void setTitleButtonTextColor(ColorStateList colors) {
        buttonView.setTextColor(colors);
    }

    public void setTitleButtonVisibility(int visibility) {
        buttonView.setVisibility(visibility);
    }

    public void setTitleButtonVisible(boolean visible) {
        buttonView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftButtonVisible(int visibility) {
        logoView.setVisibility(visibility);
    }
}
