/*
 * Supplies the fixed three-item list of inquire tab titles, unless an ASMUtils dispatcher returns
 * its own list instead.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.data;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.List;

public class TabNameProvider {

    /**
     * Returns the tab titles: domestic, overseas and homestay.
     */
    public List<String> getTabNames() {
        // The dispatcher's result is cast unchecked to List<String>.
        if (ASMUtils.getInterface("67853e6165a4d877e4c69cab306f738e", 1) != null) {
            return (List<String>) ASMUtils.getInterface("67853e6165a4d877e4c69cab306f738e", 1).accessFunc(1, new Object[0], this);
        }
        // A new ArrayList is built on each call, so a caller can change the result without
        // affecting later calls.
        List<String> listTabName = new ArrayList<>();
        listTabName.add("\u56fd\u5185");
        listTabName.add("\u6d77\u5916");
        listTabName.add("\u6c11\u5bbf");
        return listTabName;
    }

}
