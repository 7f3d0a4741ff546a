// Stand-in for the app's ctrip.business.CtripBusinessBean (not available here): the base of every
// request, response and model bean; it carries the SOTP service code a request is sent under.
package ctrip.business;

import java.io.Serializable;

public class CtripBusinessBean implements Cloneable, Serializable {
    /** the SOTP service code of a request bean; empty for models */
    public String realServiceCode = "";

    public String getRealServiceCode() {
        return realServiceCode;
    }

    public void setRealServiceCode(String realServiceCode) {
        this.realServiceCode = realServiceCode;
    }

    @Override
    public CtripBusinessBean clone() {
        try {
            return (CtripBusinessBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
