/*
 * Serializable carrier for the parameters a chat entry is opened with. Most strings default to an
 * empty string and numbers to 0, while showTitle stays null and orderInfoLists starts as an empty
 * list. The three predicates read only bu. Each one first asks ASMUtils for a handler under this
 * class key and its own index, and when one exists it returns that handler's result and skips the
 * local test.
 */
package ctrip.android.hotel.viewmodel.chat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.OrderInfor;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * viewModel for URL 入参
 */
public class ChatEntranceURLParamsViewModel implements Serializable {
    public String extJson = "";//聊天最外层的ext
    public String preSaleInfo = "";//售前扩展信息
    public String bu = "";//聊天初始化bu
    public String preSaleVersion = "";//售前模板id
    public int cityId = 0;
    /**
     * Unset int fields such as this and roomId default to 0, like cityId and hotelId.
     */
    public int baseRoomID;//PD房型id
    public String hcfp = "";//风控设备指纹
    public int hotelId = 0;//目标酒店id
    public int roomId;//目标酒店的房型id
    public String groupId = "";//集团id
    public int hotelStart = 0;//酒店星级
    public String chatTitle = "";//聊天标题
    public String checkInDate = "";
    public String checkOutDate = "";
    public String pointStr = "";//多人调研用户输入评分，预校验，直接带给服务器
    public String showTitle;
    /**
     * Starts empty rather than null, so callers can add to it directly.
     */
    public ArrayList<OrderInfor> orderInfoLists = new ArrayList<>();//关联的订单信息
    public boolean isOversea = false;//是否国际

    /**
     * Result is the negation of StringUtil.emptyOrNull(bu), so it depends only on whether bu holds
     * a code.
     */
    public boolean isShow() {
        if (ASMUtils.getInterface("e6134c62baaa1bd39908332f66c79b91", 1) != null) {
            return (boolean) ASMUtils.getInterface("e6134c62baaa1bd39908332f66c79b91", 1).accessFunc(1, new Object[0], this);
        }
        return !StringUtil.emptyOrNull(bu);
    }

    public boolean isEBK() {
        if (ASMUtils.getInterface("e6134c62baaa1bd39908332f66c79b91", 2) != null) {
            return (boolean) ASMUtils.getInterface("e6134c62baaa1bd39908332f66c79b91", 2).accessFunc(2, new Object[0], this);
        }
        // Exact, case-sensitive match: "EBK" and "IEBK" give true, "ebk" gives false.
        if ("EBK".equals(bu) || "IEBK".equals(bu)) {
            return true;
        }
        return false;
    }

    public boolean isTuJia() {
        if (ASMUtils.getInterface("e6134c62baaa1bd39908332f66c79b91", 3) != null) {
            return (boolean) ASMUtils.getInterface("e6134c62baaa1bd39908332f66c79b91", 3).accessFunc(3, new Object[0], this);
        }
        // Also case-sensitive; any bu other than exactly "SUPTUJ" gives false.
        return "SUPTUJ".equals(bu);
    }
}
