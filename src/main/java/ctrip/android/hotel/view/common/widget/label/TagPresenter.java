/*
 * Turns a list of tag models into label drawables and hands them to a HotelLabelView. setView must
 * come before setData, because setData uses the stored view both to build each drawable and to
 * receive the result.
 */
package ctrip.android.hotel.view.common.widget.label;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.HotelTagViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Package:ctrip.android.hotel.view.common.widget.label
 * <p>
 * FileName: TagPresenter
 *
 */
public class TagPresenter
{
    public HotelLabelView mLabelView;

    public void setView(HotelLabelView labelView)
    {
        if (ASMUtils.getInterface("2d43bfd91dd1f8e5f39a755dc8a23859", 1) != null) {
            ASMUtils.getInterface("2d43bfd91dd1f8e5f39a755dc8a23859", 1).accessFunc(1, new Object[]{labelView}, this);
            return;
        }
        this.mLabelView = labelView;
    }

    public void setData(List<HotelTagViewModel> list) {
        if (ASMUtils.getInterface("2d43bfd91dd1f8e5f39a755dc8a23859", 2) != null) {
            ASMUtils.getInterface("2d43bfd91dd1f8e5f39a755dc8a23859", 2).accessFunc(2, new Object[]{list}, this);
            return;
        }
        // Drawables keep the order of the input list; an empty list still reaches
        // refreshLeftLabelDrawables as an empty list.
        List<HotelLabelBaseDrawable> labelList = new ArrayList<>();

        for (HotelTagViewModel tag : list) {
            labelList.add(HotelSaleTagHolder.createLabelDrawable(mLabelView,tag));

        }

        mLabelView.refreshLeftLabelDrawables(labelList);
    }
}
