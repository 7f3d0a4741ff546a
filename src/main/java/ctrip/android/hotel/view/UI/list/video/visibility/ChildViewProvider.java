/*
 * Gives the visibility code indexed access to list child views and their count.
 */
package ctrip.android.hotel.view.UI.list.video.visibility;

import android.view.View;

/**
 * 抽象 获取子 View
 */

public interface ChildViewProvider {

    View getChildAt(int index);

    int getItemCount();
}
