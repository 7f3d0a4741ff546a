/*
 * Sectioned list adapter that links each added section's header creator back to its section. Both
 * addAdapterInfo overloads bind the header first and then delegate to SectionedListCommonAdapter.
 * refreshHeaders asks every BaseHeaderCreator among the stored sections to rebuild, so headers can
 * be redrawn when their data changes. Each method first tries a replacement from
 * ASMUtils.getInterface and runs its local body only when none is returned.
 */
package ctrip.android.hotel.view.UI.list.adapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.list.adapter.header.BaseHeaderCreator;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListCommonAdapter;

public class HotelSectionedListAdapter extends SectionedListCommonAdapter {

    public HotelSectionedListAdapter() {
        super(30, 10);
    }

    @Override
    public void addAdapterInfo(SectionedListAdapter.AdapterInfo adapterInfo) {
    	if(ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 1) != null) {
    		 ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 1).accessFunc(1, new Object[]{adapterInfo}, this);
    		 return;
    	} else {
    		bindHeaderInfo(adapterInfo);
    		super.addAdapterInfo(adapterInfo);
    	}
    }

    @Override
    public void addAdapterInfo(int location, SectionedListAdapter.AdapterInfo adapterInfo) {
    	if(ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 2) != null) {
    		 ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 2).accessFunc(2, new Object[]{new Integer(location), adapterInfo}, this);
    		 return;
    	} else {
    		bindHeaderInfo(adapterInfo);
    		super.addAdapterInfo(location, adapterInfo);
    	}
    }

    /**
     * Null sections and creators of other types are ignored; only a BaseHeaderCreator receives the
     * back-link.
     */
    private void bindHeaderInfo(SectionedListAdapter.AdapterInfo adapterInfo) {
    	if(ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 3) != null) {
    		 ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 3).accessFunc(3, new Object[]{adapterInfo}, this);
    		 return;
    	} else {
    		if (adapterInfo == null) {
        		return;
        	}
        	SectionedListAdapter.AdapterInfo.HeaderCreator headerCreator = adapterInfo.getHeaderCreator();
        	if (headerCreator instanceof BaseHeaderCreator) {
        		((BaseHeaderCreator) headerCreator).setAdapterInfo(adapterInfo);
        	}
    	}
    }

    public void refreshHeaders() {
    	if(ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 4) != null) {
    		ASMUtils.getInterface("25e584afacbfde18c8bc7ddbc65e14e0", 4).accessFunc(4, new Object[0], this);
   		 	return;
    	} else {
    		// adapterInfos is the superclass list that the addAdapterInfo calls fill; creators
    		// that are not a BaseHeaderCreator are left alone.
    		for (SectionedListAdapter.AdapterInfo adapterInfo : adapterInfos) {
        		SectionedListAdapter.AdapterInfo.HeaderCreator headerCreator = adapterInfo.getHeaderCreator();
        		if (headerCreator instanceof BaseHeaderCreator) {
        			((BaseHeaderCreator) headerCreator).rebuild();
        		}
        	}
    	}
    }
}
