/*
 * Builds the price-breakdown view model of a hotel order from server price data. Each initial*
 * method resets and refills one group of amount fields, picking entries by category type and by
 * currency. initialTotalAmount decides isNeedShowTwoPrice. The room, tax, insurance, guarantee and
 * prepay methods then read that flag to take either the Local entry (two-currency display) or the
 * RMB entry, so initialTotalAmount must run before them. Single amounts are wrapped by
 * HotelTinyPriceViewModel.changeModel, and the accident-insurance total is built by
 * changeListModel over every insured holder's costs; callers read the results from the public
 * fields.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation;
import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.contract.model.OrderOptional;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 价格明细 viewmodel，含每一天的明细list
 */
public class HotelPriceDetailViewModel extends ViewModel {

    /**
     * Set only by isShowPriceDetail(), from a locally stored remark flag.
     */
    public boolean isShowPriceDetail = false;//是否显示明细
    public HotelTinyPriceViewModel roomAmount = new HotelTinyPriceViewModel();//房费

    public ArrayList<HotelDailyPriceInfoViewModel> dailyPriceList = new ArrayList<HotelDailyPriceInfoViewModel>();//日价格明细

    public HotelTinyPriceViewModel taxAmount = new HotelTinyPriceViewModel();//税费


    //取addition list 列表中的可选附加项 字段来判断是否有
    public boolean hasSelectedAdditionalOptions = false;//是否选择了可选附加项
    public HotelTinyPriceViewModel additionalOptionAmount = new HotelTinyPriceViewModel();//可选附加项费用

    //发票与配送费用
    public HotelTinyPriceViewModel invoiceDeliveryAmount = new HotelTinyPriceViewModel();

    //airInsurane
    public String insuranceName = "";
    public HotelTinyPriceViewModel insuranceAmount = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel insuranceLocalAmount = new HotelTinyPriceViewModel();

    //accidentInsurance
    public String accidentInsuranceName = "";
    public HotelTinyPriceViewModel accidentInsuranceAmount = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel accidentInsuranceLocalAmount = new HotelTinyPriceViewModel();

    //coupon
    public HotelCouponItemViewModel couponViewModel = new HotelCouponItemViewModel();

    /**
     * Set to true by initialTotalAmount when the total has more than one currency entry; nothing
     * in this class sets it back to false, and most initial* methods branch on it.
     */
    public boolean isNeedShowTwoPrice = false;//是否需要显示两个价格
    public HotelTinyPriceViewModel totalMainAmount = new HotelTinyPriceViewModel();//总费用主（本地货币）
    public HotelTinyPriceViewModel totalSubAmount = new HotelTinyPriceViewModel();//总费用副（人民币）

    //保证金
    public HotelTinyPriceViewModel guaranteeMainAmount = new HotelTinyPriceViewModel();//代收保证金
    public HotelTinyPriceViewModel guaranteeSubAmount = new HotelTinyPriceViewModel();//代收保证金副货币价格

    public HotelTinyPriceViewModel houseRoomAmount = new HotelTinyPriceViewModel();
    public String taxRemark = "";

    public int roomQuantity = 1;//房间数量

    //消费金额
    public boolean hasDeposit = false;//是否有消费金额
    public HotelTinyPriceViewModel prePayAmount = new HotelTinyPriceViewModel();//预付
    public HotelTinyPriceViewModel prePayDepositMainAmount = new HotelTinyPriceViewModel();//待支付的入住保证金金价格，主货币
    public HotelTinyPriceViewModel prePayDepositSubAmount = new HotelTinyPriceViewModel();//待支付的入住保证金金价，副货币


    @Override
    public void clean() {
        super.clean();
    }

    @Override
    public Object clone() {
        return super.clone();
    }


    public HotelPriceDetailViewModel() {
        super();

    }

    public void isShowPriceDetail() {

        // Reads the remark stored under ID 150025 and shows the breakdown only when it is exactly
        // "T"; any other value, including null, hides it.
        if ("T".equals(HotelDBUtils.getRemarkSpecialOfferByID(150025))) {
            isShowPriceDetail = true;
        } else {
            isShowPriceDetail = false;
        }

    }


