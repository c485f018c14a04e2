/*
 * Checks the graph that registerServices builds: each test resolves an Android implementation
 * through its interface key and compares what it holds with entries resolved by name and type.
 * Since entries are lazy and cached, a match means the provider took the very instances the
 * registry gives everyone else. The last four tests pin down registry rules: unknown keys, a
 * wrongly typed entry, sharing across consumers, and one instance per key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.coroutines.ContinuationInterceptor
import kotlin.reflect.KClass

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import s3.z1_2 as NativeConfiguration

/** Each provider's service, resolved from a registry filled by the module's start, holds what its keys name. */
@RunWith(RobolectricTestRunner::class)
class ServiceWiringTest {
    /**
     * Robolectric supplies a real Application, so the Context entry is the app's own.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test-class instance per test, so every test gets a fresh registry, and
     * the re-registration in entryOfAnotherTypeFailsItsProvider reaches no other test.
     */
    private val registry = ServicesRegistry().also { UnityAdsModule().registerServices(it, context) }

    /**
     * type lets a test look up by one class and cast to another. The cast is checked because T is
     * reified, so it throws ClassCastException when the entry is not a T.
     */
    private inline fun <reified T : Any> get(named: String = "", type: KClass<*> = T::class) =
        registry.resolveService(ServiceKey(named, type)) as T

    /** The service registered under the interface that its Android class [T] implements. */
    private inline fun <reified T : Any> service() = get<T>(type = T::class.java.interfaces.single().kotlin)

    private fun io() = get<CoroutineDispatcher>("io_dispatcher")

    @Test fun boldExperimentHandler() = service<AndroidBoldExperimentHandler>().run {
        // Comparing two lists checks every constructor argument in its position, so a swapped pair
        // fails.
        assertEquals(listOf(get<ByteStringDataSource>("gateway_cache.pb"), io()), listOf(gatewayCacheDataSource, ioDispatcher))
    }

    /**
     * The "local" and "remote" keys build separate CacheDataSource objects, so this fails if the
     * provider swaps them.
     */
    @Test fun cacheRepositoryKeepsLocalAndRemoteApart() = service<AndroidCacheRepository>().run {
        assertEquals(
            listOf(io(), get<CacheDataSource>("local"), get<CacheDataSource>("remote"), context),
            listOf(ioDispatcher, localCacheDataSource, remoteCacheDataSource, this.context),
        )
    }

    @Test fun campaignRepository() =
        assertSame(get<GetSharedDataTimestamps>(), service<AndroidCampaignRepository>().getSharedDataTimestamps)

    @Test fun developerConsentRepository() = assertSame(
        get<DeveloperConsentDataSource>(),
        service<AndroidDeveloperConsentRepository>().developerConsentDataSource,
    )

    /**
     * The expected SessionRepository is the registry's cached one, the same object
     * AndroidDeviceInfoRepository should hold.
     */
    @Test fun deviceInfoRepository() = service<AndroidDeviceInfoRepository>().run {
        assertEquals(
            listOf(get<StaticDeviceInfoDataSource>(), get<DynamicDeviceInfoDataSource>(), get<PrivacyDeviceInfoDataSource>(), get<SessionRepository>()),
            listOf(staticDeviceInfoDataSource, dynamicDeviceInfoDataSource, privacyDeviceInfoDataSource, sessionRepository),
        )
    }

    @Test fun diagnosticEventRepository() =
        assertSame(get<CoroutineTimer>(), service<AndroidDiagnosticEventRepository>().coroutineTimer)

    @Test fun executeAdViewerRequest() = service<AndroidExecuteAdViewerRequest>().run {
        assertEquals(listOf(io(), get<HttpClient>()), listOf(ioDispatcher, httpClient))
    }

    /**
     * Checks only the runtime class of the unnamed GetByteStringId entry.
     */
    @Test fun getByteStringId() = assertTrue(get<GetByteStringId>() is AndroidGenerateByteStringId)

    @Test fun handleOpenUrl() = assertSame(context, service<AndroidHandleOpenUrl>().context)

    @Test fun legacyUserConsentRepository() = assertSame(
        get<LegacyUserConsentDataSource>(),
        service<AndroidLegacyUserConsentRepository>().legacyUserConsentDataSource,
    )

    @Test fun mediationRepository() =
        assertSame(get<MediationDataSource>(), service<AndroidMediationRepository>().mediationDataSource)

    /**
     * Expects the "main_dispatcher" entry, not the I/O one that most other consumers take.
     */
    @Test fun openMeasurementRepositoryUsesMainDispatcher() = service<AndroidOpenMeasurementRepository>().run {
        assertEquals(listOf(get<CoroutineDispatcher>("main_dispatcher"), get<OmidManager>()), listOf(mainDispatcher, omidManager))
    }

