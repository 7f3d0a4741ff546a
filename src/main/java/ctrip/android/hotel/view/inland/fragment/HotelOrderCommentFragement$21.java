/*
 * Text watcher for the free-text comment field. After each edit it updates the character-count
 * label, copies the text into the submit cache bean and records whether any text is present.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class HotelOrderCommentFragement$21 implements TextWatcher {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$21(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        boolean z = true;
        // 0 is View.VISIBLE; the label is shown on every change, and when the text is empty it is
        // set to blank instead of showing a count.
        this.fragment.otherCountView.setVisibility(0);
        if (editable.length() > 0) {
            // The count is the string's length in Java chars, e.g. five typed letters give 5.
            this.fragment.otherCountView.setText(String.format("已输入 %d字", new Object[]{Integer.valueOf(editable.toString().length())}));
        } else {
            this.fragment.otherCountView.setText("");
        }
        // The copy is skipped while the bean is null; hasContent is still updated below.
        if (this.fragment.submitCacheBean != null) {
            this.fragment.submitCacheBean.content = editable.toString();
        }
        HotelOrderCommentFragement hotelOrderCommentFragement = this.fragment;
        if (editable.length() <= 0) {
            z = false;
        }
        hotelOrderCommentFragement.hasContent = z;
    }
}
