/*
 * View model for one room's price comparison entry: the room kind, price status, target page and
 * title texts. Its clean() goes to an object looked up by key when one is registered; otherwise
 * the base cleanup runs.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.ViewModel;

public class RoomCompareInfoViewModel extends ViewModel {
    /**
     *  房型对象类型
     */
    public RoomType roomType = RoomType.CtripRoom;
    /**
     *  房型价格状态(普通价格、更优价格)
     */
    public RoomPriceStatus roomPriceStatus = RoomPriceStatus.NormalPriceRoom;
    /**
     *  H5页面地址
     */
    public String targetUrl = "";
    /**
     *  比价标题图片
     */
    public String compareIconUrl = "";
    /**
     *  比价标题文案
     */
    public String compareMainTitle = "";
    /**
     *  比价子标题文案
     */
    public String compareSubTitle = "";

    /**
     * Kind of room that the comparison refers to; a new model starts as CtripRoom.
     */
    public enum RoomType {
        CtripRoom,
        CtripVestRoom,
        ThirdPartyRoom,
        OtherSpecial;

        private RoomType() {
        }
    }

    public enum RoomPriceStatus {
        NormalPriceRoom,
        LowestPriceRoom;

        private RoomPriceStatus() {
        }
    }

    @Override
    public void clean() {
        // When the lookup returns an object, the call and this instance go to it, and
        // super.clean() is skipped.
        if (ASMUtils.getInterface("c6515cbec186b12b143a9b0765dc5375", 1) != null) {
            ASMUtils.getInterface("c6515cbec186b12b143a9b0765dc5375", 1).accessFunc(1, new Object[0], this);
        } else {
            super.clean();
        }
    }

}
