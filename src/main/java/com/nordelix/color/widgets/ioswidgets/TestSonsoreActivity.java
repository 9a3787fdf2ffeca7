/*
 * Shows the device step counter's running total in a text view while the screen is in the
 * foreground. The listener is registered in onResume and removed in onPause. The sensorActive flag
 * is set in the same pair of callbacks, so onSensorChanged ignores any event delivered outside
 * that window.
 */
package com.nordelix.color.widgets.ioswidgets;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TestSonsoreActivity extends AppCompatActivity implements SensorEventListener {

    public TextView statusText;
    public SensorManager sensorManager;
    public boolean sensorActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_sonsore);

        statusText =  findViewById(R.id.textView);

        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorActive = true;
        // The step counter can be absent. In that case only a toast is shown, no updates arrive,
        // and the text keeps whatever the layout set.
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (countSensor != null) {
            Toast.makeText(this,"sensor detected",Toast.LENGTH_SHORT).show();
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            Toast.makeText(this, "No sensor detected on this device", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorActive = false;
        // Unregisters this listener from every sensor it was registered with, so no events are
        // delivered while paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (sensorActive) {
            // The count arrives as a float in values[0], and the cast truncates it, so 1234.0 is
            // shown as 1234.
            int step = (int) event.values[0];

            statusText.setText(String.valueOf(step));
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
