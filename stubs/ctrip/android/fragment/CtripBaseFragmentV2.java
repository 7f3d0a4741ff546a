// Stand-in for the app's ctrip.android.fragment.CtripBaseFragmentV2 (not available here): the base
// of the app's older fragments, on the app's fragment base.
package ctrip.android.fragment;

import ctrip.base.component.CtripBaseFragment;

public class CtripBaseFragmentV2 extends CtripBaseFragment {
}
