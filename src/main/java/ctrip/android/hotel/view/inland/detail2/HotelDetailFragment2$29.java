package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.Iterator;
import java.util.List;

/**
 * Splits the service tags from the response: the first serviceMap 4 tag and the first serviceMap 5
 * tag fill header fields, and the rest go to the calendar section.
 */
class HotelDetailFragment2$29 extends HotelRequestCallback {
    final HotelDetailFragment2 fragment;
    
    HotelDetailFragment2$29(final HotelDetailFragment2 fragment) {
        super(fragment);
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        boolean hasMapService = true;
        final List<DetailTagExtendServiceBasicInfoModel> serviceTags = this.fragment.dataProvider.getServiceTagList();
        Iterator<DetailTagExtendServiceBasicInfoModel> iterator = serviceTags.iterator();
        boolean hasCompareService;
        // Only the first tag with serviceMap 4 is used. It sets the title, and sets the
        // price-compare text only when its serviceType is 1.
        while (true) {
            if (!iterator.hasNext()) {
                hasCompareService = false;
                break;
            }
            final DetailTagExtendServiceBasicInfoModel detailTagExtendServiceBasicInfoModel = iterator.next();
            if (detailTagExtendServiceBasicInfoModel.serviceMap != 4) {
                continue;
            }
            // Removing from the list while iterating works only because the loop breaks right
            // after. Continuing to iterate would throw ConcurrentModificationException.
            serviceTags.remove(detailTagExtendServiceBasicInfoModel);
            this.fragment.titleText = detailTagExtendServiceBasicInfoModel.serviceDisplayName;
            if (detailTagExtendServiceBasicInfoModel.serviceType == 1) {
                this.fragment.priceCompareText = detailTagExtendServiceBasicInfoModel.serviceParaModel.paraValue;
            }
            hasCompareService = true;
            break;
        }
        final Iterator<DetailTagExtendServiceBasicInfoModel> iterator2 = serviceTags.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                hasMapService = false;
                break;
            }
            final DetailTagExtendServiceBasicInfoModel detailTagExtendServiceBasicInfoModel2 = iterator2.next();
            if (detailTagExtendServiceBasicInfoModel2.serviceMap != 5) {
                continue;
            }
            serviceTags.remove(detailTagExtendServiceBasicInfoModel2);
            // A hotelNum of 0 shows the bare name. Otherwise the count is appended, e.g. 12 gives
            // "name(12)".
            if (detailTagExtendServiceBasicInfoModel2.serviceExtendInfoModel.hotelNum == 0) {
                this.fragment.subtitleText = detailTagExtendServiceBasicInfoModel2.serviceDisplayName;
            }
            else {
                this.fragment.subtitleText = detailTagExtendServiceBasicInfoModel2.serviceDisplayName + "(" + detailTagExtendServiceBasicInfoModel2.serviceExtendInfoModel.hotelNum + ")";
            }
            this.fragment.mapAddress = detailTagExtendServiceBasicInfoModel2.serviceParaModel.paraValue;
            break;
        }
        // By this point both matched tags have been removed, so the calendar never shows them
        // again.
        this.fragment.calendarSection.setServiceTags(serviceTags);
        // nearbyPanel follows the serviceMap 4 match and latestPanel follows the serviceMap 5
        // match.
        this.fragment.nearbyPanel.visible = hasCompareService;
        this.fragment.latestPanel.visible = hasMapService;
        this.fragment.roomListAdapter.notifyDataSetChanged();
        this.fragment.calendarSection.bindPresenter(this.fragment.serviceClickListener);
    }
}
