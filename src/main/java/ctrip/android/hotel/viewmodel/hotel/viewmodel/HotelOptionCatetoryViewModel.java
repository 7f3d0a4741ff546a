/*
 * Turns a list of bookable add-on options into grouped category view models, optionally seeding
 * each option from an existing order's choices. getOptionCatetoryListByBusinessList converts each
 * business option and sets its starting quantity. It then applies at most one matching ordered
 * entry (quantity, remark, ticket use date and ticket customer fields) and files the option either
 * into one leading required group or into a group per categoryName. The resulting categories can
 * be passed to HotelOptionInfViewModel.selectHotelOption, which writes each category's
 * totalCategoryAmount. isValid treats a category as usable when it is required or holds an option
 * that was in the order.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.model.HotelOptionInformationModel;
import ctrip.android.hotel.model.model.HotelTicketCustomerDetailModel;
import ctrip.android.hotel.model.model.HotelTicketCustomerItemModel;
import ctrip.android.hotel.model.model.HotelTicketOptionAddInformationModel;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.UseDateDetailModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketOptionInformationViewModel;
import ctrip.business.ViewModel;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HotelOptionCatetoryViewModel extends ViewModel
{
    /**
     * Display heading; the required group gets a fixed string, other groups use their
     * categoryName.
     */
    public String title;
    public ArrayList<HotelOptionInfViewModel> optionInfoList;
    /**
     * Set true by the builder when any option in this group matched an entry of the order option
     * list.
     */
    public boolean isSelectOption;
    public boolean isRequiredCategory;
    /**
     * Starts as an empty price and is replaced by selectHotelOption with the sum of this group's
     * selected amounts.
     */
    public HotelTinyPriceViewModel totalCategoryAmount;
    
    public HotelOptionCatetoryViewModel()
    {
        this.title = "";
        this.optionInfoList = new ArrayList<>();
        this.isSelectOption = false;
        this.isRequiredCategory = false;
        this.totalCategoryAmount = new HotelTinyPriceViewModel();
    }
    
    /**
     * The option list must not be null, since iterating it would throw; null entries are skipped.
     * orderOptionList may be null, in which case every option keeps its default quantity and no
     * group counts as selected.
     */
    public static ArrayList<HotelOptionCatetoryViewModel> getOptionCatetoryListByBusinessList(final ArrayList<HotelOptionInformationModel> list, boolean flag, final ArrayList<OrderOptionalModel> orderOptionList) {
        // HashMap keeps no order, so this list records each category name the first time it is
        // seen and fixes the output order.
        final ArrayList<String> categoryNames = new ArrayList<>();
        final HashMap<String, ArrayList<HotelOptionInfViewModel>> categoryMap = new HashMap<>();
        final ArrayList<HotelOptionInfViewModel> requiredOptions = new ArrayList<>();
        // IDs of options found in the order list; used afterwards to mark which groups hold an
        // ordered option.
        final ArrayList<Integer> selectedOptionIds = new ArrayList<>();
        for (final HotelOptionInformationModel hotelOptionInformationModel : list) {
            if (hotelOptionInformationModel != null) {
                final HotelOptionInfViewModel hotelOptionInfViewModel = new HotelOptionInfViewModel();
                hotelOptionInfViewModel.hotelOptionInformation = HotelAdditionalOptionViewModel.changeModel(hotelOptionInformationModel);
                // Default quantity is the option's minimum, except NoRequire items, which start at
                // zero; e.g. minQuantity 2 gives 2 for a required item but 0 for a NoRequire item.
                hotelOptionInfViewModel.selectedCount = hotelOptionInfViewModel.hotelOptionInformation.minQuantity;
                if (hotelOptionInfViewModel.hotelOptionInformation.requireType == HotelAdditionalOptionViewModel.OptionRequireType.NoRequire) {
                    hotelOptionInfViewModel.selectedCount = 0;
                }
                if (orderOptionList != null) {
                    // only the first ordered option matching this option is applied
                    for (final OrderOptionalModel orderOptionalModel : orderOptionList) {
                        if (orderOptionalModel.optionalID != hotelOptionInformationModel.optionID) {
                            continue;
                        }
                        // Recorded before the ticket checks below can break out, so the group is
                        // still marked selected even when no ticket data is applied.
                        selectedOptionIds.add(hotelOptionInformationModel.optionID);
                        // Never lowers the quantity: with minQuantity 2 and an ordered quantity of
                        // 1 the count stays 2, while an ordered 3 raises it to 3.
                        if (orderOptionalModel.quantity > hotelOptionInfViewModel.selectedCount) {
                            hotelOptionInfViewModel.selectedCount = orderOptionalModel.quantity;
                        }
                        hotelOptionInfViewModel.customerRemark = orderOptionalModel.memo;
                        // A resource ID of zero or below means the order entry carries no ticket
                        // data, so only quantity and remark are applied.
                        if (orderOptionalModel.ticketOptionAddInfoModel.resourceID <= 0L) {
                            break;
                        }
                        final HotelTicketOptionAddInformationModel ticketOptionAddInfoModel = orderOptionalModel.ticketOptionAddInfoModel;
                        final HotelTicketOptionInformationViewModel ticketOption = hotelOptionInfViewModel.hotelOptionInformation.ticketOption;
                        // Ticket details are copied only when the ordered ticket refers to the
                        // same resource as this option's ticket.
                        if (ticketOption.resourceID != ticketOptionAddInfoModel.resourceID) {
                            break;
                        }
                        // Each available use date is matched against the ordered dates ignoring
                        // case. The inner break stops at the first match for that date, but the
                        // outer loop continues, so the last matching date index wins. Its
                        // useQuantity replaces selectedCount and may fall below the minimum set
                        // above.
                        for (int i = 0; i < ticketOption.useDateList.size(); ++i) {
                            final HotelUseDateItemModel hotelUseDateItemModel = ticketOption.useDateList.get(i);
                            for (final UseDateDetailModel useDateDetailModel : ticketOptionAddInfoModel.useDateList) {
                                if (useDateDetailModel.useDate.equalsIgnoreCase(hotelUseDateItemModel.currentDate)) {
                                    ticketOption.selectedUseDate = i;
                                    hotelOptionInfViewModel.selectedCount = useDateDetailModel.useQuantity;
                                    break;
                                }
                            }
                        }
                        // Clearing only when the order supplies customers keeps the option's
                        // existing customer entries otherwise.
                        if (ticketOptionAddInfoModel.ticketCustomerInfoList.size() > 0) {
                            ticketOption.customerInfoList.clear();
                        }
                        for (final HotelTicketCustomerItemModel hotelTicketCustomerItemModel : ticketOptionAddInfoModel.ticketCustomerInfoList) {
                            final ArrayList<HotelTicketCustomerInfo> customerInfos = new ArrayList<>();
                            for (final HotelTicketCustomerDetailModel hotelTicketCustomerDetailModel : hotelTicketCustomerItemModel.requiredCustomerInfoList) {
                                // Items with ID 5 or 7 are left out of the restored customer
                                // fields.
                                if (hotelTicketCustomerDetailModel.customerInfoItemID == 5 || hotelTicketCustomerDetailModel.customerInfoItemID == 7) {
                                    continue;
                                }
                                final HotelTicketCustomerInfo hotelTicketCustomerInfo = new HotelTicketCustomerInfo();
                                hotelTicketCustomerInfo.itemID = hotelTicketCustomerDetailModel.customerInfoItemID;
                                hotelTicketCustomerInfo.itemName = hotelTicketCustomerDetailModel.itemName;
                                hotelTicketCustomerInfo.itemValue = hotelTicketCustomerDetailModel.itemValue;
                                customerInfos.add(hotelTicketCustomerInfo);
                            }
                            // One inner list is added per ticket customer, following the order's
                            // customer order.
                            ticketOption.customerInfoList.add(customerInfos);
                        }
                        break;
                    }
                }
                // Options of either required type go into the shared required group; every other
                // type, NoRequire included, is grouped by its categoryName.
                if (hotelOptionInfViewModel.hotelOptionInformation.requireType != HotelAdditionalOptionViewModel.OptionRequireType.RequireCanChange && hotelOptionInfViewModel.hotelOptionInformation.requireType != HotelAdditionalOptionViewModel.OptionRequireType.RequireNoChange) {
                    final String categoryName = hotelOptionInformationModel.categoryName;
                    if (!categoryMap.containsKey(categoryName)) {
                        final ArrayList<HotelOptionInfViewModel> categoryOptions = new ArrayList<>();
                        categoryOptions.add(hotelOptionInfViewModel);
                        categoryMap.put(categoryName, categoryOptions);
                        categoryNames.add(categoryName);
                    }
                    else {
                        final ArrayList<HotelOptionInfViewModel> categoryOptions = categoryMap.get(categoryName);
                        categoryOptions.add(hotelOptionInfViewModel);
                        categoryMap.put(categoryName, categoryOptions);
                    }
                }
                else {
                    requiredOptions.add(hotelOptionInfViewModel);
                }
            }
        }
        final ArrayList<HotelOptionCatetoryViewModel> result = new ArrayList<>();
        // The required group, if any, is placed first with a fixed title; it leaves isSelectOption
        // false but still passes isValid through isRequiredCategory.
        if (requiredOptions != null && requiredOptions.size() > 0) {
            final HotelOptionCatetoryViewModel requiredCategory = new HotelOptionCatetoryViewModel();
            requiredCategory.optionInfoList = requiredOptions;
            requiredCategory.title = "\u9884\u8ba2\u8be5\u623f\u578b\uff0c\u987b\u9009\u62e9\u4ee5\u4e0b\u9879\u76ee\uff1a";
            requiredCategory.isRequiredCategory = true;
            requiredCategory.isSelectOption = false;
            result.add(requiredCategory);
        }
        // Remaining groups follow in first-seen category order, each using the list held in
        // categoryMap.
        for (int j = 0; j < categoryNames.size(); ++j) {
            final String categoryName = categoryNames.get(j);
            final HotelOptionCatetoryViewModel category = new HotelOptionCatetoryViewModel();
            category.optionInfoList = categoryMap.get(categoryName);
            category.title = categoryName;
            category.isRequiredCategory = false;
            // A group is marked selected as soon as one of its options has an ID collected from
            // the order list.
            for (final HotelOptionInfViewModel option : category.optionInfoList) {
                if (selectedOptionIds.contains(option.hotelOptionInformation.optionID)) {
                    category.isSelectOption = true;
                    break;
                }
            }
            result.add(category);
        }
        return result;
    }
    
    @Override
    public HotelOptionCatetoryViewModel clone() {
        final HotelOptionCatetoryViewModel hotelOptionCatetoryViewModel = new HotelOptionCatetoryViewModel();
        try {
            hotelOptionCatetoryViewModel.title = this.title;
            hotelOptionCatetoryViewModel.isSelectOption = this.isSelectOption;
            hotelOptionCatetoryViewModel.isRequiredCategory = this.isRequiredCategory;
            hotelOptionCatetoryViewModel.totalCategoryAmount = this.totalCategoryAmount;
            // A fresh instance's constructor list is empty, so this normally takes the else branch
            // and installs another new list.
            if (hotelOptionCatetoryViewModel.optionInfoList != null && hotelOptionCatetoryViewModel.optionInfoList.size() > 0) {
                hotelOptionCatetoryViewModel.optionInfoList.clear();
            }
            else {
                hotelOptionCatetoryViewModel.optionInfoList = new ArrayList<HotelOptionInfViewModel>();
            }
            final Iterator<HotelOptionInfViewModel> iterator = this.optionInfoList.iterator();
            while (iterator.hasNext()) {
                hotelOptionCatetoryViewModel.optionInfoList.add(iterator.next().clone());
            }
        }
        catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return hotelOptionCatetoryViewModel;
    }
    
    /**
     * Package-private check: required groups always pass, others only when an ordered option was
     * found in them.
     */
    boolean isValid() {
        return this.isRequiredCategory || this.isSelectOption;
    }
}
