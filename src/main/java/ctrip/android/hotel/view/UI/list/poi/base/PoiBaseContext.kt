/*
 * Holds the state that POI sections and items share: an Android Context, the DelegateAdapter that
 * items add their adapters to, and the POI info record being shown. PoiItem.addToDelegate reads
 * adapter from here, so adapter must be set before any section is bound. Every getter and setter
 * checks for a patch under the same key, each with its own index, and uses the backing field only
 * when no patch is found.
 */
package ctrip.android.hotel.view.UI.list.poi.base

import android.content.Context

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.model.CityRaiderPoiInfo
import ctrip.base.ui.vlayout.DelegateAdapter

// Each accessor first hands over to a registered hotfix patch, if there is one.
class PoiBaseContext {
    var context: Context? = null
        get() {
            if (ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 1) != null) {
                return ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 1)
                    .accessFunc(1, arrayOf<Any?>(), this) as Context?
            }
            // With no patch, the getter returns the stored value, which stays null until the
            // setter runs.
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 2) != null) {
                ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 2).accessFunc(2, arrayOf<Any?>(value), this)
                // The early return means the backing field is written only on the unpatched path.
                return
            }
            field = value
        }

    /**
     * Parent adapter that PoiItem.addToDelegate appends to; while it is null, binding adds
     * nothing.
     */
    var adapter: DelegateAdapter? = null
        get() {
            if (ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 3) != null) {
                return ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 3)
                    .accessFunc(3, arrayOf<Any?>(), this) as DelegateAdapter?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 4) != null) {
                ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 4).accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    var poiInfo: CityRaiderPoiInfo? = null
        get() {
            if (ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 5) != null) {
                return ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 5)
                    .accessFunc(5, arrayOf<Any?>(), this) as CityRaiderPoiInfo?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 6) != null) {
                ASMUtils.getInterface("0d27f54a673546254fb7597192b1f906", 6).accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
}
