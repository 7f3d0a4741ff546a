/*
 * Base for the inquire screen's room, adult and child count cell. Subclasses supply navigation and
 * city and time zone handling through the abstract methods. This class finds the cell views, fills
 * the cell's tip text from the cached filter state and opens the edit page when the cell is
 * tapped. initAdultChildRoomQuantityCellView must run first to find the views; until then
 * initAdultChildRoomQuantityData does nothing, because the cell fields are still null. Each method
 * first asks ASMUtils for a replacement under its own index; when one is found, the call goes to
 * it and the body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditPage;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;

public abstract class HotelInquireCoreFragmentBase extends HotelInquireBaseFragment {

    protected View mHotelInquirePriceStarAdultChildRoom;
    protected View mAdultChildRoomQuantityCell;
    protected TextView mAdultChildRoomQuantityTipTextView;

    public abstract void gotoDest();

    public abstract void gotoSetting();

    public abstract void onCitySelected(HotelModelForCityList result);

    public abstract void onCityResult(HotelModelForCityList result);

    public abstract void onTimeZoneArrvied();

    public abstract void setTimeZoneSource(String timeZoneSource);

    public abstract void refreshInquireSearchButton();

    public abstract void showCityFestivalEncourageTip();

    protected void initAdultChildRoomQuantityCellView(View view) {
        if (ASMUtils.getInterface("c231408a20e7a697f4c386bdb24aa98a", 1) != null) {
            ASMUtils.getInterface("c231408a20e7a697f4c386bdb24aa98a", 1).accessFunc(1, new Object[]{view}, this);
            return;
        }
        if (view == null) return;
        mAdultChildRoomQuantityCell = view.findViewById(906559762);
        mAdultChildRoomQuantityTipTextView = view.findViewById(906561079);
        mHotelInquirePriceStarAdultChildRoom = view.findViewById(906560035);
        // The cell and tip are looked up again inside the container view found just above, and
        // these results are the ones kept. The cell starts hidden until
        // initAdultChildRoomQuantityData shows it.
        mAdultChildRoomQuantityCell = mHotelInquirePriceStarAdultChildRoom.findViewById(906560041);
        mAdultChildRoomQuantityTipTextView = mHotelInquirePriceStarAdultChildRoom.findViewById(906561079);
        HotelUtils.setViewVisiblity(mAdultChildRoomQuantityCell, false);
    }

    /**
     * 刷新房间间数/成人/儿童的设置（点击使用）
     */
    protected void initAdultChildRoomQuantityData() {
        if (ASMUtils.getInterface("c231408a20e7a697f4c386bdb24aa98a", 2) != null) {
            ASMUtils.getInterface("c231408a20e7a697f4c386bdb24aa98a", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // Hiding first means every early return below leaves the cell hidden, for example when the
        // cache bean is missing or the tab type is 3.
        HotelUtils.setViewVisiblity(mAdultChildRoomQuantityCell, false);
        if (mAdultChildRoomQuantityCell == null || mAdultChildRoomQuantityTipTextView == null || mInquireCacheBean == null)
            return;
        if (mInquireCacheBean.tabType == 3) {
            return;
        }
        mAdultChildRoomQuantityCell.setVisibility(View.VISIBLE);
        mAdultChildRoomQuantityTipTextView.setText(buildAdultChildRoomQuantityTipStr());
        mAdultChildRoomQuantityCell.setOnClickListener(mAdultChildRoomQuantityCellClickListener);
        // The parent is shown too, so a cell inside a hidden parent still appears.
        if (mAdultChildRoomQuantityCell.getParent() instanceof View)
            ((View) mAdultChildRoomQuantityCell.getParent()).setVisibility(View.VISIBLE);
    }

    final public View.OnClickListener mAdultChildRoomQuantityCellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("10e8aa7e68516933d28f665501eebf29", 1) != null) {
                ASMUtils.getInterface("10e8aa7e68516933d28f665501eebf29", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (mInquireCacheBean == null) {
                return;
            }
            // Both the tap and the tip read the counts from the virtual filter root stored under
            // filter_child_age; without that root the tap does nothing.
            HotelAdultChildFilterRoot childRoot = (HotelAdultChildFilterRoot) mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
            if (childRoot == null) {
                return;
            }
            int adultNum = childRoot.adultSelectCount();
            int roomNum = mInquireCacheBean.getRoomQuantity();
            Intent intent = new Intent();
            RoomNumAndGuestsNumEditModel model = new RoomNumAndGuestsNumEditModel();
            // 是否海外
            model.setIsOverseas(mInquireCacheBean.isOverseasHotel());
            // 房间数
            model.setRoomQuatity(roomNum);
            // 成人数
            model.setAdultQuatity(adultNum);
            // 儿童年龄
            model.setChildAgeList(childRoot.getChildAgeList());
            intent.putExtra("Input_Parameter_Key", model);
            intent.setClass(getActivity(), RoomNumAndGuestsNumEditPage.class);
            // The page is started through the activity with request code 20481, so its answer
            // reaches the activity's result callback, not this fragment's.
            getActivity().startActivityForResult(intent, 20481);
        }
    };

    public String buildAdultChildRoomQuantityTipStr() {
        if (ASMUtils.getInterface("c231408a20e7a697f4c386bdb24aa98a", 3) != null) {
            return (String) ASMUtils.getInterface("c231408a20e7a697f4c386bdb24aa98a", 3).accessFunc(3, new Object[]{}, this);
        }
        if (mInquireCacheBean == null) {
            return "";
        }
        HotelAdultChildFilterRoot childRoot = (HotelAdultChildFilterRoot) mInquireCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
        if (childRoot == null) {
            return "";
        }
        int adultNum = childRoot.adultSelectCount();
        int childNum = childRoot.childSelectCount();
        int roomNum = mInquireCacheBean.getRoomQuantity();
        // For 1 room, 2 adults and 0 children this returns 1间，2成人，0儿童. With no cache bean or no
        // filter root it returns an empty string.
        return roomNum + "间，" + adultNum + "成人，" + childNum + "儿童";
    }
}
