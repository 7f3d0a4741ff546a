// Stand-in for the app's map module CMapMarker (not available here): a marker on a map. It keeps
// how it looks (its CtripMapMarkerModel), the caller's data, its bubble (a second marker shown
// with it), whether it stands on its map, whether its bubble shows, and its stacking. The engine
// markers (Baidu, Google) put it on their map view and hear taps on it.
package ctrip.android.map;

import android.os.Bundle;

public abstract class CMapMarker {
    private static int topZIndex;

    protected CtripMapMarkerModel paramsModel;
    protected Bundle extraInfo;
    protected CMapMarker bubble;
    protected boolean added;
    protected boolean bubbleShown;
    protected int zIndex;

    protected CMapMarker(CtripMapMarkerModel paramsModel, Bundle extraInfo) {
        this.paramsModel = paramsModel == null ? new CtripMapMarkerModel() : paramsModel;
        this.extraInfo = extraInfo;
    }

    public CtripMapMarkerModel getParamsModel() {
        return paramsModel;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** the marker shown with this one when its bubble shows */
    public void setBubble(CMapMarker bubble) {
        if (this.bubble != null && this.bubble != bubble && bubbleShown) {
            this.bubble.remove();
        }
        this.bubble = bubble;
        if (bubble != null && bubbleShown && added) {
            bubble.add();
        }
    }

    /** puts the marker on its map */
    public void add() {
        if (!added && attach()) {
            added = true;
        }
    }

    /** takes the marker, and its bubble, off its map */
    public void remove() {
        hideBubble();
        if (added) {
            detach();
            added = false;
        }
    }

    public void showBubble() {
        showBubble(true);
    }

    /** shows the bubble above the marker; animate only changes how it appears */
    public void showBubble(boolean animate) {
        bubbleShown = true;
        if (bubble != null && added) {
            bubble.setToTop();
            bubble.add();
        }
    }

    public void hideBubble() {
        bubbleShown = false;
        if (bubble != null) {
            bubble.remove();
        }
    }

    /** marks the marker selected or not: it is drawn from its model, which keeps the state */
    public void updateSelectedStatus(boolean selected) {
        paramsModel.isSelected = selected;
    }

    /** puts the marker above every other */
    public void setToTop() {
        synchronized (CMapMarker.class) {
            zIndex = ++topZIndex;
        }
    }

    /** puts the marker on its map view; false when it is bound to none */
    protected abstract boolean attach();

    /** takes the marker off its map view */
    protected abstract void detach();
}
