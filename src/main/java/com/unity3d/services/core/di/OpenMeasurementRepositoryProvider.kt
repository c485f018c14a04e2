/*
 * Provides an OpenMeasurementRepository built from the registry's "main_dispatcher" and its
 * OmidManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class OpenMeasurementRepositoryProvider(private val registry: ServicesRegistry) :
    Function0<OpenMeasurementRepository> {
    override fun invoke(): OpenMeasurementRepository {
        // Unlike the providers that take "io_dispatcher", this one resolves the dispatcher named
        // "main_dispatcher". Editing that name silently hands the repository a different
        // dispatcher.
        return AndroidOpenMeasurementRepository(
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager,
        )
    }
}
