/*
 * A contact phone row for orders, built from one inflated layout holding a tappable title, a
 * divider, a country-code label and a phone input. The inland flag decides the title text and
 * whether the divider and code label show; setIsInland stores the flag and redraws the row through
 * setVisibleOverseaLayout. Tapping the title or the code label opens the country selector through
 * the Bus. The chosen code comes back to showCountryCode, which sets the flag and the label and
 * then notifies the registered PhoneTitleOnSelectCallBack with the code and the current phone
 * text. Every method first asks ASMUtils for a handler under its own index, and when one exists
 * the call goes there and the body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.GetCountryCode;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.UBTLogUtil;

/**
 * 订单：联系人手机号带国家检索的infobar
 */
public class CtripContactPhoneInforBar extends LinearLayout implements View.OnClickListener {

    /**
     * Starts true and is written only by setIsInland; setVisibleOverseaLayout() reads it to choose
     * between the mainland title and the overseas title.
     */
    private boolean inland = true;
    private RelativeLayout rootLayout;
    private TextView titleText;
    private TextView countryCodeView;
    private View dividerLine;
    private CtripEditText phoneEditText;
    /**
     * Zero means no code has been chosen yet: openCountryCodeSelector turns 0 into 86 before
     * opening the selector, and setCountryCode(String) treats 0 as inland.
     */
    private int countryCode;
    /**
     * May be null; showCountryCode checks it before calling it.
     */
    private PhoneTitleOnSelectCallBack phoneTitleCallBack;

    public CtripContactPhoneInforBar(Context context) {
        super(context);
        initViews(context, null);
    }

