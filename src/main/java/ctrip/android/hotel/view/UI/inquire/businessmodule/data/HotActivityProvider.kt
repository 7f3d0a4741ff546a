/*
 * Reads and updates the hot-activity list and its selected position, both stored on a
 * ModuleContext's data model. Every method tolerates a null context or data. The index getter and
 * setter both clamp against the list size returned by getHotActivityList at the moment of the
 * call.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.data

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.model.BountyShareInfo
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext

class HotActivityProvider {
    /**
     * Returns the model's own list when present, so changes callers make to it reach the model.
     * Otherwise it returns a fresh empty list that nothing keeps.
     */
    fun getHotActivityList(context: ModuleContext?): List<BountyShareInfo> {
        if (ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 1) != null) {
            return ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 1).accessFunc(1, arrayOf(context), this) as List<BountyShareInfo>;
        }
        val hotActivityList = context?.data?.hotActivityList
        return if (hotActivityList != null) {
            hotActivityList
        } else {
            ArrayList()
        }
    }

    fun clearHotActivityList(context: ModuleContext?) {
        if (ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 2) != null) {
            ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 2).accessFunc(2, arrayOf(context), this);
            return
        }
        context?.data?.hotActivityList?.clear()
    }

    fun getSelectedIndex(context: ModuleContext?): Int {
        if (ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 3) != null) {
            return ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 3).accessFunc(3, arrayOf(context), this) as Int;
        }
        val model = context?.data
        return if (model == null) {
            0
        } else {
            // Clamps only from above: a stored index of 5 with 3 activities gives 2, an empty list
            // gives -1, and a negative stored index is returned as is. Null data gives 0 without
            // clamping.
            Math.min(model.hotActivitySelectIndex, getHotActivityList(context).size - 1)
        }
    }

    fun setSelectedIndex(context: ModuleContext?, selectedIndex: Int) {
        if (ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 4) != null) {
            ASMUtils.getInterface("78bfd129853d5c075ae24a7b1cc2c889", 4).accessFunc(4, arrayOf(context, selectedIndex), this);
            return
        }
        // Applies the same clamp as the getter, but on write: setting 4 with 2 activities stores
        // 1, and setting any index with an empty list stores -1.
        val size = getHotActivityList(context).size
        val model = context?.data
        if (model != null) {
            model.hotActivitySelectIndex = Math.min(selectedIndex, size - 1)
        }
    }

}
