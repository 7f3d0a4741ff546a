package ctrip.android.hotel.view.common.widget.recyclable.pagerecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the adapter position of the child that covers the middle of a RecyclerView.
 */
public class ViewUtils {

    /**
     * The position of the child that spans the horizontal middle of the list, or
     * RecyclerView.NO_POSITION when no child does.
     */
    public static int getCenterXChildPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (isChildInCenterX(recyclerView, child)) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The position of the child that spans the vertical middle of the list, or
     * RecyclerView.NO_POSITION when no child does.
     */
    public static int getCenterYChildPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (isChildInCenterY(recyclerView, child)) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private static boolean isChildInCenterX(RecyclerView recyclerView, View view) {
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        recyclerView.getLocationOnScreen(listLocation);
        view.getLocationOnScreen(childLocation);
        int middleX = listLocation[0] + recyclerView.getWidth() / 2;
        return childLocation[0] <= middleX && childLocation[0] + view.getWidth() >= middleX;
    }

    private static boolean isChildInCenterY(RecyclerView recyclerView, View view) {
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        recyclerView.getLocationOnScreen(listLocation);
        view.getLocationOnScreen(childLocation);
        int middleY = listLocation[1] + recyclerView.getHeight() / 2;
        return childLocation[1] <= middleY && childLocation[1] + view.getHeight() >= middleY;
    }
}
