/*
 * Only afterTextChanged acts; the other two callbacks are empty. It copies the whole text into
 * option.customerRemark, then finds the option's category and uses its title to pick the log code
 * from remarkCodes.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Keeps an option's remark in step with its remark bar. Every change logs the category's remark
 * code, or "c_remark" for a title without one.
 */
class RemarkWatchListener implements TextWatcher {
    private final HotelOrderAttachServiceFragment fragment;
    private final HotelOptionInfViewModel option;

    RemarkWatchListener(HotelOrderAttachServiceFragment fragment, HotelOptionInfViewModel option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is copied on every change, so the remark always matches the bar, and an
        // empty bar gives an empty remark.
        option.customerRemark = s.toString();
        HotelOptionCatetoryViewModel category = HotelOrderAttachServiceFragment.findCategory(fragment, option);
        // An option with no category still keeps its remark but logs nothing.
        if (category != null) {
            String code = fragment.remarkCodes.get(category.title);
            if (!StringUtil.emptyOrNull(code))
                CtripActionLogUtil.logCode(code);
            else
                CtripActionLogUtil.logCode("c_remark");
        }
    }
}
