/*
 * View model for a group of special remarks: a title, a list of remark entries and a type marking
 * the group as Single or Multiple. The constructor fills these with Single, an empty string and an
 * empty list, so none of them is null after construction.
 */
package ctrip.android.hotel.viewmodel.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class SpecialRemarkViewModel extends ViewModel {
    public SpecialRemarkType specialRemarkType;
    public String categoryTitle;
    public ArrayList<HotelCustomeRemark> remarkList;

    public SpecialRemarkViewModel() {
        specialRemarkType = SpecialRemarkType.Single;
        categoryTitle = "";
        remarkList = new ArrayList<>();
    }

    /**
     * Either routes to the handler found by ASMUtils.getInterface or calls super.clean(). Its own
     * body resets none of the three fields declared here.
     */
    @Override
    public void clean() {
        if (ASMUtils.getInterface("87f7cd16b5aef7dc1deca025548c2b72", 1) != null) {
            ASMUtils.getInterface("87f7cd16b5aef7dc1deca025548c2b72", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.clean();
    }

    public enum SpecialRemarkType {
        Single,
        Multiple,
    }

}
