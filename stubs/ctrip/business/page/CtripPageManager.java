// Stand-in for the app's ctrip.business.page.CtripPageManager (not available here): the app's list
// of open native pages by name, as its hybrid containers see them.
package ctrip.business.page;

import java.util.ArrayList;
import java.util.List;

public class CtripPageManager {
    private static final CtripPageManager instance = new CtripPageManager();
    private final List<String> nativePages = new ArrayList<>();

    public static CtripPageManager instance() {
        return instance;
    }

    /** notes a native page as open */
    public synchronized void addNativePage(String pageName) {
        nativePages.add(pageName);
    }

    /** forgets a page: its callbacks and its entry */
    public synchronized void removePageCallback(String pageName) {
        nativePages.remove(pageName);
    }
}
