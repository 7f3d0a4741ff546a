/*
 * Compound input bar for a contact mobile number that switches between a single inland number
 * field and an oversea pair of country-code and number fields. initView inflates the layout, looks
 * up the child views and starts in inland mode. setPhoneArea flips the mode, and
 * setVisibleOverseaLayout shows one set of fields and relabels the type text. Tapping the type
 * text forwards to a title callback. showPhoneAreaCodeDialog opens a picker activity, and a chosen
 * index handed to the static setSelectPhone reaches a callback that the attach and detach hooks
 * keep tied to an attached bar.
 */
package ctrip.base.ui;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.R;
import ctrip.foundation.imm.CtripInputMethodManager;

import java.util.ArrayList;

public class CtripContactPhoneInforBar extends LinearLayout implements View.OnClickListener, CtripCustomerFragmentCallBack {
    /**
     * Request code passed to startActivityForResult for the area picker, so the result arrives
     * with this code at the activity's onActivityResult.
     */
    public static final int SELECT_PHONE = 1003;

    /**
     * Static slot shared by every bar and read by setSelectPhone; it holds the latest callback
     * given to setphoneAreaCodeSelectCallBack until the bar that owns it detaches.
     */
    public static PhoneAreaCodeSelectCallBack phoneAreaCodeSelectCallBack;
    private LinearLayout overseaLayout;
    private boolean inland;
    private TextView phoneTypeView;
    private CtripEditText inlandPhoneEditText;
    private CtripEditText countryCodeEditText;
    private CtripEditText overseaPhoneEditText;
    private PhoneTitleOnClickCallBack titleClickCallBack;
    private RelativeLayout rootLayout;
    private View customDialogView;
    /**
     * This bar's own copy of the callback, so onAttachedToWindow can refill the static slot and
     * onDetachedFromWindow clears it only while it still belongs to this bar.
     */
    private PhoneAreaCodeSelectCallBack registeredAreaCodeCallBack;

    /**
     * Ignores url and returns whatever setmCustomDialogView stored, which is null until that
     * setter is called.
     */
    @Override
    public View getCustomerView(String url) {
        return customDialogView;
    }

    public void setmCustomDialogView(View view) {
        this.customDialogView = view;
    }

    /**
     * Both constructors call initView, and the methods below that touch child views need it to
     * have run.
     */
    public CtripContactPhoneInforBar(Context context) {
        super(context);
        initView(context, null);
    }

    public CtripContactPhoneInforBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * true selects inland and false oversea; visibility and label are updated at once.
     */
    public void setPhoneArea(boolean is_Inland_area) {
        this.inland = is_Inland_area;
        setVisibleOverseaLayout();
    }

    @Override
    public void setBackgroundColor(int resourceId) {
        rootLayout.setBackgroundColor(resourceId);
    }

    private void initView(Context context, AttributeSet attrs) {
        // MATCH_PARENT in both directions. The inflate below passes no parent, so the root's own
        // XML layout params are not applied and these are used instead.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(906166273, null);

        phoneTypeView = (TextView) rootLayout.findViewById(R.id.orel_contant_phone_textView_type);
        phoneTypeView.setOnClickListener(this);

        inlandPhoneEditText = (CtripEditText) rootLayout.findViewById(R.id.orel_contant_phone_editText_inland);
        inlandPhoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        overseaLayout = (LinearLayout) rootLayout.findViewById(R.id.orel_contant_phone_layout_oversea);
        countryCodeEditText = (CtripEditText) rootLayout.findViewById(R.id.orel_contant_phone_editText_countryCode);
        overseaPhoneEditText = (CtripEditText) rootLayout.findViewById(R.id.orel_contant_phone_editText_oversea);

        // Must run after the lookups above, because setVisibleOverseaLayout touches phoneTypeView,
        // inlandPhoneEditText and overseaLayout; as a result every new bar starts in inland mode.
        setPhoneArea(true);
        addView(rootLayout, params);
    }

    /**
     * Exactly one group is visible at a time, and switching only changes visibility, so text typed
     * in the hidden fields is kept.
     */
    public void setVisibleOverseaLayout() {
        if (this.inland) {
            inlandPhoneEditText.setVisibility(VISIBLE);
            overseaLayout.setVisibility(GONE);
            phoneTypeView.setText("境内手机");
        } else {
            overseaLayout.setVisibility(VISIBLE);
            inlandPhoneEditText.setVisibility(GONE);
            phoneTypeView.setText("境外手机");
        }
    }

    public String getInlandPhone() {
        return inlandPhoneEditText.getEditorText();
    }

    public CtripEditText getInlandPhoneView() {
        return inlandPhoneEditText;
    }

    public CtripEditText getCountryCodeView() {
        return countryCodeEditText;
    }

    public CtripEditText getmOverseaPhoneView() {
        return this.overseaPhoneEditText;
    }

    public void setInlandPhone(String phoneStr) {
        inlandPhoneEditText.setEditorText(phoneStr);
    }

    public String getCountryCode() {
        return countryCodeEditText.getEditorText();
    }

    public void setCountryCode(String code) {
        countryCodeEditText.setEditorText(code);
    }

    public void setOverseaPhoneCode(String phoneStr) {
        overseaPhoneEditText.setEditorText(phoneStr);
    }

    public String getOverseaPhone() {
        return overseaPhoneEditText.getEditorText();
    }

