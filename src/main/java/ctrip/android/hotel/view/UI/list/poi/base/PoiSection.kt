/*
 * Owns one PoiItem for a slot in the POI list; subclasses choose the item in init through setItem,
 * and bindItem later passes control to that item's addToDelegate.
 */
package ctrip.android.hotel.view.UI.list.poi.base

import com.miderel.patchdispatcher.ASMUtils

// Each method first hands over to a registered hotfix patch, if there is one.
open class PoiSection(private val context: PoiBaseContext?) {
    private var item: PoiItem? = null

    fun setItem(item: PoiItem?) {
        if (ASMUtils.getInterface("4ec12b93d051bd079442e73ae2737734", 2) != null) {
            ASMUtils.getInterface("4ec12b93d051bd079442e73ae2737734", 2).accessFunc(2, arrayOf<Any?>(item), this)
            return
        }
        this.item = item
    }

    fun bindItem() {
        if (ASMUtils.getInterface("4ec12b93d051bd079442e73ae2737734", 4) != null) {
            ASMUtils.getInterface("4ec12b93d051bd079442e73ae2737734", 4).accessFunc(4, arrayOf<Any?>(), this)
            return
        }
        // If setItem was never called, or was given null, binding does nothing and raises no
        // error.
        item?.addToDelegate()
    }

}
