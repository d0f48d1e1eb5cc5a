/*
 * Converts accelerometer readings into a screen orientation angle in degrees and forwards it to
 * the single listener held in orientationListener. Each sensor event updates sensorX. It then
 * computes the angle and skips notifying when the system auto-rotate setting is off. The sensor
 * manager and accelerometer are looked up from the base application on first use of the object.
 */
package com.syririx.live.view.jiaozi

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.provider.Settings
import com.velnolix.basekt.base.getBaseApplication
import kotlin.math.roundToInt

object ScreenRotateUtils {
    var orientationListener: OrientationChangeListener? = null
    var sensorX: Float = 0f
    var sensorListener = OrientationSensorListener()

    interface OrientationChangeListener {
        fun onOrientationChanged(orientation: Int)
    }

    class OrientationSensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            val X = -values[0]
            val Y = -values[1]
            val Z = -values[2]
            // Stores values[0] unchanged, because X was negated above.
            ScreenRotateUtils.sensorX = -X
            val magnitude = X * X + Y * Y
            // Don't trust the angle if the magnitude is small compared to the z
            // value
            val oneEightyOverPi = 57.29577957855f
            var angle = -1
            // The angle is computed only when the squared x-y magnitude is at least a quarter of z
            // squared. When the device lies nearly flat, the angle stays -1 and is passed on as
            // -1.
            if (magnitude * 4 >= Z * Z) {
                val angleXY = Math.atan2(-Y.toDouble(), X.toDouble())
                // For example, X=0 and Y=-9.8 give atan2(9.8, 0) = 90 degrees, so angle = 0.
                angle = 90 - (angleXY * oneEightyOverPi).toFloat().roundToInt()
                // Wraps the result into 0 to 359.
                while (angle >= 360) {
                    angle -= 360
                }
                while (angle < 0) {
                    angle += 360
                }
            }
            // Skip notifying while the system auto-rotate setting is off
            try {
                if (Settings.System.getInt(
                        getBaseApplication().contentResolver, Settings.System.ACCELEROMETER_ROTATION
                    ) == 0
                ) {
                    return
                }
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }

            ScreenRotateUtils.orientationListener?.onOrientationChanged(angle)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }

    /**
     * This runs when the object is first used, so getBaseApplication() must already return a context
     * by then.
     */
    var sensorManager: SensorManager = getBaseApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    var accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
}
