/*
 * Callback for a click on a view, along with the data item bound to it.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import android.view.View;

public interface ItemClickListener {
    void onItemClickCallBack(View view, Object data);
}
