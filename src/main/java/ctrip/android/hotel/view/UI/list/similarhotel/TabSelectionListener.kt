/*
 * Receives TabLayout selection events. Each of the three callbacks looks up an ASMUtils interface
 * under one fixed key, with its own index: 1 for selected, 2 for unselected and 3 for reselected.
 * If an interface is found, the callback passes it the tab and this listener; otherwise the
 * callback does nothing.
 */
package ctrip.android.hotel.view.UI.list.similarhotel

import android.support.design.widget.TabLayout

import com.miderel.patchdispatcher.ASMUtils

class TabSelectionListener : TabLayout.OnTabSelectedListener{
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (ASMUtils.getInterface("da3b567722ea78314be102193d85a38f", 1) != null) {
            ASMUtils.getInterface("da3b567722ea78314be102193d85a38f", 1).accessFunc(1, arrayOf<Any>(tab), this)
            return
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (ASMUtils.getInterface("da3b567722ea78314be102193d85a38f", 2) != null) {
            ASMUtils.getInterface("da3b567722ea78314be102193d85a38f", 2).accessFunc(2, arrayOf<Any>(tab), this)
            return
        }

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        if (ASMUtils.getInterface("da3b567722ea78314be102193d85a38f", 3) != null) {
            ASMUtils.getInterface("da3b567722ea78314be102193d85a38f", 3).accessFunc(3, arrayOf<Any>(tab), this)
            return
        }

    }

}
