// Stand-in for the app's ctrip.base.ui.vlayout.layout.LinearLayoutHelper (not available here): lays
// out a sub adapter's items one under another, each a full-width row.
package ctrip.base.ui.vlayout.layout;

import ctrip.base.ui.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
