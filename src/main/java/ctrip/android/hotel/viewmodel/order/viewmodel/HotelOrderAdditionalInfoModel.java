/*
 * Holds a title and content as CharSequence, which admits styled text as well as plain strings,
 * alongside a list of detail entries that can nest further entries.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订人、入住人信息的ViewModel
 */

public class HotelOrderAdditionalInfoModel extends ViewModel {
    /**
     * Both start empty, so they are null only if a setter is passed null.
     */
    private CharSequence mTitle = "";
    private CharSequence mContent = "";
    public List<HotelOrderAdditionalDetailInfoModel> detailInfoList = new ArrayList<>();

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setContent(CharSequence content) {
        this.mContent = content;
    }

}
