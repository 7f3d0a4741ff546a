/*
 * Carries the display data for one favorited hotel: identity, city, coordinates, picture, star
 * rating, score, price and area names. Every field starts with a value (an empty string, 0, a new
 * object or HotelStarTypeEnum.NULL), so a freshly created instance can be read before any of its
 * data arrives.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.android.hotel.model.model.CoordinateItemModel;

public class FavHotelItemViewModel extends ViewModel {
    public int hotelID = 0;
    public String hotelName = "";
    public int cityID = 0;
    public int isOverSea = 0;
    public String cityName = "";
    public CoordinateItemModel coordinateInfo = new CoordinateItemModel();
    public String picUrl = "";
    public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;
    public boolean isLicenseStar = false;
    public String commentScore = "";
    public PriceType showPrice = new PriceType();
    public String currency = "";
    public String zoneName = "";
    public String locationName = "";

    public static FavHotelItemViewModel changeModel(Object model){
        FavHotelItemViewModel viewModel = new FavHotelItemViewModel();

        return viewModel;
    }
}
