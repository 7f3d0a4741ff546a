/*
 * Text watcher whose three callbacks all do nothing, so attaching it to a field reacts to no edit
 * and never touches the fragment.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class EmptyTextWatcher implements TextWatcher {
    final HotelOrderResultFragment fragment;

    EmptyTextWatcher(HotelOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
