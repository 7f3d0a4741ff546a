// Stand-in for the app's hotel_chat bundle (not available here): the chat module that the hotel
// URLs hotel_chat, hotel_netstar and hotel_fastchat hand over the bus. Of its jobs it answers
// jump_chat_by_url (the chat URL and its entry type, one of NetStarInitConfig's JUMP_TYPE values)
// by opening the app's chat page (ChatPage below, standing in for it as the H5 container does for
// web pages) with that URL and entry type. Other jobs get no answer.
package ctrip.android.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import ctrip.android.hotel.common.ChatConstants;

public class HotelChatBundleStandIn extends BusObject {

    public HotelChatBundleStandIn(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String actionName, Object... params) {
        if ("hotel_chat/jump_chat_by_url".equals(actionName)) {
            // params: the chat URL, the entry type
            Intent intent = new Intent(context, ChatPage.class);
            intent.setData((Uri) params[0]);
            intent.putExtra(ChatConstants.ChatKey.JUMP_TYPE, (Integer) params[1]);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener callback, Object... params) {
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener callback) {
    }

    /** the app's chat page: shows the chat of its URL; no conversation runs here */
    public static class ChatPage extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView page = new TextView(this);
            page.setText(getIntent().getDataString());
            setContentView(page);
        }
    }
}
