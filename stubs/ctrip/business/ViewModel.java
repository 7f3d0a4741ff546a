// Stand-in for the app's ctrip.business.ViewModel (not available here): the base of the view
// models that screens fill from response beans.
package ctrip.business;

import java.io.Serializable;

public class ViewModel implements Cloneable, Serializable {

    /** resets the fields a subclass keeps; the base keeps none */
    public void clean() {
    }

    /** whether the model holds usable data; the base has nothing that can be missing */
    public boolean isValidate() {
        return true;
    }

    /** a shallow copy: the copy shares the field values of this model */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
