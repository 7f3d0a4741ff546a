/*
 * Plain data holder for one city list entry with a name, code, count and label, each read and
 * written through a getter and setter. Every accessor checks ASMUtils for an interface registered
 * under this class key and the accessor's own index, 1 to 8, with getters odd and setters even. If
 * one is found, the call and its argument go there and the field is left untouched.
 */
package ctrip.android.hotel.view.UI.citylist;

import com.miderel.patchdispatcher.ASMUtils;

public class CityListEntry {

    public String getName() {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 1)!=null)
            return String.class.cast(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 1).accessFunc(1, new Object[]{}, this));
        return name;
    }

    public void setName(String name) {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 2)!=null){
            ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 2).accessFunc(2, new Object[]{name}, this);
            return;
        }
        this.name = name;
    }
    private String name;

    public String getCode() {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 3)!=null)
            return String.class.cast(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 3).accessFunc(3, new Object[]{}, this));
        return code;
    }

    public void setCode(String code) {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 4)!=null){
            ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 4).accessFunc(4, new Object[]{code}, this);
            return;
        }
        this.code = code;
    }

    private String code;

    public int getCount() {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 5)!=null)
            return Integer.class.cast(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 5).accessFunc(5, new Object[]{}, this));
        return count;
    }

    public void setCount(int count) {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 6)!=null){
            // The int argument is autoboxed into the Object array passed to accessFunc.
            ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 6).accessFunc(6, new Object[]{count}, this);
            return;
        }
        this.count = count;
    }

    /**
     * Stays 0 until setCount runs, while name, code and label start as null.
     */
    private int count;

    public String getLabel() {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 7)!=null)
            return String.class.cast(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 7).accessFunc(7, new Object[]{}, this));
        return label;
    }

    public void setLabel(String label) {
        if(ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 8)!=null){
            ASMUtils.getInterface("76dda1d970f8375ae745a4abe1fb7b4e", 8).accessFunc(8, new Object[]{label}, this);
            return;
        }
        this.label = label;
    }

    private String label;

}
