/*
 * Sets item offsets for a four-column grid. Each item gets a bottom gap of twelve times the
 * spacing and no top gap, and its left and right insets depend on its column.
 */
package ctrip.android.hotel.view.UI.video.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (ASMUtils.getInterface("c5a12ce2b168166712004699f41221a6", 1) != null) {
            ASMUtils.getInterface("c5a12ce2b168166712004699f41221a6", 1).accessFunc(1, new Object[]{outRect, view, parent, state}, this);
            return;
        }
      super.getItemOffsets(outRect, view, parent, state);
      outRect.bottom = spacing * 12;
      outRect.top = 0;
      int position = parent.getChildLayoutPosition(view);
      // Column is position mod 4, and left plus right is always 3 × spacing, so every cell loses
      // the same width. Adjacent columns always meet with a 4 × spacing gap, for example column
      // 0's right of 3s plus column 1's left of s, and the outer edges get none.
      int location = position % 4;
      if (location == 0) {
        outRect.left = 0;
        outRect.right = spacing * 3;
      } else if (location == 1) {
        outRect.left = spacing;
        outRect.right = spacing * 2;
      } else if (location == 2) {
        outRect.left = spacing * 2;
        outRect.right = spacing;
      } else if (location == 3) {
        outRect.left = spacing * 3;
        outRect.right = 0;
      }
    }
}
