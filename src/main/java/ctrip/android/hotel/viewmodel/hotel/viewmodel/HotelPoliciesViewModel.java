/*
 * Turns the policy part of a hotel detail response into a view model. changeToViewModel sorts each
 * policy entry by its itemType, either into a dedicated field or into a general list. It then
 * hands the response's policies JSON text to parsePolicies. parsePolicies reads the array under
 * that text's policies key and builds one ChildAddBedPolicyViewModel per element through
 * parsePolicy, which fills sub-categories, their table rows and each row's highlight strings. Each
 * of the three static methods first asks ASMUtils.getInterface for its key and index; when that
 * returns an object, the call goes to its accessFunc and the method's own body is skipped.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.model.HotelPolicyInformation;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelPoliciesViewModel extends ViewModel {
    public boolean isOversea = false;
    public String checkInOutDes = "";//入住离开时间
    public HotelPolicyCheckViewModel policyCheckViewModel = new HotelPolicyCheckViewModel();  // 入离政策
    public ArrayList<String> hotelWarningList = new ArrayList<>();//酒店温暖提示
    public ArrayList<SinglePoliciesViewModel> otherHotelPolicies = new ArrayList<>();//other政策
    public SinglePoliciesViewModel checkInInstructions = new SinglePoliciesViewModel();//酒店入住说明
    public String checkInOutAdvantage = "";//预及优势
    @Nullable
    public String checkInMethodTitle = "";  // 入住方式标题
    @Nullable
    public String checkInMethodContent = ""; // 入住方式内容
    /**
     * Final, so an itemType 10 entry writes its four style fields in place; a second such entry
     * overwrites them field by field.
     */
    public final HotelUtils.PromotionsTipStyle checkInOutAdvantageTipStyle = new HotelUtils.PromotionsTipStyle();
    /**
     * Set from an itemType 4 entry; it stays null when the response has none.
     */
    public HotelPolicyInformation childPolicyInformation; // 儿童政策
    public ArrayList<ChildAddBedPolicyViewModel> hotelPolicyViewModels = new ArrayList<>(); //酒店政策 儿童信息详情

    public static HotelPoliciesViewModel changeToViewModel(HotelDetailSearchV2Response hotelDetailSearchV2Response) {
        if (ASMUtils.getInterface("d393bcccc6b92b7081ab110153503c28", 1) != null) {
            return (HotelPoliciesViewModel) ASMUtils.getInterface("d393bcccc6b92b7081ab110153503c28", 1).accessFunc(1, new Object[]{hotelDetailSearchV2Response}, null);
        }
        HotelPoliciesViewModel pleaseReadViewModel = new HotelPoliciesViewModel();
        // Without policies the model keeps its defaults: empty strings and lists, a fresh check-in
        // view model and a null child policy.
        if (hotelDetailSearchV2Response.hotelPolicies != null && hotelDetailSearchV2Response.hotelPolicies.size() > 0) {
            pleaseReadViewModel.otherHotelPolicies = new ArrayList<>();
            for (HotelPolicyInformation basicInformation : hotelDetailSearchV2Response.hotelPolicies) {
                //儿童政策单独取出来
                if (basicInformation.itemType == 4) {
                    pleaseReadViewModel.childPolicyInformation = basicInformation;
                }
                // This chain is separate from the type 4 check above, so a type 4 entry also
                // reaches the final else branch and lands in otherHotelPolicies. For types 1, 9,
                // 10, 13 and 999 a later entry of the same type overwrites an earlier one, while
                // all other types accumulate in response order.
                if (basicInformation.itemType == 1) {
                    pleaseReadViewModel.checkInOutDes = basicInformation.itemValue;
                } else if (basicInformation.itemType == 9) {
                    SinglePoliciesViewModel singlePoliciesViewModel = new SinglePoliciesViewModel();
                    singlePoliciesViewModel.itemType = basicInformation.itemType;
                    singlePoliciesViewModel.itemTitle = basicInformation.itemTitle;
                    singlePoliciesViewModel.itemValue = basicInformation.itemValue;
                    pleaseReadViewModel.checkInInstructions = singlePoliciesViewModel;
                } else if (basicInformation.itemType == 10) {
                    pleaseReadViewModel.checkInOutAdvantage = basicInformation.itemValue;
                    pleaseReadViewModel.checkInOutAdvantageTipStyle.bgColor = basicInformation.bgColor;
                    pleaseReadViewModel.checkInOutAdvantageTipStyle.bgUrl = basicInformation.bgUrl;
                    pleaseReadViewModel.checkInOutAdvantageTipStyle.fontColor = basicInformation.fontColor;
                    pleaseReadViewModel.checkInOutAdvantageTipStyle.iconUrl = basicInformation.iconUrl;
                } else if (basicInformation.itemType == 13) {
                    //入住政策
                    try {
                        // itemValue must hold a JSON object, and a missing key leaves that part as
                        // an empty string. If the text does not parse, the exception is thrown
                        // before policyCheckViewModel is replaced, so the earlier or default value
                        // stays and only a log line is written.
                        JSONObject json = new JSONObject(basicInformation.itemValue);
                        pleaseReadViewModel.policyCheckViewModel = new HotelPolicyCheckViewModel();
                        pleaseReadViewModel.policyCheckViewModel.setArrivalFromTitle(json.optString("arrivalFromTitle", ""));
                        pleaseReadViewModel.policyCheckViewModel.setArrivalFromDesc(json.optString("arrivalFromDesc", ""));

                        pleaseReadViewModel.policyCheckViewModel.setArrivalToTitle(json.optString("arrivalToTitle", ""));
                        pleaseReadViewModel.policyCheckViewModel.setArrivalToDesc(json.optString("arrivalToDesc", ""));

                        pleaseReadViewModel.policyCheckViewModel.setContent(json.optString("content", ""));
                    } catch (Exception e) {
                        HotelLogUtil.e("hotel", HotelLogUtil.getErrorStackTrace(e));
                    }
                } else if (basicInformation.itemType == 999) {
                    // Taken as given, so either may be null, as the field annotations allow.
                    pleaseReadViewModel.checkInMethodTitle = basicInformation.itemTitle;
                    pleaseReadViewModel.checkInMethodContent = basicInformation.itemValue;
                } else {
                    SinglePoliciesViewModel singlePoliciesViewModel = new SinglePoliciesViewModel();
                    singlePoliciesViewModel.itemType = basicInformation.itemType;
                    singlePoliciesViewModel.itemTitle = basicInformation.itemTitle;
                    singlePoliciesViewModel.itemValue = basicInformation.itemValue;
                    pleaseReadViewModel.otherHotelPolicies.add(singlePoliciesViewModel);
                }
            }
        }
        if (!StringUtil.emptyOrNull("")) {//显示接受信用卡
            SinglePoliciesViewModel singlePoliciesViewModel = new SinglePoliciesViewModel();
            singlePoliciesViewModel.itemTitle = "接受信用卡";
            singlePoliciesViewModel.itemValue = "";
            pleaseReadViewModel.otherHotelPolicies.add(singlePoliciesViewModel);
        }
        // Runs whether or not hotelPolicies had entries; a policies text that is not valid JSON
        // yields an empty list.
        pleaseReadViewModel.hotelPolicyViewModels = parsePolicies(hotelDetailSearchV2Response.policies);
        return pleaseReadViewModel;
    }

    /**
     * Expects an object whose policies value is an array, or a string holding array text, since
     * optString renders either as text that JSONArray then parses. Example:
     * {"policies":[{"title":"A"},{"title":"B"}]} gives two models titled A and B. A missing key
     * gives an empty string, which JSONArray rejects, so the result is empty. An element that is
     * not an object stops the loop, keeping the models built before it.
     */
    private static ArrayList<ChildAddBedPolicyViewModel> parsePolicies(String json) {
        if (ASMUtils.getInterface("d393bcccc6b92b7081ab110153503c28", 2) != null) {
            return (ArrayList<ChildAddBedPolicyViewModel>) ASMUtils.getInterface("d393bcccc6b92b7081ab110153503c28", 2).accessFunc(2, new Object[]{json}, null);
        }
        final ArrayList<ChildAddBedPolicyViewModel> policyViewModels = new ArrayList<>();
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final String policies = jsonObject.optString("policies");
            final JSONArray array = new JSONArray(policies);
            final int len = array.length();
            for (int i = 0; i < len; i++) {
                policyViewModels.add(parsePolicy(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // malformed JSON: keep what was parsed so far
        }
        return policyViewModels;
    }

    private static ChildAddBedPolicyViewModel parsePolicy(JSONObject jsonObject) {
        if (ASMUtils.getInterface("d393bcccc6b92b7081ab110153503c28", 3) != null) {
            return (ChildAddBedPolicyViewModel) ASMUtils.getInterface("d393bcccc6b92b7081ab110153503c28", 3).accessFunc(3, new Object[]{jsonObject}, null);
        }
        final ChildAddBedPolicyViewModel children = new ChildAddBedPolicyViewModel();
        // A reference to the model's own list, so sub-categories added below go straight into the
        // returned model.
        final ArrayList<SubCategoryViewModel> outerSubCategory = children.subCategorys;
        try {
            children.title = jsonObject.optString("title");
            final String subCategorys = jsonObject.optString("subCategory");
            final JSONArray subCategoryArr = new JSONArray(subCategorys);
            final int len = subCategoryArr.length();
            for (int i = 0; i < len; i++) {
                SubCategoryViewModel subCategoryViewModel = new SubCategoryViewModel();
                // Added before its fields are read, so a JSON error later in this element leaves a
                // sub-category holding only what was filled so far.
                outerSubCategory.add(subCategoryViewModel);
                final JSONObject subObj = subCategoryArr.getJSONObject(i);
                subCategoryViewModel.description = subObj.optString("description");
                String rows = subObj.optString("rows");
                // An absent or empty rows value leaves the sub-category with no rows and raises no
                // error.
                if (!StringUtil.emptyOrNull(rows)) {
                    final JSONArray rowsArr = new JSONArray(rows);
                    // Rows are collected here and added in one step only after the whole array
                    // parses, so one malformed row drops every row of this sub-category.
                    final ArrayList<ChildPolicyIssueViewModel> rowsList = new ArrayList<>();
                    for (int j = 0; j < rowsArr.length(); j++) {
                        ChildPolicyIssueViewModel childPolicyIssueViewModel = new ChildPolicyIssueViewModel();
                        final JSONObject rowsObj = rowsArr.getJSONObject(j);
                        final String firstColumn = rowsObj.optString("firstColumn");
                        final String middleColumn = rowsObj.optString("middleColumn");
                        final String lastColumn = rowsObj.optString("lastColumn");
                        final String highLight = rowsObj.optString("highLight");

                        childPolicyIssueViewModel.firstColumn = firstColumn;
                        childPolicyIssueViewModel.middleColumn = middleColumn;
                        childPolicyIssueViewModel.lastColumn = lastColumn;
                        // Starts empty so a row without highlights never holds null. Example:
                        // ["2","3"] gives two strings, and optString turns a non-string element
                        // into its text.
                        childPolicyIssueViewModel.highLights = new ArrayList<>();
                        if (!StringUtil.emptyOrNull(highLight)) {
                            ArrayList<String> highLights = new ArrayList<>();
                            final JSONArray hightLightArr = new JSONArray(highLight);
                            for (int h = 0; h < hightLightArr.length(); h++) {
                                highLights.add(hightLightArr.optString(h));
                            }
                            childPolicyIssueViewModel.highLights = highLights;
                        }
                        rowsList.add(childPolicyIssueViewModel);
                    }
                    subCategoryViewModel.rows.addAll(rowsList);
                }
            }
        } catch (JSONException e) {
            // malformed JSON: keep what was parsed so far
        }
        return children;
    }
}
