/*
 * Touch listener that closes the room popup when the finger is released, by popping the owning
 * fragment's back stack and logging a close event. Any other touch action is consumed and does
 * nothing.
 */
package ctrip.android.hotel.view.inland.room;

import androidx.fragment.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class RoomDetailFragment$1 implements View.OnTouchListener {
    final /* synthetic */ RoomDetailFragment fragment;

    RoomDetailFragment$1(RoomDetailFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP: close the popup on release
        if(1 == event.getAction()) {
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            // Pops only when a manager exists and the activity is attached and not finishing, so a
            // release during teardown closes nothing.
            if(fragmentManager != null && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
                fragmentManager.popBackStack();
                CtripActionLogUtil.logCode("c_pricecompare_popviewclose");
            }

            // On release the listener returns false, so the view still gets its normal up
            // handling; other actions return true to claim the gesture.
            return false;
        } else {
            return true;
        }
    }
}
