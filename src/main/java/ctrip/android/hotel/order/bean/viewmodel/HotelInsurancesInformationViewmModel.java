/*
 * Fills an insurance view model from an order detail response. The class extends the insurance
 * list item, so a type 1 entry is copied into its own inherited fields. Type 2 entries are
 * accident insurance; they are gathered in insuranceHolderList and turned into
 * insuranceHolderInfoList by HotelOrderInsuranceInfoViewModel.changeModel.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.android.hotel.contract.model.HotelTinyPrice;

import java.util.ArrayList;
import java.util.List;

public class HotelInsurancesInformationViewmModel extends HotelInsurancesInformationListItem {
		public boolean hasInsurance;
	
		public ArrayList<HotelTinyPrice> realCostList;
	
		public List<HotelInsurancesInformationListItem> insuranceHolderList;
		public List<HotelOrderInsuranceHolderViewModel> insuranceHolderInfoList;
		
		// 意外保险 
	    public boolean isHasAccidentInsurance;
	    public String accidentInsuranceName;

		public HotelInsurancesInformationViewmModel() {
			hasInsurance = false;
			realCostList = new ArrayList<HotelTinyPrice> ();
			insuranceHolderList = new ArrayList<HotelInsurancesInformationListItem>();
			insuranceHolderInfoList = new ArrayList<HotelOrderInsuranceHolderViewModel>();
		}

		/**
		 * Resets only the two flags; the copied fields, accidentInsuranceName and the lists stay
		 * as they were.
		 */
		public void clean() {
			hasInsurance = false;
			
			// 意外保险 
		    isHasAccidentInsurance = false;
		}
		
		public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
			// Cleared on each call so accident entries from an earlier response are dropped. The
			// flags are only ever set to true here.
			insuranceHolderList.clear();
			if (response.insurancesList != null && response.insurancesList.size() > 0) {
				for (HotelInsurancesInformationListItem item : response.insurancesList) {
				    // If several type 1 entries exist, the last one wins. costList and
				    // policyHolders are shared with the response, not copied.
				    if (item.insurancesType == 1) {
					    hasInsurance = true;
					    insurancesID = item.insurancesID;
					    insurancesType = item.insurancesType;
					    insurancesName = item.insurancesName;
					    productCode = item.productCode;
					    companyID = item.companyID;
					    flag = item.flag;
					    costList = item.costList;
					    url = item.url;
					    insurancesSummary = item.insurancesSummary;
					    policyHolders = item.policyHolders;
				    }
				    else if (item.insurancesType == 2) {        // 意外保险 
				        isHasAccidentInsurance = true;
				        accidentInsuranceName = item.insurancesName;
				        insuranceHolderList.add(item);
				    }
				}
				// Runs only when the response has insurances. With a null or empty list,
				// insuranceHolderInfoList keeps its earlier value.
				insuranceHolderInfoList = HotelOrderInsuranceInfoViewModel.changeModel(insuranceHolderList);
			}
		}
	}