    /**
     * Both constructors inflate the child views, and every other method here reads them.
     */
    public CtripContactPhoneInforBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Stores the flag and reapplies the title and visibility in the same call, so the flag and the
     * row never drift apart.
     */
    public void setIsInland(boolean inland) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 1) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 1).accessFunc(1,
                    new Object[]{new Byte(inland ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.inland = inland;
        setVisibleOverseaLayout();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 2) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 2).accessFunc(2, new Object[]{color},
                    this);
            return;
        }

        // Colors the inflated child rather than this wrapper, because the child is added with
        // MATCH_PARENT in both directions.
        rootLayout.setBackgroundColor(color);
    }

    private void initViews(final Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 3) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 3).accessFunc(3, new Object[]{context,
                    attrs}, this);
            return;
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // MATCH_PARENT params above apply when it is added.
        rootLayout = (RelativeLayout) LayoutInflater
                .from(context)
                .inflate(R.layout.hotel_order_contact_phonebar_layout,
                        null);

        titleText = (TextView) rootLayout.findViewById(R.id.phone_title);
        titleText.setOnClickListener(this);
        dividerLine = rootLayout.findViewById(R.id.divider_line);

        countryCodeView = (TextView) rootLayout.findViewById(R.id.oversea_precode);
        countryCodeView.setOnClickListener(this);

        phoneEditText = (CtripEditText) rootLayout.findViewById(R.id.oversea_phonecode);

        // Must come after every findViewById call, because setVisibleOverseaLayout touches the
        // title, divider, code label and phone field and would fail on any of them that is still
        // null.
        setIsInland(true);
        addView(rootLayout, layoutParams);
    }

    public void setVisibleOverseaLayout() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 4) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 4).accessFunc(4, new Object[]{},
                    this);
            return;
        }

        // Inland hides the divider and the code label, leaving only the title and the number
        // field; overseas shows all of them.
        if (inland) {
            titleText.setText("大陆手机");
            dividerLine.setVisibility(View.GONE);
            countryCodeView.setVisibility(View.GONE);
        } else {
            titleText.setText("境外手机");
            dividerLine.setVisibility(View.VISIBLE);
            countryCodeView.setVisibility(View.VISIBLE);
        }

        // The clear icon and the hint color are set again on every call, not only once at
        // inflation.
        phoneEditText.setCleanImg(R.drawable.hotel_common_btn_closeicon);
        phoneEditText.getmEditText().setHintTextColor(Color.parseColor("#b3bdd4"));
    }

    /**
     * Unlike setIsInland, this variant never writes the inland field, so isInland() keeps its old
     * value. It always shows the divider and the code label, and only the title text depends on
     * the argument.
     */
    public void setVisibleOverseaLayout(boolean isHidePhoneForReason) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 5) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 5).accessFunc(5,
                    new Object[]{new Byte(isHidePhoneForReason ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        titleText.setText(isHidePhoneForReason ? "大陆手机" : "境外手机");
        // Builds a down arrow tinted with the 0086f6 color resource and places it to the right of
        // the code label.
        if (getResources() != null && countryCodeView != null) {
            final Drawable drawable = getResources()
                    .getDrawable(R.drawable.hotel_arrow_down);
            HotelUtils.tintDrawable(drawable,
                    ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.hotel_color_0086f6)));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // 10 by 6 dp, with 6 dp between the label text and the arrow.
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(10.0F), DeviceInfoUtil.getPixelFromDip(6.0F));
            countryCodeView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(6.0F));
            countryCodeView.setCompoundDrawables(null, null, drawable, null);
        }

        dividerLine.setVisibility(View.VISIBLE);
        countryCodeView.setVisibility(View.VISIBLE);
        phoneEditText.setCleanImg(R.drawable.hotel_common_btn_closeicon);
        phoneEditText.getmEditText().setHintTextColor(Color.parseColor("#b3bdd4"));
    }

    public void hideArrow() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 6) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 6).accessFunc(6, new Object[]{}, this);
            return;
        }

        // Removes whatever compound drawables the title has; when the title is null this does
        // nothing.
        if (titleText == null) return;
        titleText.setCompoundDrawables(null, null, null, null);
    }

    public String getPhoneText() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 7) != null) {
            return (String) ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 7).accessFunc(7, new Object[]{}, this);
        }

        return phoneEditText.getEditorText();
    }

    public CtripEditText getPhoneTextView() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 8) != null) {
            return (CtripEditText) ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 8).accessFunc(8,
                    new Object[]{}, this);
        }

        return phoneEditText;
    }

    /**
     * 获取国家码
     */
    public int getCountryCode() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 9) != null) {
            return (Integer) ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 9).accessFunc(9,
                    new Object[]{}, this);
        }

        return countryCode;
    }

    /**
     * 设置国内手机号
     */
    public void setInlandPhone(String phone) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 10) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 10).accessFunc(10, new Object[]{phone},
                    this);
            return;
        }

        phoneEditText.setEditorText(phone);
    }

    /**
     * 设置国家码
     */
    public void setCountryCode(String country) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 11) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 11).accessFunc(11, new Object[]{country},
                    this);
            return;
        }

        // Parses the text to an int. A result of 0, or any exception, falls back to the inland
        // layout; any other value updates only the code and the label and leaves the inland flag
        // as it was. Example: "852" shows "+852" but does not switch the row to overseas.
        try {
            int countryCode = HotelUtils.string2Int(country);
            if (countryCode == 0) {
                setIsInland(true);
            } else {
                setCountryCode(countryCode);
            }
        } catch (Exception e) {
            setIsInland(true);
        }
    }

    /**
     * 设置国家码
     */
    public void setCountryCode(int countryCode) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 12) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 12).accessFunc(12, new Object[]{countryCode},
                    this);
            return;
        }

        this.countryCode = countryCode;
        // The label always gets a leading plus sign; for example, 86 becomes "+86".
        countryCodeView.setText("+" + this.countryCode);
    }

    /**
     * 设置手机号码
     */
    public void setOverseaPhoneCode(String phoneCode) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 13) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 13).accessFunc(13, new Object[]{phoneCode},
                    this);
            return;
        }

        phoneEditText.setEditorText(phoneCode);
    }

    public void setPhoneHint(String hintText) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 14) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 14).accessFunc(14, new Object[]{hintText},
                    this);
            return;
        }

        phoneEditText.setEditorHint(hintText);
    }

    public void hideInputMethod() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 15) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 15).accessFunc(15, new Object[]{}, this);
            return;
        }

        CtripInputMethodManager.hideSoftInput(phoneEditText.getmEditText());
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 16) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 16).accessFunc(16, new Object[]{v},
                    this);
            return;
        }
        // The title and the code label both register this listener, and v is not checked, so a tap
        // on either one opens the selector.
        openCountryCodeSelector();
    }

    /**
     * 打开国家选择界面
     */
    private void openCountryCodeSelector() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 17) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 17).accessFunc(17, new Object[]{}, this);
            return;
        }

        GetCountryCode.CountryCodeInfoModel model = new GetCountryCode.CountryCodeInfoModel();
        // The 0 is replaced by 86 and written back to the field, so getCountryCode returns 86 from
        // this point on, even if nothing is picked.
        if (countryCode == 0) {
            countryCode = 86;
        }
        model.code = countryCode;

        // ignore the result of the business module method
        Bus.callData(getContext(), "login/selectCountryCode", model, new CtripLoginManager.CountryCodeSelCallBack() {
            @Override
            public void onItemClick(GetCountryCode.CountryCodeInfoModel model) {

                if (ASMUtils.getInterface("18ad278e1ff3ba0754d459a814be574e", 1) != null) {
                    ASMUtils.getInterface("18ad278e1ff3ba0754d459a814be574e", 1).accessFunc(1,
                            new Object[]{model}, this);
                    return;
                }

                // The selection goes through showCountryCode, the same path outside callers use,
                // so the flag, the label and the callback all update together.
                CtripContactPhoneInforBar.this.showCountryCode(model.code);
            }
        });
        // Logged right after the selector call, whether or not a code is picked later.
        UBTLogUtil.logDevTrace("c_phone_select", null);
    }

    public void showCountryCode(int code) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 18) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 18).accessFunc(18, new Object[]{code},
                    this);
            return;
        }

        // 0 and 86 count as mainland. Example: 852 makes the row overseas with the label "+852"
        // and then calls the callback with 852 and the current number; 86 hides the label but
        // still stores 86.
        setIsInland(code == 0 || code == 86);
        setCountryCode(code);

        // Runs after the row is updated, so the callback sees the new state.
        if (phoneTitleCallBack != null)
            phoneTitleCallBack.onTitleSelect(code, getPhoneText());
    }

    /**
     * 注册内部EditView的监听事件
     */
    public void setEditorWatchListener(TextWatcher watcher, boolean isBusLogic) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 19) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 19).accessFunc(19, new Object[]{watcher,
                    new Byte(isBusLogic ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.phoneEditText.setEditorWatchListener(watcher);
    }

    public boolean isInland() {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 20) != null) {
            return (boolean) ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 20).accessFunc(20,
                    new Object[]{}, this);
        }

        return inland;
    }

    public void setPhoneTitleOnSelectCallBack(PhoneTitleOnSelectCallBack callBack) {
        if (ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 21) != null) {
            ASMUtils.getInterface("1e499b24d56b79e738cbe1551eac0b51", 21).accessFunc(21, new Object[]{callBack},
                    this);
            return;
        }

        this.phoneTitleCallBack = callBack;
    }

    /**
     * Receives the code chosen in the selector together with the number typed so far.
     */
    public interface PhoneTitleOnSelectCallBack {
        public void onTitleSelect(int code, String phone);
    }
}