    /**
     * OperativeEventRepository is a class, not an interface, so it is looked up under itself
     * rather than through service().
     */
    @Test fun operativeEventRepository() = assertTrue(registry.resolveService(ServiceKey("", OperativeEventRepository::class)) is OperativeEventRepository)

    /**
     * The policy comes from the "ad_req" key. GetRequestPolicy has no unnamed entry, so a provider
     * asking for one would throw.
     */
    @Test fun refreshUsesDefaultDispatcherAndAdRequestPolicy() = service<AndroidRefresh>().run {
        assertEquals(
            listOf(get<CoroutineDispatcher>("default_dispatcher"), get<GetAdDataRefreshRequest>(), get<GetRequestPolicy>("ad_req"), get<GatewayClient>()),
            listOf(defaultDispatcher, getAdDataRefreshRequest, getRequestPolicy, gatewayClient),
        )
    }

    /**
     * ContinuationInterceptor is the context key that holds a dispatcher, so these three lookups
     * read the dispatcher, handler and job the scope was built from. The Job is the "public_job"
     * instance itself because CoroutineScope adds a job only when none is given.
     */
    @Test fun scopeHoldsSdkHandlerAndPublicJob() = get<CoroutineScope>().coroutineContext.run {
        assertEquals(
            listOf(get<ISDKDispatchers>().default, get<CoroutineExceptionHandler>("sdk"), get<CompletableJob>("public_job")),
            listOf(this[ContinuationInterceptor], this[CoroutineExceptionHandler], this[Job]),
        )
    }

    /**
     * Like OperativeEventRepository, the sender is looked up under its own class.
     */
    @Test fun sdkMetricsSender() = assertTrue(registry.resolveService(ServiceKey("", SDKMetricsSender::class)) is SDKMetricsSender)

    @Test fun sendDiagnosticEvent() = service<AndroidSendDiagnosticEvent>().run {
        assertEquals(listOf(get<DiagnosticEventRepository>(), get<GetDiagnosticEventRequest>()), listOf(diagnosticEventRepository, getDiagnosticEventRequest))
    }

    @Test fun sendWebViewClientErrorDiagnostics() = assertSame(
        get<SendDiagnosticEvent>(),
        service<AndroidSendWebViewClientErrorDiagnostics>().sendDiagnosticEvent,
    )

    /**
     * Names are resolved in constructor order, so gateway_cache.pb pairs with
     * gatewayCacheDataSource and so on. Swapping any two sources fails.
     */
    @Test fun sessionRepositoryKeepsSourcesInOrder() = service<AndroidSessionRepository>().run {
        assertEquals(
            listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "native_configuration.pb").map { get<ByteStringDataSource>(it) } +
                listOf(get<NativeConfiguration>(), io(), get<SendDiagnosticEvent>()),
            listOf(gatewayCacheDataSource, privacyDataSource, privacyFsmDataSource, nativeConfigurationDataSource, defaultNativeConfiguration, ioDispatcher, sendDiagnosticEvent),
        )
    }

    @Test fun transactionEventRepository() = assertTrue(get<TransactionEventRepository>() is AndroidTransactionEventRepository)

    // The rules that the jobs rest on.

    @Test fun unregisteredKeyThrowsNamingTheKey() {
        // "missing" is never registered, so resolveService throws IllegalStateException, and its
        // message carries the key's data-class text, which includes the name.
        val error = assertThrows(IllegalStateException::class.java) { get<CacheRepository>("missing") }
        assertTrue(error.message!!.contains("missing"))
    }

    @Test fun entryOfAnotherTypeFailsItsProvider() {
        // Overwrites the unnamed DeveloperConsentDataSource slot with a factory that returns a
        // MediationDataSource.
        registry.register(ServiceKey("", DeveloperConsentDataSource::class)) { MediationDataSource() }
        // The provider is invoked directly, bypassing the cache, and is expected to fail on the
        // type of what it resolves rather than hold the wrong object.
        assertThrows(ClassCastException::class.java) { DeveloperConsentRepositoryProvider(registry)() }
    }

    /**
     * Both consumers resolve the "gateway_cache.pb" entry, whose lazy keeps one instance, so they
     * hold the same object.
     */
    @Test fun boldExperimentHandlerAndSessionRepositoryShareGatewayCache() = assertSame(
        service<AndroidBoldExperimentHandler>().gatewayCacheDataSource,
        service<AndroidSessionRepository>().gatewayCacheDataSource,
    )

    @Test fun keyKeepsOneInstanceWhileEachInvokeBuildsAnew() {
        // The second resolve returns the value the first one cached.
        assertSame(get<CacheRepository>(), get<CacheRepository>())
        // A provider invoked by hand builds a new repository each time; assertNotSame compares
        // only those two repositories.
        assertNotSame(CacheRepositoryProvider(registry)(), CacheRepositoryProvider(registry)())
    }
}
