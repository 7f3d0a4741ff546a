/*
 * Filter node that copies display name, character code and data from another node and holds one
 * boolean flag; each accessor first asks ASMUtils for an object and, if it is non-null, calls its
 * accessFunc instead of using the field.
 */
package ctrip.android.hotel.viewmodel.filter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.filter.FilterNode;

public class InvisibleFilterNode extends FilterNode {
    private boolean sycSameType;

    public InvisibleFilterNode() {
    }

    /**
     * Copies only these three properties, so the flag starts false.
     */
    public InvisibleFilterNode(FilterNode node) {
        setDisplayName(node.getDisplayName());
        setCharacterCode(node.getCharacterCode());
        setData(node.getData());
    }

    public boolean isSycSameType() {
        return ASMUtils.getInterface("0cc37bfbf89a2d48151b1e01750bc900",1)!=null?(boolean) ASMUtils.getInterface("0cc37bfbf89a2d48151b1e01750bc900",1).accessFunc(1, new Object[0], this):sycSameType;
    }

    /**
     * The flag goes to accessFunc as a Byte, 1 for true and 0 for false, and the field is then
     * left unchanged.
     */
    public void setIsSycSameType(boolean sycSameType) {
      if(ASMUtils.getInterface("0cc37bfbf89a2d48151b1e01750bc900",2)!=null){
          ASMUtils.getInterface("0cc37bfbf89a2d48151b1e01750bc900",2).accessFunc(2, new Object[]{new Byte(sycSameType?(byte)1:(byte)0)}, this);
          return;
      }
        this.sycSameType = sycSameType;
    }
}
