package ctrip.android.hotel.view.UI.inquire.advertisement;

/**
 * The inquire page's advertisement block, as the page sees it: the page asks it to show the
 * festival banner images again once new festival config has arrived.
 */
public interface AdvertisementListener {

    void initConfigImageView();
}
