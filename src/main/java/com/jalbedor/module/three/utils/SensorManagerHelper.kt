/*
 * Turns accelerometer readings into shake callbacks. start registers this object for readings at
 * game rate. onSensorChanged tests each reading against SHAKE_FORCE and the time since lastShake.
 * stop unregisters it. The listener is read afresh at each shake, so it can be swapped or cleared
 * while registered.
 */
package com.jalbedor.module.three.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Shake detection on the accelerometer: between [start] and [stop], a jolt well above gravity
 * calls the listener, at most once a second.
 */
class SensorManagerHelper(context: Context?) : SensorEventListener {

    fun interface OnShakeListener {
        fun onShake()
    }

    private val sensorManager =
        context?.applicationContext?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var listener: OnShakeListener? = null
    private var lastShake = 0L

    fun setOnShakeListener(listener: OnShakeListener?) {
        this.listener = listener
    }

    fun start() {
        // With no sensor service or no accelerometer, start returns and no shake is ever reported.
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // E.g. a reading of (0, 0, 22) gives 22 - 9.81 = 12.19, just over the threshold; a phone
        // lying still gives about 0.
        val force = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        if (force > SHAKE_FORCE && now - lastShake > SHAKE_GAP_MS) {
            lastShake = now
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_FORCE = 12f // m/s² beyond gravity
        const val SHAKE_GAP_MS = 1000L
    }
}
