/*
 * Builds a title bar: one row with a back icon on the left, a centred title and an optional
 * right-side text button, optionally followed by a 1px line and a 3dp gradient strip. Both
 * constructors fill a HotelTextViewModel, from XML attributes or given directly, and pass it to
 * applyModel. applyModel sets orientation and background, setupViews builds the row and dividers,
 * and then bindModel fills in the icon and texts, so the child views exist before binding. Clicks
 * on the icon, the title and the right button all route through onClick to a single
 * OnHotelTitleClickListener. Every method first asks ASMUtils for a handler under this class's key
 * and its own index; when one exists, the call is handed to it and the body is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelTitleView extends LinearLayout implements View.OnClickListener {

    /**
     * Settings holder read by applyModel. A backgroundColor of 0 means the default grey, a null
     * backIcon means the default back arrow, and a null or empty text leaves the title or button
     * unset.
     */
    public static class HotelTextViewModel {

        public String titleText;
        public int titleTextStyle;

        public String btnText;
        public int btnTextStyle;

        public Drawable backIcon;

        public boolean showInterval;

        /**
         * Default edge of the square back icon: 33dp converted to pixels for the current screen.
         */
        public int iconSize = DeviceUtil.getPixelFromDip(33.0F);

        public int backgroundColor;
    }
    
    ImageView logoView;
    RelativeLayout titleContainer;
    LinearLayout rightContainer;
    RelativeLayout container;
    /**
     * Kept so onClick can cast it to Activity and send the back key; with any other context,
     * onClick does nothing.
     */
    Context context;
    /**
     * When true, a logo click sends a back key press to the Activity before the listener is told.
     */
    Boolean finishOnLogoClick = true;

    OnHotelTitleClickListener clickListener;

    /**
     * Starts as an empty model; both constructors replace it through applyModel.
     */
    HotelTextViewModel model = new HotelTextViewModel();


    /**
     * XML constructor: the context is stored first because parseAttributes needs it to read styled
     * attributes.
     */
    public HotelTitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        HotelTextViewModel viewModel = parseAttributes(attrs);
        applyModel(viewModel);
    }

    public HotelTitleView(Context context, HotelTextViewModel model) {
        super(context);
        this.context = context;
        applyModel(model);
    }

    private void applyModel(HotelTextViewModel model) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 1) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 1).accessFunc(1, new Object[]{model}, this);
            return;
        }
        // The model must be stored before setupViews, because buildLayout sizes the icon from
        // model.iconSize and addDividers reads showInterval.
        this.model = model;
        this.setOrientation(LinearLayout.VERTICAL);
        // A colour of 0 is also the attribute default, so a transparent background can't be
        // requested; it falls back to the grey resource.
        this.setBackgroundColor(this.model.backgroundColor != 0 ? this.model.backgroundColor : getResources().getColor(R.color.hotel_color_F7F7F7));
        setupViews();
        bindModel();
    }

    /**
     * Reads attributes by index in the HotelTitleView styleable. With null attrs, the model keeps
     * its field defaults, so showInterval is false there even though the XML default is true.
     */
    private HotelTextViewModel parseAttributes(AttributeSet attrs) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 2) != null) {
            return (HotelTextViewModel) ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 2).accessFunc(2, new Object[]{attrs}, this);
        }
        HotelTextViewModel model = new HotelTextViewModel();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ctrip.android.hotel.R.styleable.HotelTitleView);
            model.titleText = ta.getString(0);
            // Missing style attributes fall back to the default title and button text appearances.
            model.titleTextStyle = ta.getResourceId(1, R.style.hotel_text_17_333333);

            model.btnText = ta.getString(2);
            model.btnTextStyle = ta.getResourceId(3, R.style.hotel_text_13_333333);

            model.backIcon = ta.getDrawable(4);
            model.showInterval = ta.getBoolean(5, true);

            model.iconSize = ta.getDimensionPixelSize(6, DeviceUtil.getPixelFromDip(33.0F));

            model.backgroundColor = ta.getColor(7, 0);
            // The TypedArray is recycled once all eight values are copied into the model.
            ta.recycle();
        }
        return model;
    }

    private void setupViews() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 3) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Dividers are added after the row, so in this vertical layout they sit below it.
        buildLayout();
        addDividers();
    }

    private void buildLayout() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 4) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The row is a RelativeLayout: icon at the left, right container at the right with a 10dp
        // end margin, and title container centred both ways.
        container = new RelativeLayout(context);

        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(model.iconSize,
                model.iconSize);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        logoParams.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.setMargins(0, 0, DeviceUtil.getPixelFromDip(10.0F), 0);

        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerParams.addRule(RelativeLayout.CENTER_VERTICAL);

        logoView = new ImageView(context);
        rightContainer = new LinearLayout(context);
        titleContainer = new RelativeLayout(context);
        logoView.setLayoutParams(logoParams);
        rightContainer.setLayoutParams(rightParams);
        titleContainer.setLayoutParams(centerParams);
        container.addView(logoView);
        container.addView(rightContainer);
        // The title container is added last, so RelativeLayout draws it above the icon and button
        // where they overlap.
        container.addView(titleContainer);


        // A weight of 1 gives the row any spare height in the vertical layout, which keeps the
        // dividers at the bottom.
        LinearLayout.LayoutParams titleContainerParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        titleContainerParams.weight = 1f;
        addView(container, titleContainerParams);

    }

    private void addDividers() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 5) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // With showInterval false, only the row is shown.
        if ( ! this.model.showInterval) {
            return;
        }
        View dashLine = new View(context);
        int dashColor = 0xE0E0E4;
        // Integer.toHexString(0xE0E0E4) gives "e0e0e4", so parseColor receives "#e0e0e4", a
        // six-digit opaque colour.
        dashLine.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(dashColor)));
        LinearLayout.LayoutParams dashLineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dashLine.setLayoutParams(dashLineParams);
        addView(dashLine);


        View gradient = new View(context);
        gradient.setBackgroundResource(R.drawable.hotel_title_gradient);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DeviceUtil.getPixelFromDip(3.0F));
        gradient.setLayoutParams(dividerParams);
        addView(gradient);
    }

    private void bindModel() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 6) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // With no icon in the model, the bundled back arrow is used as the icon's background.
        if (this.model.backIcon == null) {
            logoView.setBackgroundResource(R.drawable.hotel_btn_back_arrow);
        } else {
            logoView.setBackground(this.model.backIcon);
        }

        // The logo is always clickable, whichever icon is shown.
        logoView.setOnClickListener(this);

        // Title and button are created only for non-empty texts; otherwise their containers stay
        // empty until callers fill them.
        if (!StringUtil.emptyOrNull(model.titleText)) {
            useDefaulTitleText(model.titleText, model.titleTextStyle);
        }

        if (!StringUtil.emptyOrNull(model.btnText)) {
            useDefaulRightTitleText(model.btnText, model.btnTextStyle);
        }
    }

    /**
     * Exposes the right container for custom views; useDefaulRightTitleText clears whatever is in
     * it.
     */
    public LinearLayout getRightView() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 7) != null) {
            return (LinearLayout) ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 7).accessFunc(7, new Object[0], this);
        }
        return rightContainer;
    }

    public RelativeLayout getCenterView() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 8) != null) {
            return (RelativeLayout) ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 8).accessFunc(8, new Object[0], this);
        }
        return titleContainer;
    }

    /**
     * Uses the style stored in the model, which is the attribute or its default for XML-built
     * views.
     */
    public void useDefaulTitleText(String text) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 9) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 9).accessFunc(9, new Object[]{text}, this);
            return;
        }
        useDefaulTitleText(text, model.titleTextStyle);
    }

    /**
     * Returns the model's title, which the useDefaul methods don't change, so text set later is
     * not reflected here.
     */
    public String getTitleName() {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 10) != null) {
            return (String) ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 10).accessFunc(10, new Object[0], this);
        }
        if(model == null) {
            return "";
        }
        return model.titleText;
    }

    public void useDefaulTitleText(String text, int style) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 11) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 11).accessFunc(11, new Object[]{text, new Integer(style)}, this);
            return;
        }
        // Earlier content is removed, so repeated calls replace the title rather than stack it.
        titleContainer.removeAllViews();
        TextView textView = new TextView(context);
        textView.setText(text);

        textView.setTextAppearance(context, style);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The listener goes on the text view itself; onClick recognises it because its parent is
        // titleContainer.
        textView.setOnClickListener(this);
        titleContainer.addView(textView, centerParams);
        textView.setText(text);

    }

    public void useDefaulRightTitleText(String text, int btnStyle) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 12) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 12).accessFunc(12, new Object[]{text, new Integer(btnStyle)}, this);
            return;
        }
        // The container is cleared before the empty check, so null or empty text removes any
        // existing button.
        rightContainer.removeAllViews();
        if (StringUtil.emptyOrNull(text)) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        // Long labels are cut to one line with a trailing ellipsis.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextAppearance(context, btnStyle);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The listener goes on the container rather than the text, so onClick matches it with v ==
        // rightContainer.
        rightContainer.setOnClickListener(this);
        rightContainer.addView(textView, textParams);
        textView.setText(text);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the callbacks.
     */
    public void setHotelTitleClickListener(OnHotelTitleClickListener listener) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 13) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 13).accessFunc(13, new Object[]{listener}, this);
            return;
        }
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 14) != null) {
            ASMUtils.getInterface("bcb2d9e458452e3b14e5523e3ba62a7c", 14).accessFunc(14, new Object[]{v}, this);
            return;
        }
        // Outside an Activity context, every click is ignored, including the listener callbacks.
        if (!(context instanceof Activity)) {
            return;
        }
        if (v == logoView) {
            if (finishOnLogoClick) {
                // A back key press, ACTION_DOWN then ACTION_UP, is dispatched to the decor view.
                final KeyEvent backp = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_BACK);
                Activity activity = (Activity) context;
                // The back key is sent only when the window and its decor view both exist.
                if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                    activity.getWindow().getDecorView().dispatchKeyEvent(backp);
                    activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                            KeyEvent.KEYCODE_BACK));
                }
            }
            // The listener is told after the back key has been dispatched.
            if (clickListener != null) {
                clickListener.onLogoClick(v);
            }
        } else if (v == titleContainer || v.getParent() == titleContainer) {
            // the title text view inside the container receives the click
            if (clickListener != null) {
                clickListener.onTitleClick(v);
            }
        } else if (v == rightContainer) {
            if (clickListener != null) {
                clickListener.onButtonClick(v);
            }
        }
    }

    /**
     * Callbacks for the three clickable parts; onClick passes the clicked view to each one.
     */
    public interface OnHotelTitleClickListener {

        void onLogoClick(View v);

        void onTitleClick(View v);

        void onButtonClick(View v);
    }

}
