/*
 * Supplies a LegacyUserConsentRepository backed by the registry's LegacyUserConsentDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import kotlin.jvm.functions.Function0

internal class LegacyUserConsentRepositoryProvider(private val registry: ServicesRegistry) : Function0<LegacyUserConsentRepository> {
    override fun invoke(): LegacyUserConsentRepository {
        // Nothing is cached here. Every invoke builds a new AndroidLegacyUserConsentRepository, so
        // keeping a single instance is up to whoever calls this provider.
        return AndroidLegacyUserConsentRepository(
            registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class)) as LegacyUserConsentDataSource,
        )
    }
}
