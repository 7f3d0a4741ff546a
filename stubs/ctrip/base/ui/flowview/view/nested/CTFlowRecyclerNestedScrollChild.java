// Stand-in for the app's ctrip.base.ui.flowview.view.nested.CTFlowRecyclerNestedScrollChild (not
// available here): a list nested in an outer list that scrolls on its own; it tells whether it is
// scrolled to its top.
package ctrip.base.ui.flowview.view.nested;

public interface CTFlowRecyclerNestedScrollChild {
    boolean isOnTop();
}
