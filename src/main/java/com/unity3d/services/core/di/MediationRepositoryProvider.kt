/*
 * Builds a MediationRepository on demand from the MediationDataSource resolved out of the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import kotlin.jvm.functions.Function0

internal class MediationRepositoryProvider(private val registry: ServicesRegistry) : Function0<MediationRepository> {
    override fun invoke(): MediationRepository {
        // The cast pins the resolved value to MediationDataSource. A mismatched registration
        // throws ClassCastException on this line.
        return AndroidMediationRepository(
            registry.resolveService(ServiceKey("", MediationDataSource::class)) as MediationDataSource,
        )
    }
}
