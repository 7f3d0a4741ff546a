/*
 * Generic holder of type, id, name and value strings that prints as its name and copies itself
 * through Object.clone.
 */
package ctrip.android.hotel.framework.model;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

/**
 * [Description ] :  通用的简单数据结构
 */

public class PrototypeSimpleDataModel extends ViewModel implements Cloneable{


    public String dataType = "";//类型
    public String dataID = "";//id
    public String dataName = "";//名称
    public String dataValue = "";//值


    @Override
    public String toString ( ) {
        return dataName;
    }

    /**
     * Shallow copy via super.clone(); if cloning throws, the exception is logged and null is
     * returned, so callers must check the result.
     */
    @Override
    public PrototypeSimpleDataModel clone() {
        PrototypeSimpleDataModel id = null;
        try {
            id = (PrototypeSimpleDataModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception",e);
        }

        return id;
    }
}
