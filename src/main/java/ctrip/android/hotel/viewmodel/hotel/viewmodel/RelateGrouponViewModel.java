/*
 * Filters hotel additional-info records down to those of category 1 and converts each into a flat
 * display model. Each model holds an ID, type, name, formatted price, currency and image URL. The
 * public list method walks the input and hands each kept record to the private converter. Both
 * methods first check ASMUtils.getInterface for a forwarding target and skip their own bodies when
 * one exists.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelAdditionalInfo;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class RelateGrouponViewModel extends ViewModel {
    public int productID = 0;
    public int productType = 0;
    public String productName = "";
    public String productPriceStr = "";
    public String productCurrency = "";
    public String imageUrl = "";

    public static ArrayList<RelateGrouponViewModel> transResponseModelToViewModelList(ArrayList<HotelAdditionalInfo> responseModelList) {
        if (ASMUtils.getInterface("87c012eb74ee71cfb52c9e3cb1d3302c", 1) != null) {
            return (ArrayList) ASMUtils.getInterface("87c012eb74ee71cfb52c9e3cb1d3302c", 1).accessFunc(1, new Object[]{responseModelList}, null);
        }

        ArrayList<RelateGrouponViewModel> results = new ArrayList<>();
        // A null or empty input gives an empty list, not null. Null elements and records of any
        // other category are dropped, and kept records stay in input order.
        if (responseModelList != null && responseModelList.size() > 0) {
            for (HotelAdditionalInfo info : responseModelList) {
                if (info == null) continue;
                if (info.category == 1) {
                    results.add(convertToViewModel(info));
                }
            }
        }
        return results;
    }

    private static RelateGrouponViewModel convertToViewModel(HotelAdditionalInfo responseModel) {
        if (ASMUtils.getInterface("87c012eb74ee71cfb52c9e3cb1d3302c", 2) != null) {
            return (RelateGrouponViewModel) ASMUtils.getInterface("87c012eb74ee71cfb52c9e3cb1d3302c", 2).accessFunc(2, new Object[]{responseModel}, null);
        }

        RelateGrouponViewModel viewModel = new RelateGrouponViewModel();
        // A null record yields a model holding only the field defaults. Otherwise the price string
        // comes from the display formatting of the record's amount, so amount must be non-null.
        if (responseModel != null) {
            viewModel.productID = responseModel.iD;
            viewModel.productType = responseModel.type;
            viewModel.productName = responseModel.name;
            viewModel.productPriceStr = responseModel.amount.getPriceValueForDisplay();
            viewModel.productCurrency = responseModel.currency;
            viewModel.imageUrl = responseModel.imageUrl;
        }
        return viewModel;
    }
}
