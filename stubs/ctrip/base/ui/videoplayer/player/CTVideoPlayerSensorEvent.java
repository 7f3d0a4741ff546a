// Stand-in for the app's ctrip.base.ui.videoplayer.player.CTVideoPlayerSensorEvent (not available
// here): follows the device's accelerometer while registered and tells its listener when the
// device turns to landscape or back to portrait.
package ctrip.base.ui.videoplayer.player;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CTVideoPlayerSensorEvent implements SensorEventListener {

    public interface ScreenOrientationListener {
        void onHorizontal();

        void onPortrait();
    }

    private static final int UNKNOWN = 0;
    private static final int PORTRAIT = 1;
    private static final int HORIZONTAL = 2;

    private SensorManager sensorManager;
    private ScreenOrientationListener listener;
    private int orientation = UNKNOWN;

    public void setScreenOrientationListener(ScreenOrientationListener listener) {
        this.listener = listener;
    }

    public void registerSensorEventListener(Context context) {
        if (context == null) {
            return;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void unregisterSensorEventListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.values == null || event.values.length < 2) {
            return;
        }
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        // gravity mostly along the device's long side is portrait, along its short side landscape
        int now = x > y * 1.5f ? HORIZONTAL : y > x * 1.5f ? PORTRAIT : orientation;
        if (now == orientation || now == UNKNOWN) {
            return;
        }
        orientation = now;
        if (listener != null) {
            if (now == HORIZONTAL) {
                listener.onHorizontal();
            } else {
                listener.onPortrait();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
