// Stand-in for the app's map module CtripMapMarkerModel (not available here): how a marker looks
// and where it stands: an icon or a card, its texts and icons, colours and state, and its
// coordinate.
package ctrip.android.map;

import android.os.Bundle;

import java.io.Serializable;

public class CtripMapMarkerModel implements Serializable {

    public enum MarkerType {
        ICON, CARD
    }

    public enum MarkerCardType {
        DEFAULT, COMPACTONELINE, GATHERING_BLUE, WHITE
    }

    public enum MarkerColorType {
        NORMAL, GREY, WHITE, HIGHLIGHT, CLICKED
    }

    public enum MarkerIconType {
        POI, HOTEL, CITY_CENTER, CURRENT_POS
    }

    public enum MarkerIconStyle {
        DEFAULT
    }

    public enum MarkerActionType {
        GREY
    }

    public enum MarkerSize {
        SMALL, NORMAL
    }

    public MarkerType mType = MarkerType.ICON;
    public MarkerCardType mCardType = MarkerCardType.DEFAULT;
    public MarkerColorType mMakerColorType = MarkerColorType.NORMAL;
    public MarkerIconType mIconType = MarkerIconType.POI;
    public MarkerIconStyle mIconStyle = MarkerIconStyle.DEFAULT;
    public MarkerActionType mActionBtnBgColor = MarkerActionType.GREY;
    public MarkerSize mMarkerSize = MarkerSize.NORMAL;
    public String mTitle = "";
    public String mSubTitle = "";
    /** the price shown on a card */
    public String mPrice = "";
    /** the tag text shown on a card */
    public String mTag = "";
    /** the icon (a "drawable://" address) shown before the title; empty for none */
    public String mTitleIcon = "";
    /** the icon (a "drawable://" address) shown with the tag; empty for none */
    public String mTagIcon = "";
    public CtripMapLatLng mCoordinate;
    public boolean isSelected;
    public boolean isHighlight;
    public boolean isHot;
    public boolean isLiked;
    /** whether the marker counts in the map's marker count */
    public boolean countFlag = true;
    /** whether a selected marker redraws as selected */
    public boolean updateViewWhileSelected = true;
    /** the caller's data kept with the marker */
    public transient Bundle extraInfo;

    public double getLatitude() {
        return mCoordinate == null ? 0 : mCoordinate.latitude;
    }

    public double getLongitude() {
        return mCoordinate == null ? 0 : mCoordinate.longitude;
    }
}
