/*
 * Holds the order detail page's cached state and, when the user leaves the detail for another
 * page, copies what that page needs into its cache bean. saveViewData compares the navigation key
 * against five fixed strings, one each for hotel detail, extend order, modify order, comment and
 * order result, casts the target bean and fills it mostly from orderInfoViewModel,
 * otherInfoViewModel, roomModel and orderVendorMemberViewModel. hotelDataType and
 * wiseHotelSubDataType decide per-type choices such as room quantity, date handling and
 * hotelAdditionalType. The order result case goes through setOrderResultCacheBean, which also
 * reads continuePaymentInfo. All of these fields are read at navigation time, so they should
 * already hold the loaded order.
 */
package ctrip.android.hotel.viewmodel.order;

import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.contract.model.HotelBaseInformation;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;
import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.model.model.HotelSignInfoModel;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelContinuePaymentInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOrderDetailAddInvoiceInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderInfoForOtherViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderResultViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderStateViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderVendorMemberViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPriceDetailViewModel;
import ctrip.android.hotel.viewmodel.overseashotel.viewmodel.ConfirmationOrdersViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.OrderDetailFromPage;
import ctrip.base.core.util.DroidUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;

public class HotelOrderDetailCacheBean extends PageCacheBean
{

	@Override
	public void saveViewData(String pageKey, PageCacheBean pageCacheBean) {
		// Each key names the source, the target and the source again, separated by '#'. A null key
		// or a key that matches none of the five strings leaves the target bean untouched. The
		// instanceof checks also skip a null bean or a bean of the wrong type.
		if(pageKey != null && pageKey.equals("hotel_inland_orderdetail#hotel_inland_detail#hotel_inland_orderdetail")){
			//从订单详情进酒店详情
			if(pageCacheBean != null && pageCacheBean instanceof HotelDetailCacheBean){
				HotelDetailCacheBean hotelDetailCacheBean = (HotelDetailCacheBean)pageCacheBean;
				// The detail page gets the order's hotel ID, and its name falls back to
				// maskedHotelName when hotelName is null or empty.
				hotelDetailCacheBean.hotelBasicInfoModel.hotelID = orderInfoViewModel.hotelID;
				if(!StringUtil.emptyOrNull(orderInfoViewModel.hotelName))
					hotelDetailCacheBean.hotelBasicInfoModel.hotelName = orderInfoViewModel.hotelName;
				else
					hotelDetailCacheBean.hotelBasicInfoModel.hotelName = orderInfoViewModel.maskedHotelName;
				hotelDetailCacheBean.hotelBasicInfoModel.hotelDataType = otherInfoViewModel.hotelDataType;
				hotelDetailCacheBean.hotelDataType = hotelDataType;
				// hotelAdditionalType is reset to 0 and becomes 1 only for a WiseHotel with
				// WiseNoExpose. The Sale check further down runs later and overrides it to 4, so a
				// wise, no-expose Sale order ends up with 4.
				hotelDetailCacheBean.hotelBasicInfoModel.hotelAdditionalType = 0;
				if(hotelDataType == HotelDataType.WiseHotel && wiseHotelSubDataType == WiseHotelSubDataType.WiseNoExpose){
					hotelDetailCacheBean.hotelBasicInfoModel.hotelAdditionalType = 1;
				}
				boolean isBeforeToday = false;
				String checkInDate = orderInfoViewModel.checkInDate;
				// Overseas orders keep their booked room quantity, and the date used for the
				// past-date test is moved one day later. Every other type shows one room.
				if(hotelDataType == HotelDataType.OverseasHotel){
					hotelDetailCacheBean.quantity = orderInfoViewModel.roomQuantity;
					checkInDate = DateUtil.getDateByStep(checkInDate, 1);
				}else{
					hotelDetailCacheBean.quantity =  1;
				}
				
				//入住日期改为在今天以前
				isBeforeToday = DateUtil.dateStringBeforeToday(checkInDate, 2);
				// A past check-in date resets the stay to today through tomorrow with one room,
				// even for overseas orders. Otherwise the order's own dates are used, and check-in
				// is read again from orderInfoViewModel rather than from the shifted local value.
				if(isBeforeToday){
					hotelDetailCacheBean.checkInDate = DateUtil.getCurrentDate();
					hotelDetailCacheBean.checkOutDate = DateUtil.getNextDate();
					hotelDetailCacheBean.quantity = 1;
				}
				else{
					hotelDetailCacheBean.checkInDate = orderInfoViewModel.checkInDate;
					hotelDetailCacheBean.checkOutDate = orderInfoViewModel.checkOutDate;
				}
				
				hotelDetailCacheBean.hotelCategoryType = orderInfoViewModel.hotelCategoryType;
				if (hotelDetailCacheBean.hotelCategoryType == HotelCategoryType.Sale) {
					hotelDetailCacheBean.hotelBasicInfoModel.hotelAdditionalType = 4;
				}
			}
		}else
		if(pageKey != null && pageKey.equals("hotel_inland_orderdetail#hotel_inland_delayorder#hotel_inland_orderdetail")){
			//从详情进延单填写
			if(pageCacheBean != null && pageCacheBean instanceof HotelOrderExtendCacheBean){
				HotelOrderExtendCacheBean hotelOrderExtendCacheBean = (HotelOrderExtendCacheBean)pageCacheBean;
				// The extend form gets the hotel, city, contact and vendor member data from the
				// detail, and gets the room identifiers from the booked roomModel.
				hotelOrderExtendCacheBean.hotelID = orderInfoViewModel.hotelID;  					    	//酒店ID，从详情获取
				hotelOrderExtendCacheBean.cityID = orderInfoViewModel.cityID;  								//城市ID，从详情获取
				hotelOrderExtendCacheBean.hotelName = orderInfoViewModel.hotelName;  					   	//酒店名称，从详情获取
		    	hotelOrderExtendCacheBean.contactPhone = orderInfoViewModel.contactPhone;  			    	//联系人电话，从详情获取
		    	hotelOrderExtendCacheBean.contactEmail = orderInfoViewModel.contactEmail;  			    	//联系人Email，从详情获取
		    	hotelOrderExtendCacheBean.roomID = roomModel.roomBasicInfo.roomID;							//房单ID，为用户选择
		    	hotelOrderExtendCacheBean.checkAVID = roomModel.roomBasicInfo.checkAvID;					//房型Aviable ID，为用户选择
		    	hotelOrderExtendCacheBean.ratePlanID = roomModel.roomBasicInfo.ratePlanID;					//房型产品ID
		    	hotelOrderExtendCacheBean.roomName = roomModel.roomBasicInfo.roomName;  				 	//房型名称，如果是详情来的，为用户选择
		    	hotelOrderExtendCacheBean.selectRoomModel = roomModel;  				 					//选中的酒店房型，为用户选择
		    	// The extension begins on the original check-out day and lasts exactly one night.
		    	// A stay ending on day D becomes D to D+1.
		    	hotelOrderExtendCacheBean.checkInDate = orderInfoViewModel.checkOutDate;      				//入住日期
		    	hotelOrderExtendCacheBean.checkOutDate = DateUtil.getDateByStep(orderInfoViewModel.checkOutDate, 1);	//离店日期
		    	hotelOrderExtendCacheBean.originalOrderID = String.valueOf(orderInfoViewModel.orderID);	//原定单ID
		    	hotelOrderExtendCacheBean.specialRemark = orderInfoViewModel.specialRemark;				    //特殊要求，根据上一个页面的选择传入
		    	hotelOrderExtendCacheBean.countryCode = orderInfoViewModel.countryCode;						//国家代码
		    	hotelOrderExtendCacheBean.cityName = orderInfoViewModel.cityName;
		    	hotelOrderExtendCacheBean.coordinateItemList = orderInfoViewModel.coordinateItemList;
		    	hotelOrderExtendCacheBean.vendorCode = orderVendorMemberViewModel.vendorCode;
		    	hotelOrderExtendCacheBean.vendorMemberNoFromOrderDetail = orderVendorMemberViewModel.vendorMemberNo;
		    	hotelOrderExtendCacheBean.vendorMemberLevelFromOrderDetail = orderVendorMemberViewModel.vendorMemberLevel;
		    	hotelOrderExtendCacheBean.hotelCategoryType = orderInfoViewModel.hotelCategoryType;
		    	
		    	//入住人名单
		    	hotelOrderExtendCacheBean.personModelArrayList = otherInfoViewModel.passengersList;
		    	
			}
		}else
		if(pageKey != null && pageKey.equals("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail")){
			//从详情进改单填写
			if(pageCacheBean != null && pageCacheBean instanceof HotelOrderModifyCacheBean){
				HotelOrderModifyCacheBean hotelOrderModifyCacheBean = (HotelOrderModifyCacheBean)pageCacheBean;
				// Modify branch. Fields at the top level of the bean hold the editable values, and
				// originalOrderInfo records the order as it stands.
				hotelOrderModifyCacheBean.hotelDataType = hotelDataType;
				hotelOrderModifyCacheBean.hotelName = orderInfoViewModel.hotelName;		    		//酒店名称，从详情获取
				hotelOrderModifyCacheBean.passengesNameList = otherInfoViewModel.passengersList;
				// selectRoomModel, lastSelectRoomModel and originalOrderInfo.originalRoomModel all
				// end up referring to this roomModel object. The vendorCode write below therefore
				// also lands on this bean's roomModel.
				hotelOrderModifyCacheBean.selectRoomModel = roomModel;	  						//选中的酒店房型，为用户选择
				hotelOrderModifyCacheBean.lastSelectRoomModel = hotelOrderModifyCacheBean.selectRoomModel;
				hotelOrderModifyCacheBean.selectRoomModel.vendorCode = orderVendorMemberViewModel.vendorCode;
		    	hotelOrderModifyCacheBean.vendorMemberNoFromOrderDetail = orderVendorMemberViewModel.vendorMemberNo;
		    	hotelOrderModifyCacheBean.vendorMemberLevelFromOrderDetail = orderVendorMemberViewModel.vendorMemberLevel;
		    	
				hotelOrderModifyCacheBean.originalOrderInfo.roomID = roomModel.roomBasicInfo.roomID;													 //房单ID，为用户选择
		    	hotelOrderModifyCacheBean.originalOrderInfo.checkAvID = roomModel.roomBasicInfo.checkAvID;												  //房型Aviable ID，为用户选择
		    	hotelOrderModifyCacheBean.originalOrderInfo.ratePlanID = roomModel.roomBasicInfo.ratePlanID;											//房型产品ID
		    	hotelOrderModifyCacheBean.originalOrderInfo.payEType = roomModel.roomBasicInfo.payEType;									/*	 支付方式，PP前付，FG现付	*/
		    	hotelOrderModifyCacheBean.originalOrderInfo.subPayType = roomModel.roomBasicInfo.subPayType;						/*	 子支付方式，如 PP_or_FG 代表PP满房或FG但房保留*/
		    	hotelOrderModifyCacheBean.originalOrderInfo.guaranteeInfo = orderInfoViewModel.guaranteeInfo;
		    	hotelOrderModifyCacheBean.originalOrderInfo.lateArrTime = orderInfoViewModel.lateArrTime;
		    	hotelOrderModifyCacheBean.originalOrderInfo.originalOrderID = String.valueOf(orderInfoViewModel.orderID);  	//原定单ID
		    	hotelOrderModifyCacheBean.originalOrderInfo.checkInDate = orderInfoViewModel.checkInDate;											//入住日期
		    	hotelOrderModifyCacheBean.originalOrderInfo.checkOutDate = orderInfoViewModel.checkOutDate;
		    	hotelOrderModifyCacheBean.originalOrderInfo.roomQuantity = orderInfoViewModel.roomQuantity;
		    	hotelOrderModifyCacheBean.originalOrderInfo.originalRoomModel = hotelOrderModifyCacheBean.selectRoomModel;
		    	
		    	// hasOptionInfList is true only when the order has at least one optional item, and
		    	// the list itself is shared by reference.
		    	hotelOrderModifyCacheBean.hasOptionInfList = orderInfoViewModel.orderOptionalList.size() > 0;
				hotelOrderModifyCacheBean.hotelOptionInfListFromOrderDetail = orderInfoViewModel.orderOptionalList;
				
				
		    	
		    	// The modify page gets a clone of the invoice model rather than the detail's own
		    	// instance. It is flagged to need a remark when the original remark is non-empty.
		    	hotelOrderModifyCacheBean.invoiceModel = (InvoiceInformationModel) orderInfoViewModel.invoiceModel.clone();
		    	hotelOrderModifyCacheBean.needInvoiceRemark = !StringUtil.emptyOrNull(orderInfoViewModel.invoiceModel.remark);
		    	// The delivery fee is copied, with the currency set to RMB, only when both
		    	// postType and postPayType equal 1. Otherwise invoiceDeliveryAmount keeps whatever
		    	// it had.
		    	if(hotelOrderModifyCacheBean.invoiceModel.postType == 1 && hotelOrderModifyCacheBean.invoiceModel.postPayType == 1){
		    		hotelOrderModifyCacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
			    	hotelOrderModifyCacheBean.listOfExpensesModel.invoiceDeliveryAmount.price = orderInfoViewModel.invoiceModel.deliveryFee;
		    	}
		    	
		    	//判断是否使用了优惠券
		    	for(HotelPromotionItem model:otherInfoViewModel.promotionList){
		    		// The first non-null promotion of type C marks the original order as having
		    		// used a coupon, and the loop stops there. With no such entry the flag is left
		    		// unchanged.
		    		if(model != null && model.type == HotelPromotionTypeEnum.C){
		    			hotelOrderModifyCacheBean.originalOrderInfo.isUseCoupon = true;
		    			break;
		    		}
		    	}
		    	hotelOrderModifyCacheBean.countryCode = orderInfoViewModel.countryCode;	   				//国家代码
		    	
		    	//是否有保险产品
		    	if(orderInfoViewModel.insurancesInfoModel.hasInsurance){
		    		// Both flags are set on either branch, so they always mirror hasInsurance
		    		// instead of keeping an older value.
		    		hotelOrderModifyCacheBean.showInsurance = true;
		    		hotelOrderModifyCacheBean.listOfExpensesModel.hasInsurances = true;
		    	}else{
		    		hotelOrderModifyCacheBean.showInsurance = false;
		    		hotelOrderModifyCacheBean.listOfExpensesModel.hasInsurances = false;
		    	}
		    	
		    	//万豪积分账号
		    	if(!StringUtil.emptyOrNull(otherInfoViewModel.marriottCode)){
		    		// The flag and the code are set only when the order carries a non-empty code.
		    		// An empty code leaves both fields as they were.
		    		hotelOrderModifyCacheBean.isMarriottHotel = true;
		    		hotelOrderModifyCacheBean.marriottCode = otherInfoViewModel.marriottCode;
		    	}
		    	
		    	hotelOrderModifyCacheBean.cityName = orderInfoViewModel.cityName;
		    	hotelOrderModifyCacheBean.coordinateItemList = orderInfoViewModel.coordinateItemList;
		    	hotelOrderModifyCacheBean.cityID = orderInfoViewModel.cityID;
		    	// The same dates and room quantity as in originalOrderInfo are also put into the
		    	// bean's own fields.
		    	hotelOrderModifyCacheBean.checkInDate = orderInfoViewModel.checkInDate;
				hotelOrderModifyCacheBean.checkOutDate = orderInfoViewModel.checkOutDate;
				hotelOrderModifyCacheBean.hotelID =  orderInfoViewModel.hotelID;								//酒店ID，为用户选择
				
				hotelOrderModifyCacheBean.selectSpecialRequireList = otherInfoViewModel.specialRemarkList;
				hotelOrderModifyCacheBean.customerRemark = otherInfoViewModel.customerRemark;
				
				hotelOrderModifyCacheBean.roomQuantity = orderInfoViewModel.roomQuantity;
				hotelOrderModifyCacheBean.contactPhone = orderInfoViewModel.contactPhone;  			 		//联系人电话，为用户选择
		    	hotelOrderModifyCacheBean.contactEmail = orderInfoViewModel.contactEmail;  			 		//联系人Email，为用户选择
		    	hotelOrderModifyCacheBean.hotelCategoryType = orderInfoViewModel.hotelCategoryType;
		    	
		    	hotelOrderModifyCacheBean.selectRoomModel.roomBasicInfo.shadowID = roomModel.roomBasicInfo.shadowID;
		    	hotelOrderModifyCacheBean.selectRoomModel.roomBasicInfo.supplierCtx = roomModel.roomBasicInfo.supplierCtx;
		    	
			}
		}else
		if(pageKey != null && pageKey.equals("hotel_inland_orderdetail#hotel_inland_comment#hotel_inland_orderdetail")){
			// The comment page receives the order's hotel ID, order ID and hotel name.
			HotelCommentsSubmitCacheBean hotelCommentsSubmitCacheBean = (HotelCommentsSubmitCacheBean)pageCacheBean;
			hotelCommentsSubmitCacheBean.hotelIdComment = orderInfoViewModel.hotelID;
			hotelCommentsSubmitCacheBean.orderId = orderInfoViewModel.orderID;
			hotelCommentsSubmitCacheBean.hotelNameComment = orderInfoViewModel.hotelName;
    	}else
		if(pageKey != null && pageKey.equals("hotel_inland_orderdetail#hotel_inland_orderresult#hotel_inland_orderdetail")){
			if(pageCacheBean != null && pageCacheBean instanceof HotelOrderResultCacheBean){
				HotelOrderResultCacheBean hotelOrderResultCacheBean = (HotelOrderResultCacheBean)pageCacheBean;
				// The order result page is filled through setOrderResultCacheBean.
				setOrderResultCacheBean(hotelOrderResultCacheBean);
			}
		}
	}
	/**
	 * 填充订单结果页的缓存数据
	 * @param hotelOrderResultCacheBean
	 */
	private void setOrderResultCacheBean(HotelOrderResultCacheBean hotelOrderResultCacheBean){
    	// isExtendOrder is false here. The extend form's own path to the result page sets it to
    	// true.
    	hotelOrderResultCacheBean.hotelName = orderInfoViewModel.hotelName;
    	hotelOrderResultCacheBean.hotelID = orderInfoViewModel.hotelID;
    	hotelOrderResultCacheBean.hotelType = hotelDataType;
    	hotelOrderResultCacheBean.roomName = roomModel.roomBasicInfo.roomNameForShow;
    	hotelOrderResultCacheBean.isExtendOrder = false;
    	hotelOrderResultCacheBean.cityID = orderInfoViewModel.cityID;
    	hotelOrderResultCacheBean.cityName = orderInfoViewModel.cityName;
    	hotelOrderResultCacheBean.checkInDate = orderInfoViewModel.checkInDate;
    	hotelOrderResultCacheBean.checkOutDate = orderInfoViewModel.checkOutDate;
    	hotelOrderResultCacheBean.coordinateItemList= orderInfoViewModel.coordinateItemList;
    	
		// A fresh result model is filled from continuePaymentInfo first, and room quantity and
		// room ID are then set from the order.
		hotelOrderResultCacheBean.resultViewModel = new HotelOrderResultViewModel();
		hotelOrderResultCacheBean.resultViewModel.setResultInfo(continuePaymentInfo);
		hotelOrderResultCacheBean.resultViewModel.roomQuantity = orderInfoViewModel.roomQuantity;
		hotelOrderResultCacheBean.resultViewModel.roomId = roomModel.roomBasicInfo.roomID;
		hotelOrderResultCacheBean.resultViewModel.amount=new HotelTinyPriceViewModel();//总金额
		//mainOrderPrice为商品主订单总额
		hotelOrderResultCacheBean.resultViewModel.amount=continuePaymentInfo.mPayInfoViewModel.mainOrderPrice;
		// A payType of 0 maps to PP. Any other value maps to FG.
		if(continuePaymentInfo.mPayInfoViewModel.payType == 0){
			hotelOrderResultCacheBean.resultViewModel.payEType = HotelPayTypeEnum.PP;
		}else{
			hotelOrderResultCacheBean.resultViewModel.payEType = HotelPayTypeEnum.FG;
		}
		// Only overseas orders get the car link. The image is chosen by tablet or phone with the
		// current date appended, and the page link ends with the paying order's ID. Other types
		// keep the previous carImgLink and carUrl.
		if(HotelDataType.OverseasHotel==hotelDataType){
	    	if(DroidUtil.isTablet()){
	    		hotelOrderResultCacheBean.carImgLink = "http://images.example/dj/201412/zc/hwtjpad.jpg?d="+DateUtil.getCurrentDate();
	    	}else{
	    		hotelOrderResultCacheBean.carImgLink = "http://images.example/dj/201412/zc/hwtj.jpg?d="+DateUtil.getCurrentDate();
	    	}
	    	hotelOrderResultCacheBean.carUrl ="http://pages.example/commerce/promote/car/app/hwtj/index.html?disable_webview_cache_key=1&oid="+continuePaymentInfo.mPayInfoViewModel.orderID;
		}
	}
	
