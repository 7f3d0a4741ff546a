/*
 * Adapts a ListView to ChildViewProvider by forwarding to its attached child views, so indices
 * count laid-out rows rather than adapter positions.
 */
package ctrip.android.hotel.view.UI.list.video.visibility;

import android.view.View;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 适配 ListView
 */

public class ListViewChildProvider implements ChildViewProvider {

    private final ListView listView;

    public ListViewChildProvider(ListView list) { this.listView = list;
    }

    @Override
    public View getChildAt(int index) {
        if (ASMUtils.getInterface("b1d00ccf0ff0056394188181a1554cf8", 1) != null) {
            return (View) ASMUtils.getInterface("b1d00ccf0ff0056394188181a1554cf8", 1).accessFunc(1, new Object[]{new Integer(index)}, this);
        }
        // ListView.getChildAt returns null for an index outside the attached children, and the
        // manager's loops skip nulls.
        return listView.getChildAt(index);
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("b1d00ccf0ff0056394188181a1554cf8", 3) != null) {
            return (Integer) ASMUtils.getInterface("b1d00ccf0ff0056394188181a1554cf8", 3).accessFunc(3, new Object[0], this);
        }
        // getChildCount counts only rows currently laid out, so scans touch on-screen items only.
        return listView.getChildCount();
    }
}
