/*
 * Creates a CoroutineScope by delegating to UnityAdsModule.initCoroutineScope. It supplies the
 * ISDKDispatchers, the "sdk" CoroutineExceptionHandler and the "public_job" CompletableJob from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class ScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope {
        // The scope is built by the module, not here. This provider only gathers the three
        // arguments in the order initCoroutineScope takes them.
        return module.initCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            registry.resolveService(ServiceKey("public_job", CompletableJob::class)) as CompletableJob,
        )
    }
}
