package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.model.model.HotelFeatureTagInformationModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;

import java.util.ArrayList;

/**
 * Turns the detail response's feature tags into the tags the detail screen draws.
 */
public class FeatureTagConverter {

    /**
     * Each feature tag becomes a tag information with the same id, position, style and place
     * holder values; HotelUtils.getHotelTagList then looks up the style, leaving out tags with no
     * known style. A null list gives an empty list.
     */
    public static ArrayList<HotelTagViewModel> convert(ArrayList<HotelFeatureTagInformationModel> featureTags) {
        ArrayList<HotelTagInformation> tagInformations = new ArrayList<>();
        if (featureTags != null) {
            for (HotelFeatureTagInformationModel featureTag : featureTags) {
                if (featureTag == null) {
                    continue;
                }
                HotelTagInformation tagInformation = new HotelTagInformation();
                tagInformation.itemID = featureTag.itemID;
                tagInformation.itemPosition = featureTag.itemPosition;
                tagInformation.itemStyleID = featureTag.itemStyleID;
                tagInformation.mainTagPlaceHolderValue = featureTag.mainTagPlaceHolderValue;
                tagInformation.subTagPlaceHolderValue = featureTag.subTagPlaceHolderValue;
                tagInformations.add(tagInformation);
            }
        }
        return HotelUtils.getHotelTagList(tagInformations);
    }
}
