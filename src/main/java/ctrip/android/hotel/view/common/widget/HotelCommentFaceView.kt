/*
 * Image view that shows one of five score face drawables chosen from a comment mark. Both
 * constructors take attributes, which suits inflation from layout XML.
 */
package ctrip.android.hotel.view.common.widget

import ctrip.android.hotel.R
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class HotelCommentFaceView : ImageView {

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {}

    constructor(mContext: Context, attrs: AttributeSet, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {}

    /**
     * The bands are (0,2) for face 1, [2,3) for 2, [3,4) for 3, [4,4.5) for 4 and [4.5,5] for 5.
     * For example, 4.4 gives face 4 and 4.5 gives face 5. A mark of zero or less, above 5, or NaN
     * matches no band and leaves the current image unchanged.
     */
    fun setCommentPoint(mark: Float) {
        if (mark < 2 && mark > 0) {
            this.setImageResource(R.drawable.hotel_comment_score_1)
        } else if (mark < 3 && mark >= 2) {
            this.setImageResource(R.drawable.hotel_comment_score_2)
        } else if (mark < 4 && mark >= 3) {
            this.setImageResource(R.drawable.hotel_comment_score_3)
        } else if (mark < 4.5 && mark >= 4) {
            this.setImageResource(R.drawable.hotel_comment_score_4)
        } else if (mark <= 5 && mark >= 4.5) {
            this.setImageResource(R.drawable.hotel_comment_score_5)
        }
    }

}
