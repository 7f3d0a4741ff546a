/*
 * Wraps a HotelTabGroupPresenter and offers reset, tab-listener and tab-state calls that forward
 * to it. Each call first asks ASMUtils for an interface under one fixed key and its own index, 1
 * to 3; if one is returned, that interface receives the arguments and this module, and the
 * presenter is not touched. When no interface is found and presenter is null, each call does
 * nothing.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.modules

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.inquire.HotelTabGroupButton
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.HotelTabGroupPresenter

class TabGroupModule(context: ModuleContext) : InquireBaseModule(context) {
    init {
        presenter = HotelTabGroupPresenter(context, this)
    }

    /**
     * Index 1 sends an empty argument array; otherwise reset reaches the presenter only when it is
     * non-null.
     */
    override fun resetPresenter() {
        //todo  判断什么时候会进入
        // hotfix patch takes over the call when present
        if (ASMUtils.getInterface("b638ac5ebcd41e02fe12bf57121a4e9f", 1) != null) {
            ASMUtils.getInterface("b638ac5ebcd41e02fe12bf57121a4e9f", 1).accessFunc(1, arrayOf<Any?>(), this)
        } else {
            presenter?.reset()
        }


    }


    /**
     * Index 2 passes the listener, possibly null, as the single argument.
     */
    fun setOnTabItemSelectedListener(listener: HotelTabGroupButton.OnTabItemSelectedListener?) {
        if (ASMUtils.getInterface("b638ac5ebcd41e02fe12bf57121a4e9f", 2) != null) {
            ASMUtils.getInterface("b638ac5ebcd41e02fe12bf57121a4e9f", 2).accessFunc(2, arrayOf<Any?>(listener), this)
        } else {
            // The cast is unchecked, so presenter must remain a HotelTabGroupPresenter or
            // this throws ClassCastException.
            presenter ?: return
            (presenter as HotelTabGroupPresenter).setTabSelectedListener(listener)
        }

    }



    fun setTabState(index: Int, checked: Boolean, animate: Boolean) {
        if (ASMUtils.getInterface("b638ac5ebcd41e02fe12bf57121a4e9f", 3) != null) {
            // Booleans are sent as bytes, so checked=true with animate=false becomes the arguments
            // (index, 1, 0).
            ASMUtils.getInterface("b638ac5ebcd41e02fe12bf57121a4e9f", 3).accessFunc(3, arrayOf<Any?>(index, (if (checked) 1 else 0).toByte(), (if (animate) 1 else 0).toByte()), this)
        } else {
            presenter ?: return
            (presenter as HotelTabGroupPresenter).setDefaultSelection(index, checked, animate)
        }
    }

}
