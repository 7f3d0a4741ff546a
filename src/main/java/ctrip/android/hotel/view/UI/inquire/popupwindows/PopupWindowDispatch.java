/*
 * Picks and shows the popups of the hotel inquire page from one label request result.
 * dispatchFragment runs every show method in a fixed order, with no early exit, and reports
 * whether any of them showed something. Most of them read the same PopUpInfo and act only on their
 * own popupType value. The prime user and warm-up paths read their own info objects instead, so a
 * single response can open more than one popup. Popups built as fragments are added over
 * android.R.id.content with a back stack entry; the others are shown through presenters created on
 * the spot. Prime user and warm-up fragments report a chosen destination back through
 * GotoBookListener to the core fragment's keyword selection.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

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
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.HotelPrimeUserFragment;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.CrossUserPopPresenter;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.HotelInquireNewUserPopPresenter;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.MemberRightsPopPresenter;
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.PrimePopPresenter;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PopupWindowDispatch {
    /**
     * The class has no instance fields, so the single instance returned by getInstance carries no
     * state; all work happens in static methods.
     */
    private static final PopupWindowDispatch INSTANCE = new PopupWindowDispatch();
    /**
     * Shared by the new-user and strong cross-user paths. Each successful show replaces it, and
     * holding it in a static field keeps the latest presenter reachable after the show method
     * returns.
     */
    static HotelInquireNewUserPopPresenter newUserPopPresenter;

    static {
        // Built with a null activity and null info at class load, so the field is already set
        // before any popup is shown.
        newUserPopPresenter = new HotelInquireNewUserPopPresenter(null, null);
    }

    public static PopupWindowDispatch getInstance() {

        // When ASMUtils returns a dispatcher for this key and index, its accessFunc result is used
        // in place of the method body; the same pattern opens every method below.
        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 1) != null) {
            return (PopupWindowDispatch) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 1)
                    .accessFunc(1, new Object[0], null);
        }
        return INSTANCE;
    }

    /**
     * 弹窗分发逻辑
     *
     * @param fragmentManager
     * @param labelRequestWrapper
     * @param fagment
     * @param titleFragment
     * @param isTaiwan
     * @return 是否展示了弹窗
     */
    public static boolean dispatchFragment(FragmentManager fragmentManager, HotelInquireLabelRequestWrapper labelRequestWrapper, HotelInquireCoreFragment fagment, HotelInquireTitleFragment titleFragment, boolean isTaiwan) {

        IChangeDispatcher dispatcher = ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 2);
        if (dispatcher != null) {
            // Boolean arguments travel through the Object array as a Byte of 1 or 0.
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 2)
                    .accessFunc(2, new Object[]{fragmentManager, labelRequestWrapper, fagment, titleFragment,
                            new Byte(isTaiwan ? (byte) 1 : (byte) 0)}, null);
        }
        // Without a fragment manager or a request result nothing can be shown, so the page is told
        // that no popup appeared.
        if (null == fragmentManager || null == labelRequestWrapper) {
            return false;
        }
        HotelInquireLabelRequestWrapper requestWrapper = labelRequestWrapper;

        boolean forceLoginShow = false;
        boolean primeInfoShow = false;
        boolean memberRightsShow = false;
        boolean warmupShow = false;
        boolean loginEncourageShow = false;
        boolean primeUserPopShow = false;
        boolean crossUserPopShow = false;
        boolean newUserPopShow = false;
        boolean strongCrossUserPopShow = false;

        // Each call runs whatever the earlier ones returned. For example, popupType 6 with a
        // picture URL, plus a prime VIP info whose memberType is 2, adds both the force-login
        // fragment and the prime user fragment.
        forceLoginShow = showForceLoginFragment(fragmentManager, requestWrapper.getPopupInfo());
        primeInfoShow = showPrimeUserFragment(fragmentManager, requestWrapper.getPrimeVipPopupInfo(), fagment);
        memberRightsShow = showMemberRightsPop(requestWrapper.getPopupInfo(), fagment, isTaiwan);
        warmupShow = showWarmupFragment(fragmentManager, requestWrapper.getHotelPromotionWrapInfo(), fagment);
        loginEncourageShow = showLoginEncouragePop(fragmentManager, fagment, requestWrapper.getPopupInfo(), requestWrapper.isHitXSTYB());
        primeUserPopShow = showPrimePop(requestWrapper.getPopupInfo(), fagment);
        crossUserPopShow = showCrossUserPop(requestWrapper.getPopupInfo(), fagment);
        newUserPopShow = showNewUserPop(requestWrapper.getPopupInfo(), fagment, isTaiwan);
        // Only the type 9 new-user popup logs the coupon trace; type 10 uses the same presenter
        // but is not traced here.
        if (newUserPopShow) {
            HotelInquireUtils.traceNewUserCoupon(isTaiwan, requestWrapper.getHotelCouponModel());
        }
        strongCrossUserPopShow = showStrongCrossUserPop(requestWrapper.getPopupInfo(), fagment, isTaiwan);
        // Runs whether or not anything was shown, so any non-zero popupType is logged once per
        // dispatch.
        tracePopup(requestWrapper.getPopupInfo(), isTaiwan);
        // True if at least one of the nine checks showed a popup or found one already present.
        return forceLoginShow || primeInfoShow || memberRightsShow || warmupShow || loginEncourageShow || crossUserPopShow || primeUserPopShow || newUserPopShow || strongCrossUserPopShow;
    }

    public static boolean showForceLoginFragment(FragmentManager fragmentManager, PopUpInfo popUpInfo) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 3) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 3)
                    .accessFunc(3, new Object[]{fragmentManager, popUpInfo}, null);
        }
        // Type 6 also needs a non-empty picture URL, since the fragment loads that URL into its
        // image view.
        if (null == popUpInfo ||
                popUpInfo.popupType != 6 ||
                TextUtils.isEmpty(popUpInfo.displayPicUrl) ||
                null == fragmentManager) {
            return false;
        }
        HotelForceLoginPopFragment forceLoginFragment = new HotelForceLoginPopFragment();
        // Data is set before the duplicate check, so the new fragment is simply dropped when one
        // is already present.
        forceLoginFragment.setData(popUpInfo);
        String tag = HotelForceLoginPopFragment.class.getName();
        // An existing fragment under the same tag counts as shown, so a repeated dispatch returns
        // true without stacking a second copy.
        if (null != fragmentManager.findFragmentByTag(tag)) {
            return true;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is layered on top of the activity content, and the back stack entry lets
        // the back key remove it. commitAllowingStateLoss avoids an exception when the commit
        // happens after the activity saved its state, at the cost of the change being lost if that
        // state is restored.
        transaction.add(android.R.id.content, forceLoginFragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        return true;
    }

    private static boolean showPrimeUserFragment(FragmentManager fragmentManager, HotelPrimeVipPopupInfo primeVipPopupInfo, HotelInquireCoreFragment coreFragment) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 4) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 4)
                    .accessFunc(4, new Object[]{fragmentManager, primeVipPopupInfo, coreFragment}, null);
        }
        if (null == primeVipPopupInfo) {
            return false;
        }
        // A memberType of zero or below means no prime user popup.
        if (primeVipPopupInfo.memberType <= 0) {
            return false;
        }
        if (null == coreFragment) {
            return false;
        }
        // newInstance receives the VIP info, and the listener is attached before the fragment is
        // committed.
        HotelPrimeUserFragment fragment = HotelPrimeUserFragment.newInstance(primeVipPopupInfo);
        fragment.setOnGotoBookListener(new GotoBookListener() {
            @Override
            public void onGotoBook(String destName) {

                if (ASMUtils.getInterface("55c8549fe471edab4c9a5e384933f7d8", 1) != null) {
                    ASMUtils.getInterface("55c8549fe471edab4c9a5e384933f7d8", 1).accessFunc(1, new Object[]{destName}, this);
                    return;
                }
                // coreFragment is captured from the enclosing call; the listener fires later, when
                // the user picks a destination in the prime user fragment.
                if (coreFragment != null && coreFragment instanceof HotelInquireCoreFragment) {
                    FilterNode node = FilterUtils.createPrimeUserNode(destName);
                    // An empty or null destination returns before any keyword is selected, even
                    // though a node was already built.
                    if (StringUtil.emptyOrNull(destName)) {
                        return;
                    }
                    // Only a non-null data object from the node is handed to the core fragment's
                    // onKeywordSelected.
                    FilterViewModelData modelData = (FilterViewModelData) node.getData();
                    if (modelData != null) {
                        coreFragment.onKeywordSelected(modelData);
                    }
                }
            }
        });
        // This path tags by the simple class name, while the other fragment paths use the full
        // name, so lookups for this fragment must use the simple name.
        String tag = HotelPrimeUserFragment.class.getSimpleName();
        if (null != fragmentManager.findFragmentByTag(tag)) {
            return true;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(android.R.id.content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * 会员权益弹窗
     *
     * @param popUpInfo
     * @param coreFragment
     * @param isTaiwan
     * @return
     */
    public static boolean showMemberRightsPop(PopUpInfo popUpInfo, HotelInquireCoreFragment coreFragment, boolean isTaiwan) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 5) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 5)
                    .accessFunc(5, new Object[]{popUpInfo, coreFragment, new Byte(isTaiwan ? (byte) 1 : (byte) 0)}, null);
        }
        if (null == popUpInfo) {
            return false;
        }
        // Only popupType 1 opens the member rights popup, and its presenter is built on the core
        // fragment's activity.
        if (popUpInfo.popupType != 1) {
            return false;
        }
        if (null == coreFragment) {
            return false;
        }
        // Each call builds a fresh presenter; nothing here keeps a reference to it after show.
        MemberRightsPopPresenter memberRightsPopPresenter = new MemberRightsPopPresenter(coreFragment.getActivity(), popUpInfo);
        // The flag the dispatcher calls isTaiwan is passed as the presenter's overseas setting,
        // matching tracePopup, which maps true to "oversea".
        memberRightsPopPresenter.setOverSea(isTaiwan);
        memberRightsPopPresenter.show();
        return true;
    }

    /**
     * prime会员通用弹窗
     *
     * @param popUpInfo
     * @param coreFragment
     * @return 返回是否已经展示弹窗，未展示，返回false
     */
    public static boolean showPrimePop(PopUpInfo popUpInfo, HotelInquireCoreFragment coreFragment) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 6) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 6)
                    .accessFunc(6, new Object[]{popUpInfo, coreFragment}, null);
        }
        if (null == popUpInfo) {
            return false;
        }
        // popupType 4 selects the prime presenter, which is passed the fixed source string
        // "inquire".
        if (popUpInfo.popupType != 4) {
            return false;
        }
        if (null == coreFragment) {
            return false;
        }
        PrimePopPresenter primePopPresenter = new PrimePopPresenter(coreFragment.getActivity(), popUpInfo, "inquire");
        primePopPresenter.show();
        return true;
    }

    /**
     * 跨用户通用弹窗
     * @param popUpInfo
     * @param coreFragment
     * @return
     */
    public static boolean showCrossUserPop(PopUpInfo popUpInfo, HotelInquireCoreFragment coreFragment) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 7) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 7)
                    .accessFunc(7, new Object[]{popUpInfo, coreFragment}, null);
        }
        if (null == popUpInfo) {
            return false;
        }
        // popupType 101 selects the cross-user presenter, built like the others on the core
        // fragment's activity.
        if (popUpInfo.popupType != 101) {
            return false;
        }
        if (null == coreFragment) {
            return false;
        }
        CrossUserPopPresenter presenter = new CrossUserPopPresenter(coreFragment.getActivity(), popUpInfo);
        presenter.show();
        return true;
    }

    /**
     * 新用户流程通用弹窗
     * @param popUpInfo
     * @param coreFragment
     * @param isOverSea
     * @return
     */
    public static boolean showNewUserPop(PopUpInfo popUpInfo, HotelInquireCoreFragment coreFragment, boolean isOverSea) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 8) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 8)
                    .accessFunc(8, new Object[]{popUpInfo, coreFragment, new Byte(isOverSea ? (byte) 1 : (byte) 0)}, null);
        }
        if (null == popUpInfo) {
            return false;
        }
        if (popUpInfo.popupType != 9) {
            return false;
        }
        if (null == coreFragment) {
            return false;
        }
        // Replaces the shared presenter, so a later type 9 or type 10 show overwrites this one.
        newUserPopPresenter = new HotelInquireNewUserPopPresenter(coreFragment.getActivity(), popUpInfo);
        newUserPopPresenter.setOverSea(isOverSea);
        newUserPopPresenter.startShowNewUserPopView();
        return true;
    }

    /**
     * 跨用户强引导弹窗
     * @param popUpInfo
     * @param coreFragment
     * @param isOverSea
     * @return
     */
    public static boolean showStrongCrossUserPop(PopUpInfo popUpInfo, HotelInquireCoreFragment coreFragment, boolean isOverSea) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 9) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 9)
                    .accessFunc(9, new Object[]{popUpInfo, coreFragment, new Byte(isOverSea ? (byte) 1 : (byte) 0)}, null);
        }
        if (null == popUpInfo) {
            return false;
        }
        // popupType 10 uses the same presenter class and the same startShowNewUserPopView call as
        // type 9; only the popupType inside the info differs.
        if (popUpInfo.popupType != 10) {
            return false;
        }
        if (null == coreFragment) {
            return false;
        }
        newUserPopPresenter = new HotelInquireNewUserPopPresenter(coreFragment.getActivity(), popUpInfo);
        newUserPopPresenter.setOverSea(isOverSea);
        newUserPopPresenter.startShowNewUserPopView();
        return true;
    }

    /**
     * 登录引导弹窗
     *
     * @param fragmentManager
     * @param fragment
     * @param popUpInfo
     * @param isHitXSTYB
     * @return
     */
    public static boolean showLoginEncouragePop(FragmentManager fragmentManager, HotelInquireCoreFragment fragment, PopUpInfo popUpInfo, boolean isHitXSTYB) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 10) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 10)
                    .accessFunc(10, new Object[]{fragmentManager, fragment, popUpInfo, new Byte(isHitXSTYB ? (byte) 1 : (byte) 0)}, null);
        }
        if (null == popUpInfo) {
            return false;
        }
        // Both type 2 and type 3 open the same login encourage fragment.
        if (popUpInfo.popupType != 2
                && popUpInfo.popupType != 3) {
            return false;
        }
        HotelLoginEncourageFragment loginEncourageFragment = new HotelLoginEncourageFragment();
        // The hit flag and the info are set before the duplicate check, as in the force-login
        // path.
        loginEncourageFragment.setIsHitXSTYB(isHitXSTYB);
        loginEncourageFragment.setData(popUpInfo);
        String tag = HotelLoginEncourageFragment.class.getName();
        // Callers must pass a non-null fragmentManager here; dispatchFragment guarantees this
        // through its guard at the top.
        if (null != fragmentManager.findFragmentByTag(tag)) {
            return true;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(android.R.id.content, loginEncourageFragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * 暖场弹窗
     *
     * @param fragmentManager
     * @param popupInfo
     * @param coreFragment
     * @return
     */
    private static boolean showWarmupFragment(FragmentManager fragmentManager, HotelPromotionWrapInfo popupInfo, HotelInquireCoreFragment coreFragment) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 11) != null) {
            return (Boolean) ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 11)
                    .accessFunc(11, new Object[]{fragmentManager, popupInfo, coreFragment}, null);
        }
        // The warm-up fragment needs promotion info with a picture URL and a core fragment to
        // report back to; it does not look at popupType.
        if (null == popupInfo || StringUtil.isEmpty(popupInfo.picUrl) || coreFragment == null) {
            return false;
        }
        // newInstance receives the whole promotion info, and the listener is attached before the
        // fragment is committed.
        HotelWarmupFragment fragment = HotelWarmupFragment.newInstance(popupInfo);
        fragment.setOnGotoBookListener(new GotoBookListener() {
            @Override
            public void onGotoBook(String destName) {

                if (ASMUtils.getInterface("4f23cbe35c1fae971f0df443188cd73f", 1) != null) {
                    ASMUtils.getInterface("4f23cbe35c1fae971f0df443188cd73f", 1)
                            .accessFunc(1, new Object[]{destName}, this);
                    return;
                }
                // Same flow as the prime user listener: the destination name becomes a keyword
                // selection on the core fragment, and an empty name ends the callback.
                if (coreFragment != null && coreFragment instanceof HotelInquireCoreFragment) {
                    FilterNode node = FilterUtils.createPrimeUserNode(destName);
                    if (StringUtil.isEmpty(destName)) {
                        return;
                    }

                    FilterViewModelData modelData = (FilterViewModelData) node.getData();
                    if (modelData != null) {
                        coreFragment.onKeywordSelected(modelData);
                    }
                }
            }
        });
        String tag = HotelWarmupFragment.class.getName();
        if (null != fragmentManager.findFragmentByTag(tag)) {
            return true;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(android.R.id.content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        return true;
    }

    private static void tracePopup(PopUpInfo popUpInfo, boolean isTaiwan) {

        if (ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 13) != null) {
            ASMUtils.getInterface("a3326eb1694b84897bc62fc87dfa1687", 13)
                    .accessFunc(13, new Object[]{popUpInfo, new Byte(isTaiwan ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // popupType 0 is treated as no popup and is not logged.
        if (null == popUpInfo || popUpInfo.popupType == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The region flag becomes "oversea" or "inland", and the popup fields are copied into the
        // trace map as they are.
        map.put("subchannel", isTaiwan ? "oversea" : "inland");
        map.put("PopUpType", String.valueOf(popUpInfo.popupType));
        map.put("DisplayPic", popUpInfo.displayPicUrl);
        map.put("iconurl", popUpInfo.iconUrl);
        map.put("maintitle", popUpInfo.mainTitle);
        map.put("subtitle", popUpInfo.subTitle);

        JSONArray parameters = new JSONArray();
        // Each Extention becomes a {key, value} object. With two entries the stored value is a
        // JSON string such as [{"key":"a","value":"1"},{"key":"b","value":"2"}].
        for (Extention extention : popUpInfo.extendParameters) {
            JSONObject parameter = new JSONObject();
            parameter.put("key", extention.key);
            parameter.put("value", extention.value);
            parameters.add(parameter);
        }
        map.put("ExtendParameters", parameters.toJSONString());
        HotelActionLogUtil.logTrace("133484", map);
    }


}