    /**
     * Hides the soft keyboard for all three inner edit texts, whichever mode is showing.
     */
    public void hideInputMethod() {
        CtripInputMethodManager.hideSoftInput(inlandPhoneEditText.getmEditText());
        CtripInputMethodManager.hideSoftInput(countryCodeEditText.getmEditText());
        CtripInputMethodManager.hideSoftInput(overseaPhoneEditText.getmEditText());
    }

    @Override
    public void onClick(View view) {
        if (titleClickCallBack != null) {
            titleClickCallBack.onTitleClick();
        }
    }

    /**
     * false routes the watcher to the inland field and true to the oversea number field; the
     * country code field never gets one from here.
     */
    public void setEditorWatchListener(TextWatcher textWatcher, boolean isOversea) {
        if (!isOversea) {
            this.inlandPhoneEditText.setEditorWatchListener(textWatcher);
        } else {
            this.overseaPhoneEditText.setEditorWatchListener(textWatcher);
        }
    }

    public void setActionCode(String actionCode, boolean isOversea) {
        if (!isOversea) {
            this.inlandPhoneEditText.setmActionCode(actionCode);
        }
    }

    public boolean isInland() {
        return this.inland;
    }

    public interface PhoneAreaCodeSelectCallBack {
        void onSelectPhoneAreaCode(int index);
    }

    public interface PhoneTitleOnClickCallBack {
        void onTitleClick();
    }

    /**
     * Builds two picker rows, index 0 inland and index 1 oversea, and selectIndex marks the row
     * shown as current; the action is logged even when no picker opens.
     */
    public void showPhoneAreaCodeDialog(Fragment fragment, int selectIndex) {
        CtripActionLogUtil.logCode("c_phone_select");
        // Without an activity there is nothing to start the picker from, and launchPhoneAreaPicker
        // dereferences getActivity without its own check.
        if (fragment.getActivity() != null) {
            ArrayList<SpannableStringBuilder> pickerData = new ArrayList<>();
            SpannableStringBuilder inlandSp = new SpannableStringBuilder();
            inlandSp.append("境内手机").append("（不含港澳台）");
            TextAppearanceSpan selectedSpan = new TextAppearanceSpan(fragment.getActivity(), 2131428501);
            // The label and the bracketed suffix get separate styles: the label has length 4, so
            // the first span covers [0,4) and the second covers [4,11) over the 7-character
            // suffix.
            inlandSp.setSpan(selectedSpan, 0, "境内手机".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan descrSP = new TextAppearanceSpan(fragment.getActivity(), 2131428085);
            inlandSp.setSpan(descrSP, "境内手机".length(), inlandSp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder overseaSp = new SpannableStringBuilder();
            overseaSp.append("境外手机").append("（需国家区号）");
            // Same split as the inland row: the label and the 7-character suffix also give spans
            // [0,4) and [4,11).
            overseaSp.setSpan(new TextAppearanceSpan(fragment.getActivity(), 2131428501), 0, "境外手机".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            overseaSp.setSpan(new TextAppearanceSpan(fragment.getActivity(), 2131428085), "境外手机".length(), overseaSp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pickerData.add(inlandSp);
            pickerData.add(overseaSp);
            launchPhoneAreaPicker(fragment, pickerData, getResources().getString(2131231696), selectIndex, SELECT_PHONE);
        }
    }

    private void launchPhoneAreaPicker(Fragment fragment, ArrayList pickerData, String title, int selectIndex, int selectcode) {
        // An implicit PICK intent with a custom type; setPackage keeps resolution inside this app.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.putStringArrayListExtra("options", pickerData);
        intent.putExtra("current_index", selectIndex);
        intent.putExtra("title", title);
        // 17 is Gravity.CENTER, applied to both the title and the items.
        intent.putExtra("title_gravity", 17);
        intent.putExtra("pick_item_gravity", 17);
        intent.putExtra("pick_item_size", true);
        intent.setType("ctrip.android.data/option");
        intent.setPackage(fragment.getActivity().getPackageName());

        // Started from the activity rather than the fragment, so the result goes to the activity's
        // onActivityResult under selectcode.
        fragment.getActivity().startActivityForResult(intent, selectcode);
    }

    /**
     * Static entry point for delivering the chosen row index; it does nothing when no callback is
     * registered or the registering bar has since detached.
     */
    public static void setSelectPhone(int index) {
        if (phoneAreaCodeSelectCallBack != null) {
            phoneAreaCodeSelectCallBack.onSelectPhoneAreaCode(index);
        }
    }

    /**
     * Writing the static slot replaces any callback another bar registered earlier.
     */
    public void setphoneAreaCodeSelectCallBack(PhoneAreaCodeSelectCallBack callBack) {
        registeredAreaCodeCallBack = callBack;
        phoneAreaCodeSelectCallBack = callBack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refills only an empty slot, so a callback set by another bar in the meantime is not
        // overwritten.
        if (registeredAreaCodeCallBack != null && phoneAreaCodeSelectCallBack == null) {
            phoneAreaCodeSelectCallBack = registeredAreaCodeCallBack;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears only this bar's own callback, leaving any other bar's registration in place.
        if (phoneAreaCodeSelectCallBack == registeredAreaCodeCallBack) {
            phoneAreaCodeSelectCallBack = null;
        }
    }

    public void setmPhoneTitleOnClickCallBack(PhoneTitleOnClickCallBack callBack) {
        titleClickCallBack = callBack;
    }
}
