/*
 * Turns a list of ExtraItemInfoModel into the shared static mTitlelist. Each call replaces the
 * list's whole contents for every reader, and the correction entry is always appended last.
 */
package ctrip.android.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.ExtraItemInfoModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtraItemInfoModelViewModel extends ViewModel {

    /**
     * mItemType is copied from the model without checks, so it may hold values other than these
     * four.
     */
    public static final int ITEMTYPE_SUGGEST = 1;
    public static final int ITEMTYPE_RED = 2;
    public static final int ITEMTYPE_CORRECTION = 3;
    public static final int ITEMTYPE_SENDEMIAL = 4;

    public String mTitle;
    public String mUrl;
    public int mItemType;
    /**
     * Static and shared by all callers, and refilled from scratch by each setUpViewModel call.
     */
    public static List<ExtraItemInfoModelViewModel> mTitlelist = new ArrayList<>();

    public static void setUpViewModel(ArrayList<ExtraItemInfoModel> list) {
        if (ASMUtils.getInterface("f53eb2d93e2d74ec597dc3bdff083c7a", 1) != null) {
            ASMUtils.getInterface("f53eb2d93e2d74ec597dc3bdff083c7a", 1).accessFunc(1, new Object[]{list}, null);
            return;
        }
        // Example: three models, one of them with an empty title, give two copied entries plus the
        // correction entry. A null or empty list gives only the correction entry.
        mTitlelist.clear();
        if (list != null && list.size() > 0) {
            for (ExtraItemInfoModel model : list) {
                if (model != null && !StringUtil.emptyOrNull(model.title)) {
                    ExtraItemInfoModelViewModel viewmodel = new ExtraItemInfoModelViewModel();
                    viewmodel.mTitle = model.title;
                    // Only the title is checked, so mUrl may be null or empty. The appended
                    // correction entry has no URL at all.
                    viewmodel.mUrl = model.entryUrl;
                    viewmodel.mItemType = model.itemType;
                    mTitlelist.add(viewmodel);
                }
            }
        }
        //始终追加酒店信息纠错条目
        ExtraItemInfoModelViewModel viewmodel = new ExtraItemInfoModelViewModel();
        // This item is always last, so the list is never empty.
        viewmodel.mItemType = ITEMTYPE_CORRECTION;
        viewmodel.mTitle = "酒店信息纠错";
        mTitlelist.add(viewmodel);
    }
}
