/*
 * Action listener that opens the fragment's person editor each time its view fires an action.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.OnActionListener;

class PersonEditorActionListener implements OnActionListener {

    final HotelOrderFragmentV2 fragment;

    PersonEditorActionListener(HotelOrderFragmentV2 orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void onAction() {
        fragment.openPersonEditor();
    }

}