    public void initialTotalAmount(ArrayList<HotelTinyPrice> totalPriceInfo) {

        // Both totals are reset first, so a null or empty list leaves them as fresh empty models.
        totalMainAmount = new HotelTinyPriceViewModel();
        totalSubAmount = new HotelTinyPriceViewModel();

        if (totalPriceInfo != null && totalPriceInfo.size() > 0) {

            // Example: entries [RMB 1000, Local 150] give main 150 (Local) and sub 1000 (RMB); if
            // a currency appears twice, the later entry overwrites the earlier one.
            if (totalPriceInfo.size() > 1) {//判断是否需要显示两种货币
                isNeedShowTwoPrice = true;
                for (HotelTinyPrice tinyPriceModel : totalPriceInfo) {
                    if (tinyPriceModel != null && tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        totalSubAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);//页面上是last 的位置
                    } else if (tinyPriceModel != null && tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        totalMainAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);//主要位置的金额
                    }
                }
            } else {//不需要展示两种货币，取主货币
                // With a single entry its currency is not checked: whatever it is becomes the main
                // amount, and the sub amount stays empty.
                HotelTinyPrice tinyPriceModel = totalPriceInfo.get(0);
                if (tinyPriceModel != null) {
                    totalMainAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                }

            }

        }

    }


    /**
     * Room and tax amounts are read from the same category list, which must not be null; type "1"
     * and "3" entries must have a non-null priceInfo with non-null items, since neither loop
     * checks them.
     */
    public void initialRoomAndTaxFee(ArrayList<HotelCategoryPriceBaseInformation> priceList) {
        //房费+税费
        initialRoomAmount(priceList);
        initialTaxAmount(priceList);


    }

    /**
     * 初始化房费
     *
     * @param priceList
     */

    private void initialRoomAmount(ArrayList<HotelCategoryPriceBaseInformation> priceList) {

        roomAmount = new HotelTinyPriceViewModel();

        // The label lets the inner break end the outer loop, so only the first type "1" entry
        // holding the wanted currency is used; a type "1" entry without that currency is passed
        // over and the next one is tried.
        outer:
        for (HotelCategoryPriceBaseInformation categoryPriceModel : priceList) {//查找房费,type=1是房费

            if (categoryPriceModel != null && "1".equals(categoryPriceModel.type)) {

                //找到对应货币即结束，否则继续查找下一条房费
                if (isNeedShowTwoPrice) {
                    // Two-currency display puts the Local room fee in the main position; otherwise
                    // the RMB fee is taken.
                    for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {

                        if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                            roomAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                            break outer;
                        }
                    }
                } else {
                    for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {

                        if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                            roomAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                            break outer;
                        }
                    }
                }
            }
        }


    }


    /**
     * 初始化代收税费
     *
     * @param taxList
     */

    private void initialTaxAmount(ArrayList<HotelCategoryPriceBaseInformation> taxList) {

        taxAmount = new HotelTinyPriceViewModel();

        // Unlike the room loop, this break only leaves the inner loop, so when several type "3"
        // entries have the wanted currency, the last one wins.
        for (HotelCategoryPriceBaseInformation categoryPriceModel : taxList) {
            if (categoryPriceModel != null && "3".equals(categoryPriceModel.type)) {//查找税费,type=3是税费

                if (isNeedShowTwoPrice) {
                    for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {

                        if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                            taxAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                            break;
                        }
                    }
                } else {
                    for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {

                        if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                            taxAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                            break;
                        }
                    }
                }


            }
        }

    }

    /**
     * 初始化附加费用
     *
     * @param additionFee
     */

    public void initialAdditionFee(ArrayList<OrderOptional> additionFee) {
        // Starts from an empty model, so a null or empty list stores a blank amount.
        HotelTinyPriceViewModel tinyPriceViewModel = new HotelTinyPriceViewModel();

        if (additionFee != null && additionFee.size() > 0) {
            int price = 0;
            String currencyCode = "";

            for (OrderOptional orderOptionalModel : additionFee) {
                if (orderOptionalModel != null) {
                    // Sums unit price times quantity into an int. For example, 50×2 plus 30×0
                    // gives 100, and because the first quantity is above zero the selected flag
                    // turns true. The currency is that of the last non-null item.
                    price += orderOptionalModel.amount.priceValue * orderOptionalModel.quantity;
                    currencyCode = orderOptionalModel.currencyCode;
                    if (orderOptionalModel.quantity > 0) {
                        // Only ever set to true here, so a later call with no selected items
                        // leaves an earlier true in place.
                        hasSelectedAdditionalOptions = true;
                    }
                }
            }

            tinyPriceViewModel.price.priceValue = price;
            tinyPriceViewModel.currency = currencyCode;

        }

        additionalOptionAmount = tinyPriceViewModel;
    }


    /**
     * 初始化发票配送费用
     *
     * @param invoiceInfo
     */


    public void initalInvoiceDeliverFee(InvoiceInformation invoiceInfo) {
        HotelTinyPriceViewModel tinyPriceViewModel = new HotelTinyPriceViewModel();

        if (invoiceInfo != null && invoiceInfo.needInvoice) {
            // The deliveryFee object itself is stored, not a copy, and the currency is fixed to
            // RMB; without needInvoice a blank model is stored.
            tinyPriceViewModel.price = invoiceInfo.deliveryFee;
            tinyPriceViewModel.currency = "RMB";

        }

        invoiceDeliveryAmount = tinyPriceViewModel;
    }

    /**
     * Needs a non-null infoViewModel and insurancesInfoModel. Name and RMB amount are reset first,
     * so an order without insurance shows a blank name and amount.
     */
    public void initialInsuarance(HotelOrderInfoViewModel infoViewModel) {


        insuranceName = "";
        insuranceAmount = new HotelTinyPriceViewModel();
        if (infoViewModel.insurancesInfoModel.hasInsurance) {
            insuranceName = infoViewModel.insurancesInfoModel.insurancesName;

            for (HotelTinyPrice tinyPriceModel : infoViewModel.insurancesInfoModel.costList) {
                // In two-currency mode every entry is scanned, and the last Local and last RMB
                // entries go to insuranceLocalAmount and insuranceAmount; otherwise the first RMB
                // entry is taken and the loop stops.
                if (isNeedShowTwoPrice) {
                    if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        insuranceLocalAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                    } else if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        insuranceAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                    }
                } else {
                    if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        insuranceAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                        break;
                    }
                }
            }

        }


    }


    /** The same insurance fees, read from the order detail of the viewmodel/order family. */
    public void initialInsuarance(ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderInfoViewModel infoViewModel) {
        insuranceName = "";
        insuranceAmount = new HotelTinyPriceViewModel();
        if (infoViewModel.insurancesInfoModel.hasInsurance) {
            insuranceName = infoViewModel.insurancesInfoModel.insurancesName;

            for (HotelTinyPrice tinyPriceModel : infoViewModel.insurancesInfoModel.costList) {
                if (isNeedShowTwoPrice) {
                    if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        insuranceLocalAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                    } else if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        insuranceAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                    }
                } else {
                    if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        insuranceAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 获得意外险费用相关
     *
     * @param infoViewModel
     * @param priceDetail
     */

    public void initAccidentInsurance(HotelOrderInfoViewModel infoViewModel, HotelPriceDetailViewModel priceDetail) {

        // All three accident fields are reset first, so with no accident insurance or no holders
        // they stay blank. The currency choice reads priceDetail.isNeedShowTwoPrice, the flag of
        // the passed object, not this one's.
        accidentInsuranceName = "";
        accidentInsuranceAmount = new HotelTinyPriceViewModel();
        accidentInsuranceLocalAmount = new HotelTinyPriceViewModel();

        List<HotelTinyPrice> rmbPriceList = new ArrayList<>();//用于存放rmb的priceList
        List<HotelTinyPrice> localPriceList = new ArrayList<>();//用于存放localCurrency的priceList

        if (infoViewModel.insurancesInfoModel.isHasAccidentInsurance) {
            accidentInsuranceName = infoViewModel.insurancesInfoModel.accidentInsuranceName;

            List<HotelInsurancesInformationListItem> insuranceHoldList = infoViewModel.insurancesInfoModel.insuranceHolderList;

            if (insuranceHoldList != null && insuranceHoldList.size() > 0) {
                Iterator<HotelInsurancesInformationListItem> iterator = insuranceHoldList.iterator();
                while (iterator.hasNext()) {//每一个投保人的信息
                    // Each holder's costList must be non-null. Its entries are sorted into the RMB
                    // and Local lists, and Local entries are kept only in two-currency mode.
                    List<HotelTinyPrice> priceInfoList = iterator.next().costList;//每一个投保人支付的保险费用
                    for (HotelTinyPrice priceModel : priceInfoList) {

                        if (priceDetail.isNeedShowTwoPrice) {
                            if (priceModel.priceType == BasicCurrencyTypeEnum.Local) {
                                localPriceList.add(priceModel);
                            } else if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                rmbPriceList.add(priceModel);
                            }
                        } else {
                            if (priceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                rmbPriceList.add(priceModel);
                            }
                        }


                    }
                }

                // changeListModel turns all collected holder costs into one amount per currency;
                // in single-currency mode the Local list is empty.
                accidentInsuranceAmount = HotelTinyPriceViewModel.changeListModel(rmbPriceList);
                accidentInsuranceLocalAmount = HotelTinyPriceViewModel.changeListModel(localPriceList);


            }


        }


    }


    //保证金
    public void initialGruanteeAmount(ArrayList<HotelCategoryPriceBaseInformation> taxList) {
        // Resets both guarantee amounts; type "2" entries whose priceInfo is null are skipped.
        guaranteeMainAmount = new HotelTinyPriceViewModel();
        guaranteeSubAmount = new HotelTinyPriceViewModel();

        for (HotelCategoryPriceBaseInformation categoryPriceModel : taxList) {
            if (categoryPriceModel != null && "2".equals(categoryPriceModel.type) && categoryPriceModel.priceInfo != null) {//查找平台保证金,type=2是平台保证金
                // A one-entry price list goes to the main amount whatever its currency, and the
                // loop moves on to the next category, so a later type "2" entry can overwrite it.
                if (categoryPriceModel.priceInfo.size() == 1) {
                    guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(categoryPriceModel.priceInfo.get(0));
                    continue;
                }
                // With two currencies Local is main and RMB is sub; otherwise the first RMB entry
                // becomes main and sub stays blank.
                if (isNeedShowTwoPrice) {
                    for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {

                        if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                            guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);


                        } else if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                            guaranteeSubAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                        }
                    }
                } else {
                    for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {

                        if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                            guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                            break;
                        }
                    }
                }


            }
        }

    }

    /**
     * Uses only the first type "4" entry of chargeTotalList, because every path after the type
     * check ends in break. response, chargeTotalList, each entry's type and that entry's priceInfo
     * must be non-null. hasDeposit turns true as soon as such an entry exists, and prePayAmount is
     * always set afterwards from prematurePaymentInfo.amountInfo, deposit or not.
     */
    public void initialPrePayAmount(HotelOrderDetailSearchResponse response) {

        for (HotelCategoryPriceBaseInformation categoryPriceModel : response.chargeTotalList) {
            if (categoryPriceModel == null || !categoryPriceModel.type.equals("4")) {
                continue;
            }

            hasDeposit = true;

            //预付消费金额
            if (categoryPriceModel.priceInfo.size() == 1) {
                // A one-entry list is taken as the main deposit amount without checking its
                // currency.
                prePayDepositMainAmount = HotelTinyPriceViewModel.changeModel(categoryPriceModel.priceInfo.get(0));
                break;
            }

            // Two currencies: Local becomes main and RMB becomes sub, the last of each winning;
            // otherwise the first RMB entry becomes main.
            if (isNeedShowTwoPrice) {
                for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {
                    if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        prePayDepositMainAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                    } else if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        prePayDepositSubAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                    }
                }
            } else {
                for (HotelTinyPrice tinyPriceModel : categoryPriceModel.priceInfo) {
                    if (tinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        prePayDepositMainAmount = HotelTinyPriceViewModel.changeModel(tinyPriceModel);
                        break;
                    }
                }
            }
            // Stops after the first type "4" entry even when none of its prices matched.
            break;
        }


        //预付金额
        prePayAmount = HotelTinyPriceViewModel.changeModel(response.prematurePaymentInfo.amountInfo);
    }

}
