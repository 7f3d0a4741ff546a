package ctrip.android.hotel.view.UI.filter.keyword;

import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity;
import ctrip.business.ViewModel;

/**
 * The flagship-store entry among the keyword suggestions: the entrance itself, the words of the
 * input it matched, and whether it shows in the simple style.
 */
public class HotelFlagShipViewModel extends ViewModel {
    public HotelFlagShipQuickEntranceEntity flagshipEntrance = new HotelFlagShipQuickEntranceEntity();
    public String matchedWords = "";
    public boolean isSimpleStyle = false;
}
