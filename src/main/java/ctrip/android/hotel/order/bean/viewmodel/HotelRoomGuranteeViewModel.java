/*
 * Turns the server's room guarantee records into view models that carry the arrival-time texts,
 * the guarantee way and remark, and a main and a sub guarantee price.
 * transResponseModelToViewModelListresponse maps each non-null record through buildViewModel. The
 * isChooseOrder flag decides whether the local-currency price or the RMB price takes the main
 * position.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.model.model.HotelRoomGuranteeInformationModel;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;

import java.util.ArrayList;

public class HotelRoomGuranteeViewModel extends ViewModel {

    public int guaranteeType = 0;//1-需要担保
    /**
     * True only when guaranteeType is 1.
     */
    public boolean hasGuarantee = false;//是否需要平台保证金，由guranteeType判断得来
    public String arrivalTimeText = "";  //保留时间
    public String arrivalTimeAbbrText = ""; //保留时间简写
    public String earliestArrivalTime = "";  //最早到店时间
    public String latestArrivalTime = "";//最晚到店时间
    public ArrayList<HotelTinyPriceModel> guaranteePriceList = new ArrayList<>();//平台保证金
    public int guranteeWay = 0;
    public String guranteeRemark = "";

    public HotelTinyPriceModel mainPrice = new HotelTinyPriceModel();
    /**
     * buildViewModel replaces this null with a non-null model for every record it converts.
     */
    public HotelTinyPriceModel subPrice = null;

    public HotelRoomGuranteeViewModel() {

    }

    /**
     * Never returns null: a null or empty input gives an empty list, and null records are dropped,
     * so the result can be shorter than the input.
     */
    public static ArrayList<HotelRoomGuranteeViewModel> transResponseModelToViewModelListresponse(ArrayList<HotelRoomGuranteeInformationModel> responseList, boolean isChooseOrder) {

        ArrayList<HotelRoomGuranteeViewModel> viewModelList = new ArrayList<>();
        if (responseList != null && responseList.size() > 0) {
            for (HotelRoomGuranteeInformationModel responseModel : responseList) {
                if (responseModel != null) {
                    viewModelList.add(buildViewModel(responseModel, isChooseOrder));
                }
            }
        }

        return viewModelList;
    }

    private static HotelRoomGuranteeViewModel buildViewModel(HotelRoomGuranteeInformationModel responseModel, boolean isChooseOrder) {
        HotelRoomGuranteeViewModel model = new HotelRoomGuranteeViewModel();

        if (responseModel != null) {
            model.guaranteeType = responseModel.guaranteeType;

            if (1 == responseModel.guaranteeType) {
                model.hasGuarantee = true;
            }
            model.arrivalTimeText = responseModel.arrivalTimeText;
            model.arrivalTimeAbbrText = responseModel.arrivalTimeAbbrText;
            model.earliestArrivalTime = responseModel.earliestArrivalTime;
            model.latestArrivalTime = responseModel.latestArrivalTime;
            // The response's list is shared by reference, not copied.
            model.guaranteePriceList = responseModel.guaranteePriceList;

            model.guranteeWay = responseModel.guranteeWay;
            model.guranteeRemark = responseModel.guranteeRemark;

            // Both start as empty models, so a currency missing from the list still yields a
            // non-null price; when a currency appears more than once, the last entry wins.
            HotelTinyPriceModel rmbModel = new HotelTinyPriceModel();
            HotelTinyPriceModel localModel = new HotelTinyPriceModel();

            if (responseModel.guaranteePriceList != null) {

                for (HotelTinyPriceModel price : responseModel.guaranteePriceList) {
                    if (price != null) {

                        if (price.priceType == BasicCurrencyTypeEnum.RMB) {

                            rmbModel = price;

                        } else if (price.priceType == BasicCurrencyTypeEnum.Local) {

                            localModel = price;

                        }
                    }

                }

            }

            // Example: RMB 500 and Local 70 give main 70, sub 500 when isChooseOrder is true, and
            // main 500, sub 70 otherwise.
            if (isChooseOrder) {

                model.mainPrice = localModel;
                model.subPrice = rmbModel;

            } else {

                model.mainPrice = rmbModel;
                model.subPrice = localModel;

            }


        }

        return model;
    }
}
