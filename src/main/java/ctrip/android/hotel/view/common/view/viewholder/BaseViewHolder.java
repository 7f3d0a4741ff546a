package ctrip.android.hotel.view.common.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * Holds one view and the child views its subclass looks up. init, then build: build makes the
 * view through createView, tags the view with this holder and lets bindView find the children.
 * ViewCacheManagerBaseClass pools holders by class and reuses those whose view is detached.
 */
public abstract class BaseViewHolder {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    public View mContentView;
    private onViewDetachListener viewDetachListener;

    public void init(Context context, LayoutInflater layoutInflater) {
        mContext = context;
        mLayoutInflater = layoutInflater;
    }

    public void build() {
        mContentView = createView();
        if (mContentView != null) {
            mContentView.setTag(this);
            bindView(mContentView);
        }
    }

    protected abstract View createView();

    protected abstract void bindView(View view);

    /**
     * The listener hears onDetach when this holder is recycled.
     */
    public void setViewDetachListener(onViewDetachListener listener) {
        viewDetachListener = listener;
    }

    /**
     * Called when the holder is handed back to the pool: the detach listener hears it once and is
     * then dropped.
     */
    public void onRecycle() {
        if (viewDetachListener != null) {
            viewDetachListener.onDetach(this);
            viewDetachListener = null;
        }
    }

    /**
     * Puts this holder into the pool list of its class.
     */
    public void recycleView(List<BaseViewHolder> viewHolderList) {
        if (viewHolderList != null && !viewHolderList.contains(this)) {
            viewHolderList.add(this);
        }
    }

    /**
     * A holder can be reused when it has a view that no parent holds.
     */
    public boolean isUsable() {
        return mContentView != null && mContentView.getParent() == null;
    }

    public interface onViewDetachListener {
        void onDetach(BaseViewHolder holder);
    }
}
