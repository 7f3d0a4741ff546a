/*
 * Decides which popups to show on the hotel inquire screen and shows them, using the data in a
 * label request wrapper. showInquirePopups is the entry point: it runs every individual show
 * method, logs the popup info, and reports whether anything was shown. Prime and warmup popups,
 * and the login popup for types 2 and 3, are fragments added over android.R.id.content and put on
 * the back stack. Other popup types start presenters bound to the core fragment's activity. Every
 * method first checks for a registered handler under its own key and index, and if one exists it
 * hands the call to that handler instead of running the local body.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.android.hotel.contract.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.contract.model.HotelPromotionWrapInfo;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.sender.service.business.inquire.HotelInquireLabelRequestWrapper;
import ctrip.android.hotel.view.UI.inquire.HotelInquireCoreFragment;
import ctrip.android.hotel.view.UI.inquire.HotelInquireTitleFragment;
import ctrip.android.hotel.view.UI.inquire.HotelPrimeUserFragment;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.HotelInquireNewUserPopPresenter;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.MemberRightsPopupPresenter;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.PopupPresenter;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless apart from the static newUserPopPresenter, so every entry point is static.
 */
public class InquirePopupHelper {

    private static final InquirePopupHelper instance = new InquirePopupHelper();
    /**
     * Starts with a null activity and null info, and is replaced each time showNewUserPopup
     * succeeds, so it always holds the most recent new-user presenter.
     */
    static HotelInquireNewUserPopPresenter newUserPopPresenter = new HotelInquireNewUserPopPresenter(null, null);

