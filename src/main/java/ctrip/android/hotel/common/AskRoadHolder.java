/*
 * Holds a clickable entrance view and the place details needed to build a route-card web page
 * path. Callers set the view and listener first. bindData then shows or hides the view, wires the
 * listener and stores the place fields, and createAskRoadUrl later turns the stored fields into a
 * relative path with query parameters. Every method first asks ASMUtils for a handler under its
 * own index; when one exists, the arguments are forwarded to it and the body below is skipped.
 */
package ctrip.android.hotel.common;

import android.net.Uri;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public class AskRoadHolder {
    private View entranceView;
    private View.OnClickListener entranceListener;
    private String address,name, latitude, longitude, localAddress;
    public void setEntranceListener(View.OnClickListener listener){
       if (ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",1)!=null){
           ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",1).accessFunc(1,new Object[]{listener},this);
           return;
       }
        this.entranceListener = listener;
    }
    public void setView(View view){
        if (ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",2)!=null){
            ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",2).accessFunc(2,new Object[]{view},this);
            return;
        }
        this.entranceView = view;
    }

    public void bindData(boolean hasRoadCard,String name,String address,String latitude,String longitude,String local,boolean hasCollect){
        if (ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",3)!=null){
            ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",3).accessFunc(3,new Object[]{new Byte(hasRoadCard ? (byte) 1 : (byte) 0),name,address,latitude,longitude,local,new Byte(hasCollect ? (byte) 1 : (byte) 0)},this);
            return;
        }
        // With no view and hasCollect false there is nothing to show, so this returns early and
        // also leaves the stored place fields unchanged.
        if(entranceView == null && !hasCollect) return;
        // When hasCollect is true the view is not touched at all, so a null view is tolerated on
        // that path.
        if(!hasCollect){
            entranceView.setVisibility(hasRoadCard ? View.VISIBLE : View.GONE);
            entranceView.setOnClickListener(entranceListener);
        }
        // Place fields are overwritten only when a road card exists; otherwise values from an
        // earlier bind stay in place for createAskRoadUrl.
        if(hasRoadCard){
            this.address = address;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.localAddress = local;
        }
    }

    public String createAskRoadUrl() {
        if (ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",4)!=null){
            return (String) ASMUtils.getInterface("97606481881b2d760381dfad18aa1a7b",4).accessFunc(4,new Object[]{},this);
        }
        StringBuilder builder = new StringBuilder("/myctrip/index.html#/webapp/myctrip/orders/roadcardtable");
        // A multi-line address keeps only its first line, e.g. "12 Main St\nFloor 3" becomes "12
        // Main St"; a single-line address is used whole and a null one becomes empty.
        String address = this.address == null ? "" : this.address;
        if (this.address != null) {
            String[] add = this.address.split("\n");
            if(add.length > 1) address = add[0];
        }
        // Name, address and local address are URI-encoded, while latitude and longitude are
        // appended exactly as stored.
        builder.append("?bu=hotel").append("&isHideNavBar=YES")
                .append("&name=" + Uri.encode(name))
                .append("&address=" + Uri.encode(address))
                .append("&localAddress=" + Uri.encode(localAddress))
                .append("&latitude=" + latitude)
                .append("&longitude=" + longitude);
        return builder.toString();
    }
}
