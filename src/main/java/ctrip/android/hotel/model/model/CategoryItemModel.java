/*
 * Describes one category entry, which per the type format is a brand, a theme or a group. It holds
 * an ID, an optional parent ID, a name, optional pinyin, jP and description text, and a required
 * sort value. The defaults of 0 or an empty string mean an unfilled item holds no nulls.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CategoryItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, serverType = "", format = "1=品牌 ;2=主题;3= 集团", length = 0)
    public int type = 0;
    @SerializeField(index = 1, type = SerializeType.Int10, require = true, serverType = "", format = "", length = 0)
    public int iD = 0;
    /**
     * parentID is optional and defaults to 0, so a zero here cannot be told apart from an absent
     * value.
     */
    @SerializeField(index = 2, type = SerializeType.Int10, require = false, serverType = "", format = "", length = 0)
    public int parentID = 0;
    @SerializeField(index = 3, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String name = "";
    @SerializeField(index = 4, type = SerializeType.Dynamic, require = false, serverType = "", format = "", length = 0)
    public String pinyin = "";
    @SerializeField(index = 5, type = SerializeType.Dynamic, require = false, serverType = "", format = "", length = 0)
    public String jP = "";
    @SerializeField(index = 6, type = SerializeType.Dynamic, require = false, serverType = "", format = "", length = 0)
    public String hotelDescription = "";
    /**
     * sort is carried as a plain int; this class applies no ordering itself.
     */
    @SerializeField(index = 7, type = SerializeType.Int10, require = true, serverType = "", format = "", length = 0)
    public int sort = 0;

    public CategoryItemModel() {
        super.realServiceCode = "15100002";
    }

    @Override
    public CategoryItemModel clone() {
        CategoryItemModel newObj = null;
        try {
            // Every field is a primitive or a String, so nothing follows super.clone; an exception
            // is logged and null is returned.
            newObj = (CategoryItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