    /**
     * 展示所有弹窗
     *
     * @return 是否有弹窗展示
     */
    public static boolean showInquirePopups(FragmentManager manager, HotelInquireLabelRequestWrapper wrapper, HotelInquireCoreFragment fragment, HotelInquireTitleFragment titleFragment, boolean isOversea) {

        // When a handler is registered for this key and index, the arguments are passed to it as
        // an Object array and its result is returned, so the local body below does not run.
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 2) != null) {
            // Primitive booleans travel in the array as a Byte of 1 or 0.
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 2).accessFunc(2, new Object[]{manager, wrapper, fragment, titleFragment, new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        } else {
            // Popups are attempted only when nothing is on the back stack. Because the fragment
            // popups push themselves onto it, a repeat call made while one is still open returns
            // false without showing anything.
            if (manager != null && manager.getBackStackEntryCount() <= 0 && wrapper != null) {

                // Each result goes into its own local before the OR, so every show method runs and
                // more than one popup can appear at once. The popupType checks (1, 2/3, 4, 9)
                // exclude each other for a single PopUpInfo, but the prime and warmup popups
                // depend on other objects.
                boolean isPrimeShow = showPrimeUserPopup(manager, wrapper.getPrimeVipPopupInfo(), fragment);
                boolean isPopupPresenterShow = showPopupPresenter(wrapper.getPopupInfo(), fragment, false);
                boolean isWarmupShow = showWarmupPopup(manager, wrapper.getHotelPromotionWrapInfo(), fragment);
                boolean isLoginEncourageShow = showLoginEncouragePopup(manager, wrapper.getPopupInfo());
                boolean isInquirePresenterShow = showInquirePresenterPopup(wrapper.getPopupInfo(), fragment);
                boolean isNewUserPopShow = showNewUserPopup(wrapper.getPopupInfo(), fragment);

                // Logging happens whatever was shown, and it is skipped inside logPopupShow when
                // the info is null or its popupType is 0.
                logPopupShow(wrapper.getPopupInfo(), isOversea);

                return isPrimeShow
                        || isPopupPresenterShow
                        || isWarmupShow
                        || isLoginEncourageShow
                        || isInquirePresenterShow
                        || isNewUserPopShow;

            }
            return false;
        }
    }

    /**
     * Prime 会员弹窗 FragmentManager
     */
    private static boolean showPrimeUserPopup(FragmentManager manager, HotelPrimeVipPopupInfo primeVipPopupInfo, HotelInquireCoreFragment fragment) {
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 3) != null) {
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 3).accessFunc(3, new Object[]{manager, primeVipPopupInfo, fragment}, null);
        } else {
            // The prime popup needs a positive memberType. A value of 0 or below means there is
            // nothing to show.
            if (primeVipPopupInfo == null) return false;
            if (primeVipPopupInfo.memberType <= 0) return false;
            if (fragment == null) return false;
            HotelPrimeUserFragment hotelPrimeUserFragment = HotelPrimeUserFragment.newInstance(primeVipPopupInfo);
            // Tapping book in the prime popup turns the keyword into a prime-user filter node and
            // applies its data as the selected keyword on the core fragment.
            hotelPrimeUserFragment.setOnGotoBookListener(new GotoBookListener() {
                @Override
                public void onGotoBook(String keyword) {
                    if (ASMUtils.getInterface("55c8549fe471edab4c9a5e384933f7d8", 1) != null) {
                        ASMUtils.getInterface("55c8549fe471edab4c9a5e384933f7d8", 1).accessFunc(1, new Object[]{keyword}, this);
                    } else {
                        if (fragment != null && fragment instanceof HotelInquireCoreFragment) {
                            // An empty keyword falls back to a fixed label, so the filter node
                            // always has a non-empty keyword here.
                            if (TextUtils.isEmpty(keyword)) keyword = "优享会";
                            FilterNode filterNode = FilterUtils.createPrimeUserNode(keyword);
                            if (!StringUtil.emptyOrNull(keyword)) {
                                FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                                if (data != null) {
                                    fragment.onKeywordSelected(data);
                                }
                            }
                        }
                    }
                }
            });
            // The tag is the simple class name. If a fragment with that tag is already attached,
            // the call counts as shown and no duplicate is added.
            String fragmentTag = HotelPrimeUserFragment.class.getSimpleName();
            if (manager.findFragmentByTag(fragmentTag) != null) {
                return true;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(android.R.id.content, hotelPrimeUserFragment, fragmentTag);
            // Adding to the back stack lets the back key dismiss the popup, and it also makes
            // showInquirePopups skip while the popup stays open.
            transaction.addToBackStack(fragmentTag);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost of the transaction not surviving a restore.
            transaction.commitAllowingStateLoss();
            return true;
        }
    }

    public static boolean showPopupPresenter(PopUpInfo popUpInfo, HotelInquireCoreFragment fragment, boolean isShow) {
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 4) != null) {
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 4).accessFunc(4, new Object[]{popUpInfo, fragment, new Byte(isShow ? (byte) 1 : (byte) 0)}, null);
        } else {
            if (popUpInfo == null) return false;
            // Only popupType 1 is handled here, as a member-rights presenter.
            if (popUpInfo.popupType != 1) return false;
            if (fragment == null) return false;
            MemberRightsPopupPresenter memberRightsPopupPresenter = new MemberRightsPopupPresenter(fragment.getActivity(), popUpInfo);
            // showInquirePopups passes false. A caller can pass true when the image is already
            // available.
            memberRightsPopupPresenter.setImageReady(isShow);
            memberRightsPopupPresenter.start();
            return true;
        }
    }

    /**
     * 展示 popupType 为 4 的弹窗
     */
    public static boolean showInquirePresenterPopup(PopUpInfo popUpInfo, HotelInquireCoreFragment fragment) {
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 5) != null) {
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 5).accessFunc(5, new Object[]{popUpInfo, fragment}, null);
        } else {
            if (popUpInfo == null) return false;
            if (popUpInfo.popupType != 4) return false;
            if (fragment == null) return false;
            // The presenter is built with the source label "inquire" and shows itself from
            // initPopup.
            PopupPresenter popupPresenter = new PopupPresenter(fragment.getActivity(), popUpInfo, "inquire");
            popupPresenter.initPopup();
            return true;
        }
    }


    /**
     * 展示新客弹窗
     */
    public static boolean showNewUserPopup(PopUpInfo popUpInfo, HotelInquireCoreFragment fragment) {
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 6) != null) {
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 6).accessFunc(6, new Object[]{popUpInfo, fragment}, null);
        } else {
            if (popUpInfo == null) return false;
            // Only popupType 9 selects the new-user popup.
            if (popUpInfo.popupType != 9) return false;
            if (fragment == null) return false;
            newUserPopPresenter = new HotelInquireNewUserPopPresenter(fragment.getActivity(), popUpInfo);
            newUserPopPresenter.startShowNewUserPopView();
            return true;
        }
    }

    /**
     * 登录激励弹窗 FragmentManager
     */
    public static boolean showLoginEncouragePopup(FragmentManager manager, PopUpInfo popUpInfo) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 7) != null) {
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 7).accessFunc(7, new Object[]{manager, popUpInfo}, null);
        } else {
            if (popUpInfo == null) return false;
            // Types 2 and 3 share the same login fragment. The fragment reads which variant to
            // show from the PopUpInfo passed to setData.
            if (popUpInfo.popupType != 2 && popUpInfo.popupType != 3) return false;
            HotelLoginEncourageFragment hotelLoginEncourageFragment = new HotelLoginEncourageFragment();
            hotelLoginEncourageFragment.setData(popUpInfo);
            // This tag uses the fully qualified class name, unlike the prime popup's simple name.
            // The lookup and the add use the same string, so duplicate detection still works.
            String fragmentTag = HotelLoginEncourageFragment.class.getName();
            if (manager.findFragmentByTag(fragmentTag) != null) {
                return true;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(android.R.id.content, hotelLoginEncourageFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commitAllowingStateLoss();
            return true;

        }
    }

    private static boolean showWarmupPopup(FragmentManager manager, HotelPromotionWrapInfo hotelPromotionWrapInfo, HotelInquireCoreFragment fragment) {
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 8) != null) {
            return (boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 8).accessFunc(8, new Object[]{manager, hotelPromotionWrapInfo, fragment}, null);
        } else {
            if (hotelPromotionWrapInfo == null) return false;
            // The warmup popup is shown only when the promotion has a picture URL. Without one the
            // method returns false.
            if (StringUtil.isEmpty(hotelPromotionWrapInfo.picUrl)) return false;
            if (fragment == null) return false;
            HotelWarmupFragment hotelWarmupFragment = HotelWarmupFragment.newInstance(hotelPromotionWrapInfo);
            hotelWarmupFragment.setOnGotoBookListener(new GotoBookListener() {
                @Override
                public void onGotoBook(String keyword) {
                    if (ASMUtils.getInterface("4f23cbe35c1fae971f0df443188cd73f", 1) != null) {
                        ASMUtils.getInterface("4f23cbe35c1fae971f0df443188cd73f", 1).accessFunc(1, new Object[]{keyword}, this);
                    } else {
                        if (fragment != null && fragment instanceof HotelInquireCoreFragment) {
                            // Unlike the prime listener, an empty keyword gets no default here:
                            // the node is built and then the callback returns without selecting
                            // anything.
                            FilterNode filterNode = FilterUtils.createPrimeUserNode(keyword);
                            if (StringUtil.isEmpty(keyword)) return;
                            FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                            if (data != null) {
                                fragment.onKeywordSelected(data);
                            }
                        }
                    }
                }
            });
            String fragmentTag = HotelWarmupFragment.class.getName();
            if (manager.findFragmentByTag(fragmentTag) != null) {
                return true;
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(android.R.id.content, hotelWarmupFragment, fragmentTag);
            transaction.addToBackStack(fragmentTag);
            transaction.commitAllowingStateLoss();
            return true;

        }
    }

    /**
     * Sends one trace event that describes the popup info received, for both domestic and overseas
     * searches.
     */
    private static void logPopupShow(PopUpInfo info, boolean isOversea) {
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 10) != null) {
            ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 10).accessFunc(10, new Object[]{info, new Byte(isOversea ? (byte) 1 : (byte) 0)}, null);
        } else {
            if (info == null) return;
            // popupType 0 means no popup, so nothing is logged.
            if (info.popupType == 0) return;
            Map<String, Object> params = new HashMap<>();
            params.put("subchannel", isOversea ? "oversea" : "inland");
            // For example, popupType 4 with isOversea true gives PopUpType "4" and subchannel
            // "oversea".
            params.put("PopUpType", "" + info.popupType);
            params.put("DisplayPic", info.displayPicUrl);
            params.put("iconurl", info.iconUrl);
            params.put("maintitle", info.mainTitle);
            params.put("subtitle", info.subTitle);
            JSONArray array = new JSONArray();
            // Each extension becomes an object with key and value fields, and the whole array is
            // stored as a JSON string, e.g. [{"key":"a","value":"b"}].
            for (Extention extention : info.extendParameters) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", extention.key);
                jsonObject.put("value", extention.value);
                array.add(jsonObject);
            }
            params.put("ExtendParameters", array.toJSONString());
            // The event goes out under a fixed trace id with the parameter map built above.
            HotelActionLogUtil.logTrace("133484", params);
        }
    }


}
