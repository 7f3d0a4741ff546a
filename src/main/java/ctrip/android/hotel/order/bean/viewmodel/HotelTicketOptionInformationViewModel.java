/*
 * Converts a ticket option record into the form used to collect visitor details: bookable use
 * dates, a group of customer-info fields and a list of ID-card fields, each field built by
 * HotelTicketCustomerInfo.changeModel. changeModel appends to the existing lists without clearing
 * them, so calling it twice on one instance adds the entries twice.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.model.enumclass.HotelTicketLimitEnum;
import ctrip.android.hotel.model.model.HotelIDCardItemModel;
import ctrip.android.hotel.model.model.HotelTicketOptionCustomerModel;
import ctrip.android.hotel.model.model.HotelTicketOptionInformationModel;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class HotelTicketOptionInformationViewModel extends ViewModel {

    public long resourceID = 0;	//资源标识
    /**
     * Not set by changeModel; it indexes the filtered useDateList, not the model's source list.
     */
    public int selectedUseDate = 0; //选中的使用日期索引下标
    public ArrayList<HotelUseDateItemModel> useDateList = new ArrayList<HotelUseDateItemModel>();//使用日期列表
    public HotelTicketLimitEnum fillInNumberLimit = HotelTicketLimitEnum.NULL; //入园人数限制
    public ArrayList<ArrayList<HotelTicketCustomerInfo>> customerInfoList = new ArrayList<ArrayList<HotelTicketCustomerInfo>>();
    public ArrayList<HotelTicketCustomerInfo> cardInfoList = new ArrayList<HotelTicketCustomerInfo>();

    public HotelTicketOptionInformationViewModel(){
        super();
    }

    public void changeModel(HotelTicketOptionInformationModel model){

        if(model != null){

            resourceID = model.resourceID;
            fillInNumberLimit = model.fillInNumberLimit;

            // Dates whose bookStatus is 2 are dropped, so positions here can differ from the
            // source list. The model's three source lists must be non-null for these loops.
            for (HotelUseDateItemModel item : model.useDateList){
                if(item.bookStatus != 2){
                    useDateList.add(item);
                }
            }

            ArrayList<HotelTicketCustomerInfo> list = new ArrayList<HotelTicketCustomerInfo>();

            for(HotelTicketOptionCustomerModel customer:model.requiredCustomerInfoList){
                HotelTicketCustomerInfo customerInfo = new HotelTicketCustomerInfo();
                // Customer items with ID 5 or 7 are left out of the form.
                if (customer.customerInfoItemID == 5 || customer.customerInfoItemID == 7) {
                    continue;
                }
                customerInfo.changeModel(customer);
                list.add(customerInfo);
            }

            // The remaining items form one group, added only when it is not empty, so each call
            // adds at most one inner list.
            if(list.size()>0)
                customerInfoList.add(list);

            for(HotelIDCardItemModel cardItem:model.requiredIDCardList){
                HotelTicketCustomerInfo card = new HotelTicketCustomerInfo();
                card.changeModel(cardItem);
                cardInfoList.add(card);
            }
        }

    }

}
