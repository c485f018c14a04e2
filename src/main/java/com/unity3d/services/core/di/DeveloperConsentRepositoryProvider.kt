/*
 * Wraps the registry's DeveloperConsentDataSource in an AndroidDeveloperConsentRepository whenever
 * it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

import kotlin.jvm.functions.Function0

internal class DeveloperConsentRepositoryProvider(private val registry: ServicesRegistry) : Function0<DeveloperConsentRepository> {
    override fun invoke(): DeveloperConsentRepository {
        // The data source is fetched only when invoke runs, not when the provider is created. It
        // therefore only needs to be resolvable by the time invoke is called.
        return AndroidDeveloperConsentRepository(
            registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class)) as DeveloperConsentDataSource,
        )
    }
}
