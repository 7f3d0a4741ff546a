/*
 * Provides an overridable base for notices that adapter items changed, were inserted, were removed
 * or were moved. Each method first asks getInterface for a handler, keyed by a fixed string plus
 * the method's own index from 1 to 6. If a handler is returned, the method passes its arguments
 * and this to accessFunc and returns. Otherwise most default bodies do nothing; the payload
 * variant is the exception.
 */
package ctrip.android.hotel.view.common.widget.carousel

import com.miderel.patchdispatcher.ASMUtils

abstract class AdapterDataObserver {
    open fun onChanged() {
        if (ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",1)!=null) {
            ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",1).accessFunc(1, arrayOf(), this);
            return
        }

    }
    open fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        if (ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",2)!=null) {
            ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",2).accessFunc(2, arrayOf(positionStart,itemCount), this);
            return
        }

    }

    open fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        if (ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",3)!=null) {
            ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",3).accessFunc(3, arrayOf(positionStart,itemCount,payload), this);
            return
        }

        // With no handler, the payload is dropped and the call goes to the two-argument overload,
        // so subclasses that override only that overload still see payload changes.
        onItemRangeChanged(positionStart,itemCount)
    }

    open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",4)!=null) {
            ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",4).accessFunc(4, arrayOf(positionStart,itemCount), this);
            return
        }

    }


    open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",5)!=null) {
            ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",5).accessFunc(5, arrayOf(positionStart,itemCount), this);
            return
        }

    }

    open fun onItemRangeMoved(fromPosition:Int, toPosition:Int, itemCount:Int){
        if (ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",6)!=null) {
            ASMUtils.getInterface("58f3d2495bb3e38accc272fa000d3460",6).accessFunc(6, arrayOf(fromPosition,toPosition,itemCount), this);
            return
        }

    }
}
