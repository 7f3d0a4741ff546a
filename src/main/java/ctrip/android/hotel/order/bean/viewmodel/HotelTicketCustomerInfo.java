/*
 * Holds one fillable ticket field (ID, label, entered value, hint, highlight flag), filled by
 * changeModel from either a customer-info item or an ID-card item.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.model.model.HotelIDCardItemModel;
import ctrip.android.hotel.model.model.HotelTicketOptionCustomerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

public class HotelTicketCustomerInfo extends ViewModel {

    public int itemID = 0; //非原有枚举，存储自定义的tag枚举值
    public String itemName = "";
    public String itemValue = "";//填入时，由用户自己添加
    public String hintText = "";

    public boolean isHighLight;//是否需要高亮
    /**
     * Bean types other than these two leave every field untouched. Customer items with ID 3 or 11
     * get a fixed hint (for ticket pickup, for booking notices), while other IDs and ID-card items
     * keep the current hintText.
     */
    public void changeModel(CtripBusinessBean businessBean){

        if(businessBean instanceof HotelTicketOptionCustomerModel){

            HotelTicketOptionCustomerModel model = (HotelTicketOptionCustomerModel)businessBean;

            itemID = model.customerInfoItemID;
            itemName = model.itemName;

            switch (itemID){
                case 3: {

                    hintText = "用于取票";
                }
                break;
                case 11: {
                    hintText = "用于接收预订通知";

                }
                break;
                default:
                    break;
            }

        }else if(businessBean instanceof HotelIDCardItemModel){
            HotelIDCardItemModel model = (HotelIDCardItemModel)businessBean;
            itemID = model.iDCardItem;
            itemName = model.iDCardName;

        }
    }
}
