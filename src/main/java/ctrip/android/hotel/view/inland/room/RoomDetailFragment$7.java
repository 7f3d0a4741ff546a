/*
 * Links the room photo carousel to its page indicator. It forwards each scroll position so the
 * highlighted dot follows the shown image.
 */
package ctrip.android.hotel.view.inland.room;

import ctrip.base.logical.component.widget.CtripImageScrollViewForHotel;
import ctrip.base.logical.component.widget.CtripPageIndicator;

class RoomDetailFragment$7 implements CtripImageScrollViewForHotel.ImageScrollListener {
    final /* synthetic */ RoomDetailFragment fragment;
    final /* synthetic */ CtripPageIndicator pageIndicator;

    RoomDetailFragment$7(RoomDetailFragment fragment, CtripPageIndicator pageIndicator) {
        this.fragment = fragment;
        this.pageIndicator = pageIndicator;
    }

    /**
     * The position is passed on unchanged, so the carousel and the indicator must count pages from
     * the same base.
     */
    public void onImageScrolled(int position) {
        this.pageIndicator.setCurrentPage(position);
    }
}
