/*
 * Keeps one shared instance with two helpers. One packs video details into an Intent and starts
 * HotelVideoActivity; the other briefly shows a play count on a TextView. Each method, and the
 * delayed hide task, first looks up a replacement in ASMUtils and runs it instead when one is
 * found.
 */
package ctrip.android.hotel.view.UI.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelImageSellerShow;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelVideoManager {

    private static HotelVideoManager instance = null;

    private HotelVideoManager() {
    }

    public static HotelVideoManager getInstance() {
        if(ASMUtils.getInterface("a251a9f5506cb9f982634d9353bef4c0",1) != null){
            return (HotelVideoManager) ASMUtils.getInterface("a251a9f5506cb9f982634d9353bef4c0",1).accessFunc(1,new Object[0],null);
        }

        if (instance == null) {
            instance = new HotelVideoManager();
        }
        return instance;
    }

    public void popHotelVideoActivity(final Context context, HotelImageSellerShow video, boolean isOverseas,
                                  int starLevel, String pageSource, ArrayList<String> barrages) {
        if(ASMUtils.getInterface("a251a9f5506cb9f982634d9353bef4c0",2) != null){
            // The primitives are boxed for the Object array: starLevel as an Integer, and
            // isOverseas as a Byte of 1 or 0.
            ASMUtils.getInterface("a251a9f5506cb9f982634d9353bef4c0",2).accessFunc(2,new Object[]{context, video, new Byte(isOverseas ? (byte) 1 : (byte) 0), new Integer(starLevel), pageSource, barrages},this);
            return;
        }
        // Extras are stored under fixed string keys, and the receiving activity has to read these
        // same keys; putExtra accepts the video object only because its type is Serializable or
        // Parcelable.
        Intent intent = new Intent();
        intent.putExtra("source", pageSource);
        intent.putExtra("hotelVideo", video);
        intent.putExtra("is_overSea", isOverseas);
        intent.putExtra("star_level", starLevel);
        intent.putStringArrayListExtra("barrage_data", barrages);

        intent.setClass(context, HotelVideoActivity.class);
        context.startActivity(intent);
    }

    public void setPlayCountVisible(String count, final TextView textPlayCount) {
        if(ASMUtils.getInterface("a251a9f5506cb9f982634d9353bef4c0",3) != null){
            ASMUtils.getInterface("a251a9f5506cb9f982634d9353bef4c0",3).accessFunc(3,new Object[]{count, textPlayCount},this);
            return;
        }
        // For a non-empty count such as "35", the view is shown and a task hides it again 2000 ms
        // later, so the count appears for about two seconds. For a null or empty count, the
        // visibility is left as it was.
        if(!StringUtil.emptyOrNull(count)){
            textPlayCount.setVisibility(View.VISIBLE);
            textPlayCount.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(ASMUtils.getInterface("e52b41e775452373425806835d8b0137",1) != null){
                        ASMUtils.getInterface("e52b41e775452373425806835d8b0137",1).accessFunc(1,new Object[0],this);
                        return;
                    }
                    textPlayCount.setVisibility(View.GONE);
                }
            },2000);
        }
        // Runs in both cases, so an empty count still replaces whatever text the view showed
        // before.
        textPlayCount.setText(count);
    }

}
