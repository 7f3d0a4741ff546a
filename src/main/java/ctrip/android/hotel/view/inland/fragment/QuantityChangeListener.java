package ctrip.android.hotel.view.inland.fragment;

import java.util.ArrayList;

import ctrip.android.hotel.model.enumclass.HotelTicketLimitEnum;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.base.logical.component.widget.CtripPlusSubView;

/**
 * The plus and minus buttons of an option row. The count moves in steps of minQuantitySet and
 * stays at 0 or above; the new count is kept in fillStep. For tickets, minus drops the last
 * customer group (never the first) and plus adds one group copied from the first.
 */
class QuantityChangeListener implements CtripPlusSubView.PlusSubCallBackListenre {
    private final HotelOrderAttachServiceFragment fragment;
    private final HotelOptionInfViewModel option;

    QuantityChangeListener(HotelOrderAttachServiceFragment fragment, HotelOptionInfViewModel option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onSubClick() {
        fragment.fillStep = option.selectedCount = option.selectedCount - option.hotelOptionInformation.minQuantitySet;
        if (option.selectedCount < 0)
            fragment.fillStep = option.selectedCount = 0;
        HotelOptionCatetoryViewModel category = HotelOrderAttachServiceFragment.findCategory(fragment, option);
        if (category != null && HotelOrderAttachServiceFragment.ticketTitle.equals(category.title)) {
            ArrayList<ArrayList<HotelTicketCustomerInfo>> customerInfoList = option.hotelOptionInformation.ticketOption.customerInfoList;
            if (customerInfoList.size() > 1)
                customerInfoList.remove(customerInfoList.size() - 1);
        }
        fragment.logMinusClick(category);
        fragment.refreshPrice();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlusClick() {
        fragment.fillStep = option.selectedCount = option.selectedCount + option.hotelOptionInformation.minQuantitySet;
        HotelOptionCatetoryViewModel category = HotelOrderAttachServiceFragment.findCategory(fragment, option);
        if (category != null) {
            // Within a group of the category only the option raised last keeps a count.
            for (HotelOptionInfViewModel other : category.optionInfoList) {
                if (other != option && other.hotelOptionInformation.groupName.equals(option.hotelOptionInformation.groupName))
                    other.selectedCount = 0;
            }
            if (HotelOrderAttachServiceFragment.ticketTitle.equals(category.title)) {
                ArrayList<ArrayList<HotelTicketCustomerInfo>> customerInfoList = option.hotelOptionInformation.ticketOption.customerInfoList;
                if (customerInfoList.size() < option.selectedCount
                        && option.hotelOptionInformation.ticketOption.fillInNumberLimit != HotelTicketLimitEnum.O
                        && customerInfoList.size() > 0) {
                    // The new group copies names and hints only; its values start empty.
                    ArrayList<HotelTicketCustomerInfo> group = new ArrayList<HotelTicketCustomerInfo>();
                    for (HotelTicketCustomerInfo info : customerInfoList.get(0)) {
                        HotelTicketCustomerInfo copy = new HotelTicketCustomerInfo();
                        copy.itemName = info.itemName;
                        copy.hintText = info.hintText;
                        group.add(copy);
                    }
                    customerInfoList.add(group);
                }
            }
        }
        fragment.refreshPrice();
        fragment.logPlusClick(category);
        fragment.adapter.notifyDataSetChanged();
    }
}
