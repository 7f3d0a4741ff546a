// Stand-in for the app's ctrip.base.ui.vlayout.layout.SingleLayoutHelper (not available here): lays
// out a sub adapter's item as one full-width row.
package ctrip.base.ui.vlayout.layout;

import ctrip.base.ui.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
}
