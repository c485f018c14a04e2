/*
 * Runs as a test that prints which named ByteStringDataSource each AndroidSessionRepository field
 * holds, and the text of the registry's scope.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository

import kotlinx.coroutines.CoroutineScope

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Example, run by `mvn -B test -Dtest=WiringExample`: Robolectric hands the start the app's Context. */
@RunWith(RobolectricTestRunner::class)
class WiringExample {
    @Test
    fun run() {
        val registry = ServicesRegistry()
        UnityAdsModule().registerServices(registry, RuntimeEnvironment.getApplication())
        // Maps each resolved instance back to its name; the four entries are distinct objects, so
        // no name is lost.
        val keyOf = listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "native_configuration.pb")
            .associateBy { registry.resolveService(ServiceKey(it, ByteStringDataSource::class)) }
        val session = registry.resolveService(ServiceKey("", SessionRepository::class)) as AndroidSessionRepository
        println("SessionRepository -> AndroidSessionRepository holding " + session.run {
            // keyOf::get gives null for a source that came from none of the four keys; correct
            // wiring prints the four names in constructor order.
            listOf(gatewayCacheDataSource, privacyDataSource, privacyFsmDataSource, nativeConfigurationDataSource).map(keyOf::get)
        })
        println("CoroutineScope -> " + registry.resolveService(ServiceKey("", CoroutineScope::class)))
    }
}
