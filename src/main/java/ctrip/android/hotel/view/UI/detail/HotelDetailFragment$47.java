/*
 * Splits the extension-service list of the hotel detail into three dedicated sections and a
 * remainder. It searches for the first entry with serviceMap 4, then 5, then 6, removes each one
 * it finds from the list it got from the view model, and copies its title and parameter values
 * into fragment fields for the service, ask and item-service sections. Those holders' hasData
 * flags follow what was found. The rest of the list goes to the inn-feature views, and the adapter
 * is refreshed last.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.Iterator;
import java.util.List;

class HotelDetailFragment$47 extends HotelDetailFragment.RequestCallback {
    final HotelDetailFragment this$0;

    HotelDetailFragment$47(HotelDetailFragment this$0) {
        this$0.super();
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean cache) {
        boolean hasItemService = false;
        List<DetailTagExtendServiceBasicInfoModel> list = this.this$0.mDetailViewModel.getExtendServiceList();
        // Each service type is taken out of the list at most once; the loop stops right after the removal.
        Iterator it = list.iterator();
        boolean hasService = false;
        while (it.hasNext()) {
            DetailTagExtendServiceBasicInfoModel extendServiceBasicInfoModel = (DetailTagExtendServiceBasicInfoModel) it.next();
            if (extendServiceBasicInfoModel.serviceMap == 4) {
                list.remove(extendServiceBasicInfoModel);
                this.this$0.mServiceTitle = extendServiceBasicInfoModel.serviceDisplayName;
                // Only serviceType 1 sets mServiceParaValue; for any other type the field keeps
                // whatever value it held before.
                if (extendServiceBasicInfoModel.serviceType == 1) {
                    this.this$0.mServiceParaValue = extendServiceBasicInfoModel.serviceParaModel.paraValue;
                }
                hasService = true;
                break;
            }
        }
        // A fresh iterator is needed for each pass because the removal above leaves the previous
        // iterator stale.
        it = list.iterator();
        boolean hasAsk = false;
        while (it.hasNext()) {
            DetailTagExtendServiceBasicInfoModel extendServiceBasicInfoModel2 = (DetailTagExtendServiceBasicInfoModel) it.next();
            if (extendServiceBasicInfoModel2.serviceMap == 5) {
                list.remove(extendServiceBasicInfoModel2);
                // With hotelNum 0 the title is the bare display name; otherwise the count and the
                // item_unit_tiao unit are appended, so hotelNum 12 gives name + "(12" + unit +
                // ")".
                if (extendServiceBasicInfoModel2.serviceExtendInfoModel.hotelNum == 0) {
                    this.this$0.mAskTitle = extendServiceBasicInfoModel2.serviceDisplayName;
                } else {
                    this.this$0.mAskTitle = extendServiceBasicInfoModel2.serviceDisplayName + "(" + extendServiceBasicInfoModel2.serviceExtendInfoModel.hotelNum + this.this$0.getString(R.string.item_unit_tiao) + ")";
                }
                // Unlike the service entry, the ask entry copies its parameter value whatever its
                // serviceType.
                this.this$0.mAskParaValue = extendServiceBasicInfoModel2.serviceParaModel.paraValue;
                this.this$0.mAskInfo = extendServiceBasicInfoModel2.serviceExtendInfoModel.hotelAQInfo;
                hasAsk = true;
                break;
            }
        }
        it = list.iterator();
        while (it.hasNext()) {
            DetailTagExtendServiceBasicInfoModel extendServiceBasicInfoModel3 = (DetailTagExtendServiceBasicInfoModel) it.next();
            if (extendServiceBasicInfoModel3.serviceMap == 6) {
                list.remove(extendServiceBasicInfoModel3);
                if (extendServiceBasicInfoModel3.serviceExtendInfoModel.hotelNum == 0) {
                    this.this$0.mItemServiceTitle = extendServiceBasicInfoModel3.serviceDisplayName;
                } else {
                    // Built the same way as the ask title, from this entry's name and hotelNum.
                    this.this$0.mItemServiceTitle = extendServiceBasicInfoModel3.serviceDisplayName + "(" + extendServiceBasicInfoModel3.serviceExtendInfoModel.hotelNum + this.this$0.getString(R.string.item_unit_tiao) + ")";
                }
                this.this$0.mItemServiceParaValue = extendServiceBasicInfoModel3.serviceParaModel.paraValue;
                hasItemService = true;
                break;
            }
        }
        // The inn-feature holder gets the list after the removals, so the first entry of each of
        // the three kinds is no longer in it.
        if (this.this$0.mInnFeatureHolder != null && this.this$0.isShowHotelInnFeatureView()) {
            this.this$0.mInnFeatureHolder.setData(list, this.this$0.mInnFeatureTitle, this.this$0.mInnFeatureDesc);
        }
        // mServiceHolder and mAskHolder are written directly, while mItemServiceHolder is
        // null-checked first.
        this.this$0.mServiceHolder.hasData = hasService;
        this.this$0.mAskHolder.hasData = hasAsk;
        if (this.this$0.mItemServiceHolder != null) {
            this.this$0.mItemServiceHolder.hasData = hasItemService;
        }
        this.this$0.updateInnFeatureList(list);
        // The refresh comes last, so the adapter redraws with every flag and list already set.
        this.this$0.mDetailAdapter.notifyDataSetChanged();
    }
}
