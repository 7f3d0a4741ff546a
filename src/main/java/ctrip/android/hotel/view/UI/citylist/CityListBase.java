/*
 * Abstract base for city list views: it holds a public selected flag, and subclasses supply
 * refresh, model binding and query handling. Each accessor first asks ASMUtils for an interface
 * registered under this class key and the accessor's index. When one exists, the call goes there
 * and the local field is skipped; setSelected passes its boolean as a Byte 1 or 0.
 */
package ctrip.android.hotel.view.UI.citylist;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;

public abstract class CityListBase {
    public boolean selected = false;

    public void setSelected(boolean selected){
        if(ASMUtils.getInterface("f5748598b39cee157bceb7e6a0be1756", 1)!=null){
            ASMUtils.getInterface("f5748598b39cee157bceb7e6a0be1756", 1).accessFunc(1, new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.selected = selected;
    }

    public boolean getSelected(){
        if(ASMUtils.getInterface("f5748598b39cee157bceb7e6a0be1756", 2)!=null)
            return Boolean.class.cast(ASMUtils.getInterface("f5748598b39cee157bceb7e6a0be1756", 2).accessFunc(2, new Object[]{}, this));
        return selected;
    }

    public abstract void refresh();

    public abstract void bindModel(HotelModelForCityList model);

    public abstract void onQueryChanged(String query);

}
