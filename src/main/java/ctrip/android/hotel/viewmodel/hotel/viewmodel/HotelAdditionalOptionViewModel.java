/*
 * Builds the view model for one purchasable add-on option from a HotelOptionInformationModel. The
 * mapping copies its fields and decodes a bit mask into a requirement type. For ticket-type
 * options, the first usable date then overrides the quantity limits and the price.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.model.HotelOptionInformationModel;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketOptionInformationViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class HotelAdditionalOptionViewModel extends ViewModel {
    public int optionID = 0;
    public int catetoryID = 0;
    public String optionName = "";
    public String hotelDescription = "";
    public String unitName = "";
    public int minQuantity = 0;
    public int maxQuantity = 0;
    public PriceType cNYAmount = new PriceType();
    public String currencyCode = "";
    public PriceType amount = new PriceType();
    public OptionRequireType requireType = OptionRequireType.NoRequire;
    public boolean allowedRemark = false;
    public String remarkNotice = "";
    public String groupName = "";
    public HotelTicketOptionInformationViewModel ticketOption = new HotelTicketOptionInformationViewModel();

    /**
     * Lower quantity bound used when a ticket date is present; it starts at 1 and is never set
     * below 1.
     */
    public int minQuantitySet = 1;

    /**
     * cNYAmount and amount are assigned by reference, so the view model shares those PriceType
     * objects with the response until the ticket branch replaces amount.
     */
    public static HotelAdditionalOptionViewModel changeModel(HotelOptionInformationModel responseModel){
        HotelAdditionalOptionViewModel optionViewModel = new HotelAdditionalOptionViewModel();
        optionViewModel.optionID = responseModel.optionID;
        optionViewModel.catetoryID = responseModel.catetoryID;
        optionViewModel.optionName = responseModel.optionName;
        optionViewModel.hotelDescription = responseModel.hotelDescription;
        optionViewModel.unitName = responseModel.unitName;
        optionViewModel.minQuantity = responseModel.useLowLimited;
        optionViewModel.maxQuantity = responseModel.useLimited;
        optionViewModel.cNYAmount = responseModel.cNYAmount;
        optionViewModel.currencyCode = responseModel.currencyCode;
        optionViewModel.amount = responseModel.amount;
        // Bit 1 is checked first, so it takes precedence over bit 2: a controlBitMap of 3 gives
        // RequireCanChange, 2 gives RequireNoChange, and 0 or 4 gives NoRequire.
        if ((responseModel.controlBitMap & 1) == 1) {
            optionViewModel.requireType = OptionRequireType.RequireCanChange;
        }else if ((responseModel.controlBitMap & 2) == 2) {
            optionViewModel.requireType = OptionRequireType.RequireNoChange;
        }else {
            optionViewModel.requireType = OptionRequireType.NoRequire;
        }
        optionViewModel.allowedRemark = responseModel.allowedRemark;
        optionViewModel.remarkNotice = responseModel.remarkNotice;
        optionViewModel.groupName = responseModel.groupName;
        // Only a ticket add-on with a positive resourceID fills ticketOption; otherwise it stays
        // at its default.
        if (responseModel.ticketOptionAddInfoModel.resourceID > 0){
            optionViewModel.ticketOption.changeModel(responseModel.ticketOptionAddInfoModel);
            // Only the first use date counts: its limits replace maxQuantity, and its cNYAmount
            // replaces the amount set earlier from the response.
            if (optionViewModel.ticketOption.useDateList.size() > 0) {
                HotelUseDateItemModel model = optionViewModel.ticketOption.useDateList.get(0);
                optionViewModel.minQuantitySet = model.minQuantity;
                // A date minimum of 0 is raised to 1, so a ticket option always needs at least one
                // unit.
                if (optionViewModel.minQuantitySet == 0) {
                    optionViewModel.minQuantitySet = 1;
                }
                optionViewModel.maxQuantity = model.maxQuantity;
                optionViewModel.amount = model.cNYAmount;
            }
        }
        return optionViewModel;
    }

    public enum OptionRequireType {
        NoRequire,
        RequireNoChange,
        RequireCanChange
    }
}
