// Stand-in for the app's ctrip.base.logical.component.widget.CtripSimpleSwitch (not available
// here): an on/off switch that tells its own listener with itself and the new state.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class CtripSimpleSwitch extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CtripSimpleSwitch simpleSwitch, boolean isChecked);
    }

    public CtripSimpleSwitch(Context context) {
        super(context);
    }

    public CtripSimpleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(CtripSimpleSwitch.this, isChecked);
            }
        });
    }
}
