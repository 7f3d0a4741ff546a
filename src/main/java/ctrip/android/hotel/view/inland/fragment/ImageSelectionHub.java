package ctrip.android.hotel.view.inland.fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The one place the comment page's image listeners are registered while the page is shown.
 */
class ImageSelectionHub {

    private static final ImageSelectionHub INSTANCE = new ImageSelectionHub();

    private final List<ImageRemoveListener> listeners = new ArrayList<>();

    static ImageSelectionHub getInstance() {
        return INSTANCE;
    }

    /**
     * A listener already registered is not added twice.
     */
    synchronized void addListener(ImageRemoveListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    synchronized void removeListener(ImageRemoveListener listener) {
        listeners.remove(listener);
    }

    /**
     * Drops every listener.
     */
    synchronized void clear() {
        listeners.clear();
    }
}
