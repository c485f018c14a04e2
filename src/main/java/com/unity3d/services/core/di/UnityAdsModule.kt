/*
 * Fills a ServicesRegistry with the SDK's object graph: plain services first, then providers that
 * take the registry and build repositories and use cases from it. Every entry is lazy, so nothing
 * is built before its first resolve, and a provider may use keys registered below it. A key pairs
 * a name with the static type given to single, so callers must ask with that exact type and name.
 * ScopeProvider and SdkMetricsProvider also receive the module, which offers initCoroutineScope
 * and sdkMetrics.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.util.Log

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import s3.z1_2 as NativeConfiguration

internal class UnityAdsModule {
    /**
     * Combines the default dispatcher, the handler and the job into one scope context. Because the
     * context already holds parentJob, CoroutineScope adds no job of its own, so cancelling
     * parentJob cancels the scope. With the SupervisorJob the wiring test expects, one failing
     * child does not cancel its siblings.
     */
    fun initCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: CompletableJob,
    ): CoroutineScope = CoroutineScope(dispatchers.default + errorHandler + parentJob)

    /**
     * Returns a new sender on every call; only the registry's lazy entry keeps a single one.
     */
    fun sdkMetrics(): SDKMetricsSender = SDKMetricsSender()

    /**
     * Registers every provider under the type it returns, and every service the providers resolve
     * under the key they name. [context] is the app's, handed in by the library's caller.
     */
    fun registerServices(registry: ServicesRegistry, context: Context) = with(registry) {
        // Keyed under Context because T is inferred from the parameter's declared type, not from
        // the runtime Application class.
        single { context }
        single<CoroutineDispatcher>("io_dispatcher") { Dispatchers.IO }
        single<CoroutineDispatcher>("main_dispatcher") { Dispatchers.Main }
        single<CoroutineDispatcher>("default_dispatcher") { Dispatchers.Default }
        // The explicit type argument keys this under ISDKDispatchers; without it the key would
        // name SDKDispatchers, and a lookup by the interface would throw.
        single<ISDKDispatchers> { SDKDispatchers() }
        // Logs any exception that reaches this handler under the "sdk" tag with its stack trace.
        single("sdk") { CoroutineExceptionHandler { _, throwable -> Log.e("sdk", "Uncaught in the SDK scope", throwable) } }
        // SupervisorJob() is typed CompletableJob, so that is the class in this key.
        single("public_job") { SupervisorJob() }
        // Each name gets its own lazy entry, which yields four distinct ByteStringDataSource
        // objects; consumers that name the same file share one object.
        for (name in listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "native_configuration.pb")) {
            single(name) { ByteStringDataSource() }
        }
        single("local") { CacheDataSource() }
        single("remote") { CacheDataSource() }
        single { NativeConfiguration() }
        single("ad_req") { GetRequestPolicy() }
        single { DeveloperConsentDataSource() }
        single { DynamicDeviceInfoDataSource() }
        single { LegacyUserConsentDataSource() }
        single { MediationDataSource() }
        single { PrivacyDeviceInfoDataSource() }
        single { StaticDeviceInfoDataSource() }
        single { OmidManager() }
        single { GetSharedDataTimestamps() }
        single { GetAdDataRefreshRequest() }
        single { GetDiagnosticEventRequest() }
        single { CoroutineTimer() }
        single { HttpClient() }
        single { GatewayClient() }

        // Here this is the registry, because the lambda has no receiver and sits inside
        // with(registry). The provider is created and invoked only at the first resolve.
        single { BoldExperimentHandlerProvider(this)() }
        single { CacheRepositoryProvider(this)() }
        single { CampaignRepositoryProvider(this)() }
        single { DeveloperConsentRepositoryProvider(this)() }
        single { DeviceInfoRepositoryProvider(this)() }
        single { DiagnosticEventRepositoryProvider(this)() }
        single { ExecuteAdViewerRequestProvider(this)() }
        single { GetByteStringIdProvider() }
        single { HandleOpenUrlProvider(this)() }
        single { LegacyUserConsentRepositoryProvider(this)() }
        single { MediationRepositoryProvider(this)() }
        single { OpenMeasurementRepositoryProvider(this)() }
        single { OperativeEventRepositoryProvider() }
        single { RefreshProvider(this)() }
        // this@UnityAdsModule passes the module, since a plain this here would be the registry.
        single { ScopeProvider(this@UnityAdsModule, this)() }
        single { SdkMetricsProvider(this@UnityAdsModule)() }
        single { SendDiagnosticEventProvider(this)() }
        single { SendWebViewClientErrorDiagnosticsProvider(this)() }
        single { SessionRepositoryProvider(this)() }
        single { TransactionEventRepositoryProvider() }
    }

    /**
     * Keys by T::class, the compile-time type, never the instance's runtime class. A repeated name
     * and type replaces the earlier entry, because register overwrites that map slot.
     */
    private inline fun <reified T : Any> ServicesRegistry.single(named: String = "", noinline instance: () -> T) =
        register(ServiceKey(named, T::class), instance)
}
