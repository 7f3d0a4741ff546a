/*
 * Routes URLs to a chat page opened through Bus. Both public entries end in jumpToChatPage, which
 * logs the URL and sends it with a jump type telling how the page was entered. The second entry
 * needs a logged-in user: when none is logged in, it opens login instead and stops.
 */
package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.bus.Bus;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.viewmodel.chat.NetStarInitConfig;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;

/**
 * 酒店在线咨询入口：由 URL 打开聊天页。聊天页属于聊天模块，经 Bus 交给 hotel_chat，带上原 URL 和进入方式
 * （NetStarInitConfig 的 JUMP_TYPE）。
 */
public class HotelChatControl {
    /**
     * Bus key under which the chat page is opened; Bus.callData passes the Uri and jump type with
     * it.
     */
    public static final String BUS_CHAT_JUMP_BY_URL = "hotel_chat/jump_chat_by_url";

    /**
     * hotel_chat：直接打开聊天页
     */
    public static void jumpToHotalChatPageByUrl(Activity activity, Uri uri) {
        jumpToChatPage(activity, uri, NetStarInitConfig.JUMP_TYPE_FROM_URL);
    }

    /**
     * hotel_netstar、hotel_fastchat：已登录时打开聊天页，未登录时先去登录
     */
    public static void checkLoginAndJumpUrl2(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return;
        }
        if (CtripLoginManager.isLoginOut()) {
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(HotelUtils.getMemberLoginType(), "TAG_BEFORE_CHAT").creat(), activity);
            return;
        }
        jumpToChatPage(activity, uri, NetStarInitConfig.JUMP_TYPE_FROM_URL_2);
    }

    /**
     * A null activity or uri does nothing; the first entry relies on this check.
     */
    private static void jumpToChatPage(Activity activity, Uri uri, int jumpType) {
        if (activity == null || uri == null) {
            return;
        }
        HotelLogUtil.actionLogJumpUrl(uri.toString());
        Bus.callData(activity, BUS_CHAT_JUMP_BY_URL, uri, jumpType);
    }
}
