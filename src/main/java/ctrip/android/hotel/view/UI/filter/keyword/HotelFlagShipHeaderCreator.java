/*
 * Shows a flagship quick-entrance block as the pinned header of a sectioned list, using one
 * FlagShipHeaderHolder built in the constructor. Callers set the oversea flag first and then call
 * bindModel. bindModel copies that flag into the holder and the exposure log, fills the holder
 * from the item and logs an exposure. The adapter then calls hasHeader and onHeaderCreate, which
 * read the holder's visibility and build or refresh its view. Each method first asks ASMUtils for
 * a replacement under its own index; when one is returned, that replacement handles the call and
 * the method body is skipped.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity;
import ctrip.android.hotel.framework.model.QuickEntranceItem;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.flagship.FlagShipHeaderHolder;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;

import java.util.HashMap;
import java.util.Map;

public class HotelFlagShipHeaderCreator implements SectionedListAdapter.AdapterInfo.HeaderCreator {
    private Context context;
    private FlagShipHeaderHolder headerHolder;
    /**
     * Read by bindModel and logExposure when they run, so a change after bindModel only reaches
     * the holder and the log on the next bind.
     */
    boolean isOversea = false;

    public HotelFlagShipHeaderCreator(Context context) {

        this.context = context;
        headerHolder = new FlagShipHeaderHolder(this.context);
    }

    public void bindModel(QuickEntranceItem data) {
        // When the dispatcher returns an object for index 1, it gets the argument and this
        // instance, and the local body below is skipped.
        if (ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 1) != null) {
            ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 1).accessFunc(1, new Object[]{data}, this);
            return;
        }
        if (headerHolder == null) {
            return;
        }
        // A null item clears the holder's model and logs nothing. A non-null item sets the click
        // trace key, the region flag, the model and the highlighted title, in that order.
        if (data != null) {
            headerHolder.setOnClickTraceKey("htl_hotkeyword_flagship_click");
            headerHolder.setIsOversea(isOversea);
            headerHolder.setModel(data.entity);
            headerHolder.setHighText(data.title, data.selected);
            // Exposure is logged on every non-null bind, so binding the same item twice logs it
            // twice.
            logExposure(data.entity);
        } else {
            headerHolder.setModel(null);
        }
    }

    @Override
    public boolean hasHeader() {
        if (ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 2) != null) {
            return (boolean) ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 2).accessFunc(2, new Object[0], this);
        }
        // The header exists only while the holder reports itself shown, which depends on the model
        // last given to it in bindModel.
        return headerHolder != null && headerHolder.isShow();
    }

    @Override
    public View onHeaderCreate(View view, ViewGroup parent) {
        if (ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 3) != null) {
            return (View) ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 3).accessFunc(3, new Object[]{view, parent}, this);
        }
        // A recycled view passed in is reused as is; the holder inflates content only when none is
        // given. bindView still runs every time so the reused view shows the latest model.
        if (view == null) {
            if (headerHolder != null) {
                view = headerHolder.getContentView(parent);
            }
        }
        if (headerHolder != null) {
            headerHolder.bindView();
        }
        return view;
    }


    private void logExposure(HotelFlagShipQuickEntranceEntity data) {
        if (ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 4) != null) {
            ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 4).accessFunc(4, new Object[]{data}, this);
            return;
        }
        // Null entity is skipped. Otherwise the trace carries the entity title and "oversea" or
        // "inland" from the current flag.
        if (data == null) return;
        Map<String, String> logMap = new HashMap<>();
        logMap.put("flagshipname", data.title);
        logMap.put("subtab", isOversea ? "oversea" : "inland");
        HotelActionLogUtil.logTrace("htl_hotkeyword_flagship_show", logMap);
    }

    public void setIsOversea(boolean isOversea) {
        if (ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 5) != null) {
            // The boolean reaches the dispatcher boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("103f129355409ebbe44f40b86961b02b", 5).accessFunc(5, new Object[]{new Byte(isOversea ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isOversea = isOversea;
    }
}
