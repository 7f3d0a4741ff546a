/*
 * Text watcher that marks the fragment as touched by the user. Any completed edit to the watched
 * field sets the fragment's userClicked flag.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class HotelDelayOrderFragment$1 implements TextWatcher
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$1(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void afterTextChanged(final Editable Editable) {
        this.fragment.userClicked = true;
    }
    
    /**
     * Nothing happens before or during an edit. Only afterTextChanged records the change, once per
     * edit.
     */
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
