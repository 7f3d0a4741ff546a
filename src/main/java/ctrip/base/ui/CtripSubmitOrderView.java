/*
 * Bottom bar for submitting an order: a weighted text area on the left shows title, currency sign
 * and price in separate text appearances, and a submit button on the right forwards clicks to a
 * caller's listener. The two-argument constructor reads texts and style ids from XML attributes,
 * then builds both children with them. setPrice joins the stored title and currency with a price
 * into one spanned string; other setters either replace text at once or store values for the next
 * setPrice. Every method except the constructors and setCurrencySign first hands the call to a
 * registered replacement handler when one exists.
 */
package ctrip.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class CtripSubmitOrderView extends LinearLayout {

    protected CtripTextView mTextViewInfo;
    protected CtripTextView mTextViewSubmit;

    /**
     * These become whatever the attributes give, which is null when neither the XML nor the
     * default style supplies one; setPrice treats a null or empty currency as nothing to show.
     */
    protected String mCurrencyValue = "";
    protected String mTitleValue = "";
    protected String mTextSubmitValue;

    /**
     * Style and drawable resource ids from attributes, each with a fallback resource when unset.
     */
    protected int nTextSubmitStyle;
    protected int nTitleStyle;
    protected int nCurrencyStyle;
    protected int nPriceStyle;
    protected int nBarBg;

    protected View.OnClickListener mExternalClickListener;
    /**
     * Set on the submit view once in setupChildViews; it reads mExternalClickListener on each
     * click, so the caller's listener can be set at any time and a null one just drops the click.
     */
    protected View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("7cce0547af593f6f3cfbf566c9dfe3a5", 1) != null) {
                ASMUtils.getInterface("7cce0547af593f6f3cfbf566c9dfe3a5", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (mExternalClickListener != null) {
                mExternalClickListener.onClick(v);
            }
        }
    };

    /**
     * Only calls the base constructor: no attributes are read and no children are built, so both
     * child views stay null unless setupChildViews is called.
     */
    public CtripSubmitOrderView(Context context) {
        super(context, null);
    }

    public CtripSubmitOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read first, since setupChildViews uses the background, submit text
        // and styles they set.
        this.readStyleAttributes(context, attrs);
        this.setupChildViews(context);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 1) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }


        // Falls back to order_submit_button_style for any attribute the XML omits; with
        // defStyleAttr 0 no theme attribute is consulted.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CtripOrderSubmit, 0, R.style.order_submit_button_style);

        if (typedArray != null) {
            this.mCurrencyValue = typedArray.getString(R.styleable.CtripOrderSubmit_favorable_currency_text);
            this.mTitleValue = typedArray.getString(R.styleable.CtripOrderSubmit_favorable_title_text);
            this.mTextSubmitValue = typedArray.getString(R.styleable.CtripOrderSubmit_favorable_textSubmit_text);

            this.nTitleStyle = typedArray.getResourceId(R.styleable.CtripOrderSubmit_favorable_title_textStyle, R.style.CtripPriceText);
            this.nCurrencyStyle = typedArray.getResourceId(R.styleable.CtripOrderSubmit_favorable_currency_textStyle, R.style.light_blue_text_small);
            this.nPriceStyle = typedArray.getResourceId(R.styleable.CtripOrderSubmit_favorable_price_textStyle, R.style.CtripPriceText);

            this.nTextSubmitStyle = typedArray.getResourceId(R.styleable.CtripOrderSubmit_favorable_textSubmit_textStyle, R.style.CtripPriceText);
            this.nBarBg = typedArray.getResourceId(R.styleable.CtripOrderSubmit_favorable_bar_background, R.drawable.selector_draft_box_btn);

            // Recycling returns the array for reuse, so it must follow the last read.
            typedArray.recycle();
        }
    }

    public void setupChildViews(Context context) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 2) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 2).accessFunc(2, new Object[]{context}, this);
            return;
        }

        // In the layout editor the bar stays empty, with no layout settings and no children.
        if (this.isInEditMode()) return;

        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundResource(nBarBg);
        this.setPadding(DeviceInfoUtil.getPixelFromDip(this.getResources().getDisplayMetrics(), 21), 0, 0, 0);

        // Zero width with weights 3 and 1.5 splits the space two to one: of 300 pixels, the info
        // view gets 200 and the submit view 100.
        LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        infoLayoutParams.weight = 3.0f;

        mTextViewInfo = new CtripTextView(context);
        mTextViewInfo.setGravity(Gravity.CENTER_VERTICAL);
        mTextViewInfo.setPadding(10, 0, 0, 0);
        // Runs before the view is added, filling title and currency with an empty price; with no
        // currency set it returns and the view starts without text.
        this.setPrice("");
        addView(mTextViewInfo, infoLayoutParams);


        LinearLayout.LayoutParams textSubmitLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textSubmitLayoutParams.weight = 1.5f;

        mTextViewSubmit = new CtripTextView(context);
        mTextViewSubmit.setGravity(Gravity.CENTER);
        mTextViewSubmit.setText(mTextSubmitValue);
        mTextViewSubmit.setBackgroundResource(R.drawable.selector_button_bottom);
        mTextViewSubmit.setTextAppearance(getContext(), nTextSubmitStyle);
        mTextViewSubmit.setOnClickListener(mClickListener);
        addView(mTextViewSubmit, textSubmitLayoutParams);

    }

    public void setOnSubmitClickListener(View.OnClickListener mClickListener) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 3) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 3).accessFunc(3, new Object[]{mClickListener}, this);
            return;
        }

        // Only stored; mClickListener reads it at click time.
        this.mExternalClickListener = mClickListener;
    }

    /** the currency sign that setPrice puts before the price */
    public void setCurrencySign(String currencySign) {
        // No redraw here; the new sign appears on the next setPrice.
        this.mCurrencyValue = currencySign;
    }

    public void setPrice(String priceValue) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 4) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 4).accessFunc(4, new Object[]{priceValue}, this);
            return;
        }

        // With no currency nothing is rendered and the info view keeps its previous text.
        if (StringUtil.emptyOrNull(mCurrencyValue))
            return;

        String titleValue = this.mTitleValue == null ? "" : this.mTitleValue;
        StringBuilder strBuilder = new StringBuilder(titleValue + "\t" + mCurrencyValue);
        strBuilder.append(priceValue);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(strBuilder);

        if (!StringUtil.emptyOrNull(strBuilder.toString())) {
            // The search starts after the title and tab, so currency text inside the title is
            // not matched.
            int currencyStartIndex = strBuilder.indexOf(mCurrencyValue, titleValue.length() + 1);

            // Example: title "Total", currency "$", price "128" give "Total\t$128"; the search
            // from 6 finds 6, so the title style covers 0 to 6 including the tab, the currency
            // style 6 to 7 and the price style 7 to 10.
            if (currencyStartIndex != -1) {
                spannableBuilder.setSpan(new TextAppearanceSpan(getContext(), this.nTitleStyle), 0, currencyStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder.setSpan(new TextAppearanceSpan(getContext(), this.nCurrencyStyle), currencyStartIndex, currencyStartIndex + mCurrencyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder.setSpan(new TextAppearanceSpan(getContext(), this.nPriceStyle), currencyStartIndex + mCurrencyValue.length(), strBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Replaces the info text in full, so text set by setTitleText or setPriceForSpannable is
        // lost.
        mTextViewInfo.setText(spannableBuilder);
    }
    public void setPriceForSpannable(SpannableStringBuilder priceValue) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 5) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 5).accessFunc(5, new Object[]{priceValue}, this);
            return;
        }
        // Shows the caller's spans as given, bypassing the stored title, currency and styles.
        mTextViewInfo.setText(priceValue);
    }

    public void setTitleTextStyle(int textAppearanceRes) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 6) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 6).accessFunc(6, new Object[]{new Integer(textAppearanceRes)}, this);
            return;
        }
        // Sets the appearance for the whole info view; spans from setPrice still override it
        // within their ranges.
        mTextViewInfo.setTextAppearance(getContext(), textAppearanceRes);
    }

    public void setTitleText(String titleText) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 7) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 7).accessFunc(7, new Object[]{titleText}, this);
            return;
        }
        // Replaces the whole info text, price included, and leaves mTitleValue as it was, so the
        // next setPrice shows the stored title again.
        mTextViewInfo.setText(titleText);
    }

    public void setSubmitText(int textRes) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 8) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 8).accessFunc(8, new Object[]{new Integer(textRes)}, this);
            return;
        }
        // Resolves the string resource and passes it to the String overload, which runs its own
        // handler check.
        setSubmitText(this.getContext().getString(textRes));
    }

    public void setSubmitText(String textValue) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 9) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 9).accessFunc(9, new Object[]{textValue}, this);
            return;
        }
        mTextViewSubmit.setText(textValue);
    }

    public void setSubmitTitle(String titleText) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 10) != null) {
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 10).accessFunc(10, new Object[]{titleText}, this);
            return;
        }
        // Stored only; nothing is redrawn until setPrice runs again.
        this.mTitleValue = titleText;
    }
    public void setEnable(boolean enable) {
        if (ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 11) != null) {
            // The boolean reaches the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("bee26fdecd3405d624dd32d16b5d3126", 11).accessFunc(11, new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        mTextViewSubmit.setEnabled(enable);
        if (!enable){
            // Disabling greys the text with the _999999 color resource; enabling reapplies the
            // submit style to restore the color it sets.
            mTextViewSubmit.setTextColor(getResources().getColor(R.color._999999));
        }else {
            mTextViewSubmit.setTextAppearance(getContext(),nTextSubmitStyle);
        }
    }
}
