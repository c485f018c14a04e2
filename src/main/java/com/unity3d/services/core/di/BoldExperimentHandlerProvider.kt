/*
 * Builds a BoldExperimentHandler on demand by pulling two dependencies from the ServicesRegistry
 * and passing them to AndroidBoldExperimentHandler. Because it implements Function0, it can be
 * handed to any code that expects a no-argument factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class BoldExperimentHandlerProvider(private val registry: ServicesRegistry) : Function0<BoldExperimentHandler> {
    override fun invoke(): BoldExperimentHandler {
        // Each invoke constructs a new handler, and both keys are looked up only at that moment.
        return AndroidBoldExperimentHandler(
            registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
