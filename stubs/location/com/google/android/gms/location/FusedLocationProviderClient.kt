// Stand-in for the device's location service as Google Play services' FusedLocationProviderClient offers it: the last known fix comes from the platform's LocationManager (under Robolectric, ShadowLocationManager's), as the fused provider would report it.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface FusedLocationProviderClient {
    /**
     * The newest fix any enabled provider knows, or null when there is none. Needs a location
     * permission, like the real client; without one the task fails with the SecurityException.
     */
    val lastLocation: Task<Location?>

    companion object {
        internal fun of(context: Context): FusedLocationProviderClient = object : FusedLocationProviderClient {
            private val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            override val lastLocation: Task<Location?>
                get() = try {
                    Tasks.forResult(
                        manager.getProviders(true)
                            .mapNotNull { manager.getLastKnownLocation(it) }
                            .maxByOrNull { it.elapsedRealtimeNanos }
                    )
                } catch (e: SecurityException) {
                    Tasks.forException(e)
                }
        }
    }
}
