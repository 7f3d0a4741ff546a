/*
 * Subclasses PopupWindow only to keep an anchor view and two mutable Int references alongside it,
 * with no behavior added.
 */
package ctrip.android.hotel.view.UI.image.gallery.ViewHolder

import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

class FooterPopupWindow(
    private val view: View,
    private val firstIntRef: Ref.IntRef,
    private val secondIntRef: Ref.IntRef,
    contentView: View?,
    width: Int,
    height: Int,
    focusable: Boolean
) :
    PopupWindow(contentView, width, height, focusable) {
}
