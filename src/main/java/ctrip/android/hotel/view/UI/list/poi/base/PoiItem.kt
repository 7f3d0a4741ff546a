/*
 * Wraps one child adapter for a POI section: setAdapter stores it, and addToDelegate appends it to
 * the DelegateAdapter held by the shared PoiBaseContext, so setAdapter has to come first.
 * Subclasses are built with the shared context, which getContext exposes.
 */
package ctrip.android.hotel.view.UI.list.poi.base

import com.miderel.patchdispatcher.ASMUtils

import ctrip.base.ui.vlayout.DelegateAdapter

// Each method first hands over to a registered hotfix patch, if there is one.
open class PoiItem(private val context: PoiBaseContext?) {
    private var adapter: DelegateAdapter.Adapter<*>? = null

    fun getContext(): PoiBaseContext? {
        if (ASMUtils.getInterface("387dcf1f3a77a2f131ca822ea4a16c41", 5) != null) {
            return ASMUtils.getInterface("387dcf1f3a77a2f131ca822ea4a16c41", 5)
                .accessFunc(5, arrayOf<Any?>(), this) as PoiBaseContext?
        }
        return context
    }

    fun setAdapter(adapter: DelegateAdapter.Adapter<*>?) {
        if (ASMUtils.getInterface("387dcf1f3a77a2f131ca822ea4a16c41", 2) != null) {
            ASMUtils.getInterface("387dcf1f3a77a2f131ca822ea4a16c41", 2).accessFunc(2, arrayOf<Any?>(adapter), this)
            return
        }
        this.adapter = adapter
    }

    fun addToDelegate() {
        if (ASMUtils.getInterface("387dcf1f3a77a2f131ca822ea4a16c41", 3) != null) {
            ASMUtils.getInterface("387dcf1f3a77a2f131ca822ea4a16c41", 3).accessFunc(3, arrayOf<Any?>(), this)
            return
        }
        // The ?. chain skips the call when the context or its adapter is null, so nothing is
        // added.
        context?.adapter?.addAdapter(adapter)
    }
}
