/*
 * Maps a scroll-state value onto two abstract callbacks, so subclasses implement only onDragging
 * and onIdle.
 */
package ctrip.android.hotel.view.UI.list.video.visibility;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 封装滚动状态分发，子类专注业务
 */

public abstract class AbstractVideoScrollHandler implements VideoScrollListener {

    @Override
    public void dispatchScrollEvent(ChildViewProvider provider, int dx, int dy, int newState) {
        if (ASMUtils.getInterface("5212e1837fee2810a12973f2d48d99f9", 1) != null) {
            ASMUtils.getInterface("5212e1837fee2810a12973f2d48d99f9", 1).accessFunc(1, new Object[]{provider, new Integer(dx), new Integer(dy), new Integer(newState)}, this);
            return;
        }
        // Only newState is read here: 1 calls onDragging, 2 calls onIdle, and any other value, 0
        // included, does nothing.
        switch (newState) {
            case 1:
                onDragging();
                break;
            case 2:
                onIdle();
                break;
        }
    }

    protected abstract void onIdle();

    protected abstract void onDragging();
}
