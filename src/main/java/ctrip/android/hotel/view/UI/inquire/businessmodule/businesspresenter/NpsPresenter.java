/*
 * Controls an NPS survey module that appears only when it has not been dismissed and the stored
 * NPS click time is more than one day old. A click on a view tagged with a String score marks that
 * view as selected and opens a questionnaire page with the score and an overseas flag. Each method
 * first routes through ASMUtils when that returns an object for its key and index.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class NpsPresenter extends BaseModule implements View.OnClickListener {

    /**
     * Passes null context and factory to BaseModule; onClick reads this.context, so a context must
     * be present before clicks arrive.
     */
    protected NpsPresenter() {
        super(null, null);
    }

    /**
     * False by default; while true, isShow returns false whatever the stored time.
     */
    private boolean dismissed;

    public void setDismissed(boolean dismissed) {
        if(ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 1) != null) {
            // The boolean is passed to accessFunc as a Byte of 1 or 0.
            ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 1).accessFunc(1, new Object[]{new Byte(dismissed ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.dismissed = dismissed;
    }

    @Override
    public boolean isShow() {
        if(ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 2) != null) {
            return (boolean) ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 2).accessFunc(2, new Object[0], this);
        }
        return !dismissed && isFlexAdapter();
    }

    /**
     * @return true if the stored NPS click time is more than one day ago
     */
    private boolean isFlexAdapter() {
        if(ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 3) != null) {
            return (boolean) ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 3).accessFunc(3, new Object[0], this);
        }
        boolean result = false;
        // A missing or empty value leaves result false, so the module stays hidden until a click
        // time has been saved.
        String balanceString = HotelSharedPreferenceUtils.getInstance().getStringValue("hotel_inquire_nps_click_time");
        if (!StringUtil.emptyOrNull(balanceString)) {
            long npsClickTime = StringUtil.toLong(balanceString);
            // For example, a time saved 90,000,000 ms ago gives a gap above 86,400,000, so the
            // result is true. A gap of exactly 86,400,000, or a negative gap from a future time,
            // gives false.
            long gap = Calendar.getInstance().getTimeInMillis() - npsClickTime;
            // one day in milliseconds
            if (gap > 86400000L) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if(ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 4) != null) {
            ASMUtils.getInterface("601bb86da07488c9b0b1fd4867c9ec8f", 4).accessFunc(4, new Object[]{v}, this);
            return;
        }
        // Rapid repeat clicks are dropped before any navigation.
        if (CheckDoubleClick.isFastDoubleClick()) return;

        Object tag = v.getTag();
        // The tag carries the chosen score; views with a null or non-String tag do nothing.
        if(tag != null && (tag instanceof String)){
            v.setSelected(true);
            String score = (String) tag;
            // The score goes into the query unchanged, and isOversea is 1 or 0 from the context
            // data.
            HotelUtils.goHotelH5Page(this.context.context, String.format("/rn_hotelResource/main.js?CRNModuleName=hotelResource&initialPage=PageListQuestionnaire&CRNType=1&isHideNavBar=YES&hideDefaultLoading=YES&sourceFrom=hotelInquire&selectedScore=%s&isOversea=%s",score,context.data.isOverseasHotel() ? "1" : "0"));
        }
    }
}
