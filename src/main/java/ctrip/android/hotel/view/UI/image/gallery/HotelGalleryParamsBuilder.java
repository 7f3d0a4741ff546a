/*
 * Fills one GalleryParams, created along with the builder, through chained setters. Each setter
 * writes a single field and returns this same builder, so calls can come in any order, and a field
 * never set keeps the value GalleryParams starts with. build hands back that same object, not a
 * copy, so any setter called on the builder afterwards still changes the params already built and
 * handed out.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.view.common.widget.bottombar.HotelBottomBarData;

/**
 * Builds the GalleryParams of HotelGalleryActivityNew; each setter fills one field and returns
 * the builder.
 */
public class HotelGalleryParamsBuilder {

    /**
     * The single params object that every setter writes into and that build returns, so one
     * builder yields one GalleryParams however often build is called.
     */
    private final GalleryParams params = new GalleryParams();

    public HotelGalleryParamsBuilder setOversea(boolean isOversea) {
        params.isOversea = isOversea;
        return this;
    }

    public HotelGalleryParamsBuilder setHotelId(int hotelId) {
        params.hotelId = hotelId;
        return this;
    }

    public HotelGalleryParamsBuilder setCityId(int cityId) {
        params.cityId = cityId;
        return this;
    }

    public HotelGalleryParamsBuilder setHotelStarLevel(int hotelStarLevel) {
        params.hotelStarLevel = hotelStarLevel;
        return this;
    }

    public HotelGalleryParamsBuilder setMasterHotelId(int masterHotelId) {
        params.masterHotelId = masterHotelId;
        return this;
    }

    public HotelGalleryParamsBuilder setHotelName(String hotelName) {
        params.hotelName = hotelName;
        return this;
    }

    /**
     * The date string is stored in checkIn as given, with no parsing or checking here;
     * setCheckOutDate does the same for checkOut.
     */
    public HotelGalleryParamsBuilder setCheckInDate(String checkInDate) {
        params.checkIn = checkInDate;
        return this;
    }

    public HotelGalleryParamsBuilder setCheckOutDate(String checkOutDate) {
        params.checkOut = checkOutDate;
        return this;
    }

    public HotelGalleryParamsBuilder setHasEnshrine(boolean hasEnshrine) {
        params.hasEnshrine = hasEnshrine;
        return this;
    }

    public HotelGalleryParamsBuilder setHasFoodSection(Boolean hasFoodSection) {
        // Null counts as false: only a true Boolean sets isHasFood, so a caller without the flag
        // leaves it false.
        params.isHasFood = hasFoodSection != null && hasFoodSection;
        return this;
    }

    public HotelGalleryParamsBuilder setCollected(boolean isCollected) {
        params.isCollected = isCollected;
        return this;
    }

    public HotelGalleryParamsBuilder setEncourageTip(String encourageTip) {
        params.encourageTip = encourageTip;
        return this;
    }

    public HotelGalleryParamsBuilder setCanUpload(boolean canUpload) {
        params.isCanupload = canUpload;
        return this;
    }

    public HotelGalleryParamsBuilder setCategoryId(int categoryId) {
        params.categoryId = categoryId;
        return this;
    }

    public HotelGalleryParamsBuilder setImageTitle(String imageTitle) {
        params.imageTitle = imageTitle;
        return this;
    }

    public HotelGalleryParamsBuilder setImageCount(int imageCount) {
        params.imageCount = imageCount;
        return this;
    }

    /**
     * Stored in extraAnchorParentingFilter. Nothing here ties it to setSingleCategory or
     * setUrlFullDisplay, so each flag is set on its own.
     */
    public HotelGalleryParamsBuilder setParentingFilter(boolean parentingFilter) {
        params.extraAnchorParentingFilter = parentingFilter;
        return this;
    }

    /**
     * Only the users' album (category 2) is shown.
     */
    public HotelGalleryParamsBuilder setSingleCategory(boolean singleCategory) {
        params.mIsOnlyUserAlbumModel = singleCategory;
        return this;
    }

    /**
     * A URL launch that shows every category; the fragments then take their album from the list
     * handed to them rather than from the session.
     */
    public HotelGalleryParamsBuilder setUrlFullDisplay(boolean urlFullDisplay) {
        params.isFromUrl = urlFullDisplay;
        return this;
    }

    public HotelGalleryParamsBuilder setBottomBarData(HotelBottomBarData bottomBarData) {
        params.mHotelBottomBarModel = bottomBarData;
        return this;
    }

    /**
     * Returns the builder's own instance, so calling build twice gives the same object both times.
     */
    public GalleryParams build() {
        return params;
    }
}
