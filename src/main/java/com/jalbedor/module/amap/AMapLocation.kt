/*
 * Gets a device position from the platform location service and turns it into an address through a
 * reverse-geocoding request. location polls the best provider's last known position for about
 * three seconds, then retries with coarse accuracy for three more. It returns a
 * "longitude,latitude" string, or null. regeo passes that string to AMapService. cacheLocation
 * formats the result as a province-to-township string and keeps it in a shared field, so later
 * calls answer at once.
 */
package com.jalbedor.module.amap

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import androidx.core.location.LocationManagerCompat
import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.amap.data.regeo.RegeoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

/**
 * 系统定位，并通过高德逆地理编码获取地址
 */
object AMapLocation {

    /**
     * Returns null when location is off, no provider matches, neither location permission is
     * granted, or both phases time out. Polling blocks the calling thread with sleep; only update
     * registration switches to the main dispatcher.
     */
    suspend fun location(): String? {
        val service = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (LocationManagerCompat.isLocationEnabled(service)){
            val listener = object :LocationListener{
                override fun onLocationChanged(location: Location) {
                    LogUtils.d(location)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    LogUtils.d(provider, status, extras)
                }

                override fun onProviderEnabled(provider: String) {
                    LogUtils.d(provider)
                }

                override fun onProviderDisabled(provider: String) {
                    LogUtils.d(provider)
                }
            }

            val criteria = Criteria()
            // Fine is checked second, so it overrides coarse when both permissions are granted.
            if (EasyPermissions.hasPermissions(Utils.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION)){
                criteria.accuracy = Criteria.ACCURACY_COARSE
            }
            if (EasyPermissions.hasPermissions(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)){
                criteria.accuracy = Criteria.ACCURACY_FINE
            }
            criteria.powerRequirement = Criteria.POWER_MEDIUM

            val bestProvider = service.getBestProvider(criteria, false)

            if (bestProvider != null && (EasyPermissions.hasPermissions(Utils.getApp(), Manifest.permission.ACCESS_COARSE_LOCATION) || EasyPermissions.hasPermissions(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION))){
                // Registration runs on the main dispatcher, whose thread has a Looper for the
                // listener callbacks; the listener itself only logs.
                withContext(Dispatchers.Main) {
                    service.requestLocationUpdates(bestProvider, 3000, 1f, listener)
                }

                // The deadline is three seconds from now. For example, a start at 10000 ms gives
                // 13000, by which time about thirty 100 ms polls have run.
                var timeout = System.currentTimeMillis()
                timeout += 3000

                // 轮询最近一次位置，超时后改用粗略定位
                while (true) {
                    val lastKnownLocationFine = service.getLastKnownLocation(bestProvider)
                    if (lastKnownLocationFine != null) {
                        service.removeUpdates(listener)
                        return "${lastKnownLocationFine.longitude},${lastKnownLocationFine.latitude}"
                    }
                    SystemClock.sleep(100)
                    if (timeout < System.currentTimeMillis()) {
                        break
                    }
                }

                service.removeUpdates(listener)

                // Second phase: drop to coarse accuracy and pick a provider again, which may be
                // the same one.
                criteria.accuracy = Criteria.ACCURACY_COARSE
                val provider = service.getBestProvider(criteria, false)

                withContext(Dispatchers.Main) {
                    service.requestLocationUpdates(provider, 3000, 1f, listener)
                }

                timeout = System.currentTimeMillis()
                timeout += 3000

                // do-while polls at least once even if the deadline has already passed.
                do {
                    val lastKnownLocationCoarse = service.getLastKnownLocation(provider)
                    if (lastKnownLocationCoarse != null) {
                        service.removeUpdates(listener)
                        return "${lastKnownLocationCoarse.longitude},${lastKnownLocationCoarse.latitude}"
                    }
                    SystemClock.sleep(100)
                } while (timeout >= System.currentTimeMillis())
                service.removeUpdates(listener)
                LogUtils.d("定位超时")
            }
        }

        return null
    }

    /**
     * Any exception from the request yields null.
     */
    suspend fun regeo():RegeoBean? = location()?.let {
        // The return inside runCatching exits regeo with the response, so reaching the next line
        // means the request threw.
        kotlin.runCatching {
            return AMapService.create().regeo(it)
        }
        return null
    }

    /**
     * Formatted address from the first successful lookup; once it is non-null, later calls skip
     * the network.
     */
    var cacheLocation : String? = null
    fun cacheLocation(value:(String)->Unit) {
        if (cacheLocation != null){
            value(cacheLocation!!)
            return
        }
        // The callback runs on the coroutine's background thread, and it is never called when
        // regeo returns null.
        GlobalScope.launch {
            regeo()?.apply {
                // city arrives as a list in some responses, and then it is left out of the
                // address. Otherwise it goes between province and district.
                val fmt = if (regeocode.addressComponent.city.let { it is List<*> }){
                    "${regeocode.addressComponent.province}${regeocode.addressComponent.district}${regeocode.addressComponent.township}"
                }else{
                    "${regeocode.addressComponent.province}${regeocode.addressComponent.city}${regeocode.addressComponent.district}${regeocode.addressComponent.township}"
                }

                cacheLocation = fmt
                value(fmt)
            }
        }
    }

    private val timeout = 3000L
}
