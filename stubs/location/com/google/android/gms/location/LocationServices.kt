// Stand-in for the device's location service as Google Play services' fused location provider offers it (LocationServices, FusedLocationProviderClient): that client needs the Play services app, which this machine (Robolectric) lacks, so this one asks the platform's LocationManager instead.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        FusedLocationProviderClient.of(activity)

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient.of(context)
}
