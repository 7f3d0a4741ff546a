/*
 * Handles a successful service-tag response by taking two special tags out of the fragment's
 * service tag list and spreading their data over fragment fields. The first tag with serviceMap 4
 * supplies titleText, and also priceCompareText when its serviceType is 1. The first tag with
 * serviceMap 5 supplies the subtitle and mapAddress. The remaining tags go to the calendar
 * section. The two panel flags record which searches found a tag, and the adapter is refreshed
 * before the service click listener is bound.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.Iterator;
import java.util.List;

class NearbyServiceRequestCallback extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;
    
    NearbyServiceRequestCallback(final HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(final String tag, final ResponseModel responseModel, final boolean isCache) {
        boolean hasMapService = true;
        final List<DetailTagExtendServiceBasicInfoModel> serviceTags = this.fragment.dataProvider.getServiceTagList();
        // Only the first tag with serviceMap 4 is taken. The loop ends right after removing it, so
        // any later tags with serviceMap 4 stay in the list.
        Iterator<DetailTagExtendServiceBasicInfoModel> compareIterator = serviceTags.iterator();
        boolean hasCompareService;
        while (true) {
            if (!compareIterator.hasNext()) {
                hasCompareService = false;
                break;
            }
            final DetailTagExtendServiceBasicInfoModel compareTag = compareIterator.next();
            if (compareTag.serviceMap != 4) {
                continue;
            }
            serviceTags.remove(compareTag);
            this.fragment.titleText = compareTag.serviceDisplayName;
            if (compareTag.serviceType == 1) {
                this.fragment.priceCompareText = compareTag.serviceParaModel.paraValue;
            }
            hasCompareService = true;
            break;
        }
        // A new iterator walks the list as it stands after the first removal, so the serviceMap 5
        // search runs only over the remaining tags.
        final Iterator<DetailTagExtendServiceBasicInfoModel> mapIterator = serviceTags.iterator();
        while (true) {
            if (!mapIterator.hasNext()) {
                hasMapService = false;
                break;
            }
            final DetailTagExtendServiceBasicInfoModel mapTag = mapIterator.next();
            if (mapTag.serviceMap != 5) {
                continue;
            }
            serviceTags.remove(mapTag);
            // A hotel count of zero shows the display name alone. A count of 3 gives the display
            // name followed by "(3)".
            if (mapTag.serviceExtendInfoModel.hotelNum == 0) {
                this.fragment.subtitleText = mapTag.serviceDisplayName;
            }
            else {
                this.fragment.subtitleText = mapTag.serviceDisplayName + "(" + mapTag.serviceExtendInfoModel.hotelNum + ")";
            }
            this.fragment.mapAddress = mapTag.serviceParaModel.paraValue;
            break;
        }
        // This runs after both removals, so the calendar section receives only the tags not
        // consumed above.
        this.fragment.calendarSection.setServiceTags(serviceTags);
        // Both panel flags are set before notifyDataSetChanged, so the refreshed list sees the new
        // visibility.
        this.fragment.nearbyPanel.visible = hasCompareService;
        this.fragment.latestPanel.visible = hasMapService;
        this.fragment.roomListAdapter.notifyDataSetChanged();
        this.fragment.calendarSection.bindPresenter(this.fragment.serviceClickListener);
    }
}