	/**
	 * Only WiseNoExpose, together with a WiseHotel, changes hotelAdditionalType when opening the
	 * hotel detail.
	 */
	public enum WiseHotelSubDataType{
		WiseExpose,		//WISE列表页
		WiseNoExpose,   //非WISE列表页
	}
	
	/**
	 * OverseasHotel changes room quantity, the past-date test and the car link. NormalHotel is the
	 * default for this bean.
	 */
	public enum HotelDataType
	{
		NormalHotel,
		WiseHotel,
		OverseasHotel
	};
	
	/**
	 * Only the default value Normal is assigned in the code here.
	 */
	public enum HotelOrderDetailStatus
	{ 
		Normal,		//正常状态

		NoLogin,    //未登陆返回
		
		MisMatch	//不匹配
	}  
	
	/**
	 * Main source for every handoff in saveViewData: IDs, names, dates, contacts, invoice and
	 * insurance data.
	 */
	public HotelOrderInfoViewModel orderInfoViewModel = new HotelOrderInfoViewModel();						//订单基本信息
	public HotelOrderStateViewModel orderStateViewModel = new HotelOrderStateViewModel();					//订单状态
	public HotelOrderInfoForOtherViewModel otherInfoViewModel = new HotelOrderInfoForOtherViewModel();				//其他信息：入离日期、价格等投留信息、发票邮寄信息等
	public HotelOrderVendorMemberViewModel orderVendorMemberViewModel = new HotelOrderVendorMemberViewModel();      //订单的供应商会员信息
	public String carImgLink = "";										//车的图片链接
	public String carUrl = "";											//车的H5链接
	public String payInfoModel = "";
	public HotelDataType hotelDataType = HotelDataType.NormalHotel;
	public WiseHotelSubDataType wiseHotelSubDataType = WiseHotelSubDataType.WiseExpose;
	public HotelBaseInformation hotelBaseInfoModel = new HotelBaseInformation();
	public HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();
	public HotelSignInfoModel signInfoModel = new HotelSignInfoModel();		//签到信息
	public ConfirmationOrdersViewModel confirmationOrder = new ConfirmationOrdersViewModel();
	public HotelOrderDetailStatus orderDetailStatus = HotelOrderDetailStatus.Normal; 
	public String warningMsg = "";										/*订单相关警告信息*/
	//推荐产品信息
	public ArrayList<RecommendProductViewModel> recommendProductList =  new ArrayList<RecommendProductViewModel>();
	public RecommendProductDetailViewModel selectRecommendProduct = new RecommendProductDetailViewModel();
	public boolean isFromOrderInfo = false;		//从预返单进入的
	public boolean isAlreadyPay = false;		//是否通过实时支付付过款
	public String remindOrderStateRemark = "";
	public String reminderUpdateTimeInfo = "";
	public String deleteOrderResultMessage = "";
	public boolean hasRoomInfo = false;
	public String noRoomRemark = "";
	/**
	 * Booked room. The modify form keeps references to this same object rather than a copy.
	 */
	public HotelRoomInfoViewModel roomModel = new HotelRoomInfoViewModel();
	public boolean isFromURL = false;
	public String externalNo;//外部订单号
	public String payContext;	//支付结果信息
	public String MaskMobilephone;		// remind返回手机
	public String MaskAddress;			// remind返回酒店地址
	public boolean isPrePaySuccess; // 是否通过实时支付付过款.
	public String invoicePostCompany = "";								// 寄送发票快递公司
	public String invoicePostLogisticID = "";							// 寄送发票快递单号
	public ArrayList<HotelOrderPostStepsModel> invoicePostStatusDetailList = new ArrayList<HotelOrderPostStepsModel>();
	/**
	 * Defaults to the common hotel page when no other origin is set.
	 */
	public int fromPage = OrderDetailFromPage.HotelCommonPage;
	public int payEType = 0;
	/**
	 * Read by setOrderResultCacheBean for the result info, the main order amount, the pay type and
	 * the order ID in the car link.
	 */
	public HotelContinuePaymentInfoModel continuePaymentInfo = new HotelContinuePaymentInfoModel();
	public boolean isNeedUpdateTimeForReminder;			//是否需要更新提醒时间
	public String h5UrlOrderDetail;
	public boolean canAddInvoice;
	public HotelOrderDetailAddInvoiceInfoModel addInvoiceInfoModel = new HotelOrderDetailAddInvoiceInfoModel();
	public ArrayList<HotelInfoCorrectOptionItemModel> mInfoCorrectItemList = new ArrayList<HotelInfoCorrectOptionItemModel>();
	public boolean isInfoCorrectVisible;		//是否可以显示信息纠错子项
	public ArrayList<LockKeyInfoModel> lockKeyInfoModels = new ArrayList<LockKeyInfoModel>();
	
}
