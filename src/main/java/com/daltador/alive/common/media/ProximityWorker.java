/*
 * Process-wide singleton around the proximity sensor. setListening registers or unregisters it
 * with the SensorManager, and each reading is passed with the sensor's maximum range to every
 * registered listener. The latest maximum range and distance are cached for the getters, and
 * baseline is always reported as 0. The SensorManager is fetched lazily from ContextHelper's
 * context; if that fails, the error is logged and listening stays off.
 */
package com.daltador.alive.common.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class ProximityWorker implements SensorEventListener {

    public static final ProximityWorker INSTANCE = new ProximityWorker();

    public interface IProximityListener {

        public void onProximityChanged(float baseline, float maxRange,
                                       float distance);
    }

    private SensorManager sensorManager;
    private float baseline;
    private float maxRange;
    private float distance;
    private boolean listening;

    /**
     * Strong references; addListener skips a listener that the list already contains, by equals.
     */
    private List listeners = new ArrayList();

    private ProximityWorker() {

    }

    /**
     * Walks from the end so that removing a null entry does not skip the next one.
     */
    private void notifyListeners(float baseline, float maxRange, float distance) {
        for (int i = listeners.size() - 1; i >= 0; --i) {
            IProximityListener listener = (IProximityListener) listeners.get(i);
            if (listener == null) {
                listeners.remove(i);
                continue;
            }
            listener.onProximityChanged(baseline, maxRange, distance);
        }
    }

    public void addListener(IProximityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public float getDistance() {
        return distance;
    }

    public float getMaxRange() {
        return maxRange;
    }

    /**
     * A failed lookup is logged and leaves the field null, so the next call tries again.
     */
    public SensorManager getSensorManager() {
        if (sensorManager == null) {
            try {
                sensorManager = (SensorManager) ContextHelper.getContext()
                        .getSystemService(Context.SENSOR_SERVICE);
            } catch (Exception cause) {
                LogWriter.logError(cause);
            }
        }
        return sensorManager;
    }

    /**
     * Does nothing when the state already matches, so repeated calls are harmless. With no
     * SensorManager, nothing changes.
     */
    public void setListening(boolean doListen) {
        if (listening != doListen) {
            SensorManager sensorManager = getSensorManager();
            if (sensorManager != null) {
                try {
                    if (doListen) {
                        sensorManager.registerListener(this,
                                sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                                SensorManager.SENSOR_DELAY_UI);
                    } else {
                        sensorManager.unregisterListener(this);
                    }
                    // Updated only after the register or unregister call returns without throwing,
                    // so a failure keeps the old state and the next call retries.
                    listening = doListen;
                } catch (Exception cause) {
                    LogWriter.logError(cause);
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null) {
            try {
                if (event.sensor != null) {
                    // The fields are assigned inside the argument list, so the getters already
                    // return the new reading while listeners run; values[0] is the distance.
                    notifyListeners(baseline = 0, maxRange = event.sensor.getMaximumRange(),
                            distance = event.values[0]);
                }
            } catch (Exception cause) {
                LogWriter.logError(cause);
            }
        }
    }
}
