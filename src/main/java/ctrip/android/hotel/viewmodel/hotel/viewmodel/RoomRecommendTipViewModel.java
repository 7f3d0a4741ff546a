/*
 * Recommendation tip for a room, wrapping its basic content with a fold state taken from the four
 * constants below.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class RoomRecommendTipViewModel extends ViewModel {
    public RoomBasicViewModel contentModel = new RoomBasicViewModel();
    /**
     * Starts at 0, which is the same value as sFoldStatusUnchecked.
     */
    public int foldStatus = 0;
    public static final int sFoldStatusUnchecked = 0;
    public static final int sFoldStatusNoNeed = 1;
    public static final int sFoldStatusFolded = 2;
    public static final int sFoldStatusUnfolded = 3;
}
