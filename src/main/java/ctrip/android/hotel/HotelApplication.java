package ctrip.android.hotel;

import ctrip.android.bus.Bus;
import ctrip.android.bus.CommonBundleStandIn;
import ctrip.android.bus.HotelChatBundleStandIn;
import ctrip.android.bus.HotelDetailBundleStandIn;
import ctrip.android.hotel.bus.HotelBusObject;
import ctrip.android.hotel.order.HotelOrderBusObject;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.comm.SOTPClient;
import ctrip.business.database.DatabaseHandler;
import ctrip.business.server.HotelServer;
import ctrip.foundation.FoundationContextHolder;

/**
 * The module's application. It does at start what the app around the module did for it: it
 * registers the hotel bus objects (and the stand-in of the sibling hotel_detail bundle), through
 * which other modules and the module's own URLs reach it, and hands the network stand-in the
 * server stand-in that answers the module's requests. Then, as the app's start did, it runs the
 * database handler that the module hands out (bus job hotel/db/getDatabaseHandler): its city loads
 * read the synced city files, or unpack the bundled ones (assets hotelincrement/*.7z).
 */
public class HotelApplication extends CtripBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FoundationContextHolder.context = this;
        SOTPClient.setServerStandIn(new HotelServer());
        Bus.register(new HotelBusObject("hotel"));
        Bus.register(new HotelOrderBusObject("hotel_order"));
        Bus.register(new HotelDetailBundleStandIn("hotel_detail"));
        Bus.register(new CommonBundleStandIn("common"));
        Bus.register(new HotelChatBundleStandIn("hotel_chat"));
        ((DatabaseHandler) Bus.callData(this, "hotel/db/getDatabaseHandler")).upgradeDatabase(this);
    }
}
