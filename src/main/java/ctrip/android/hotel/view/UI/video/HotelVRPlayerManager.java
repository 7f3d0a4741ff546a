/*
 * Keeps one shared instance that passes the thumbnail, VR path and caption lists to whatever
 * handler is registered on the Bus under a route name. Both methods can be replaced at run time
 * through ASMUtils.
 */
package ctrip.android.hotel.view.UI.video;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.bus.Bus;

import java.util.List;

public class HotelVRPlayerManager {
    private static HotelVRPlayerManager instance = null;

    private HotelVRPlayerManager() {
    }

    public static HotelVRPlayerManager getInstance() {
        if(ASMUtils.getInterface("078a16b0a489224de80df1dd210f5d1a",1) != null){
            return (HotelVRPlayerManager) ASMUtils.getInterface("078a16b0a489224de80df1dd210f5d1a",1).accessFunc(1,new Object[0],null);
        }
        // Created on the first call and reused afterwards; the private constructor keeps other
        // code from making more instances.
        if (instance == null) {
            instance = new HotelVRPlayerManager();
        }
        return instance;
    }

    public void showVRPlayer(Context context, List<String> thumbPathList, List<String> VRPathList, List<String> textList) {
        if(ASMUtils.getInterface("078a16b0a489224de80df1dd210f5d1a",2) != null){
            ASMUtils.getInterface("078a16b0a489224de80df1dd210f5d1a",2).accessFunc(2,new Object[]{context, thumbPathList, VRPathList, textList},this);
            return;
        }

        // The three lists are passed through in this order without checks, so the receiving
        // handler has to expect thumbnails, then VR paths, then texts.
        Bus.callData(context, "ctripar/show_vrview", thumbPathList, VRPathList, textList);
    }
}
