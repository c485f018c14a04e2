/*
 * Supplies a CampaignRepository built around the GetSharedDataTimestamps service looked up in the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0

internal class CampaignRepositoryProvider(private val registry: ServicesRegistry) : Function0<CampaignRepository> {
    override fun invoke(): CampaignRepository {
        // A new AndroidCampaignRepository is constructed on each invoke. The cast throws
        // ClassCastException if the key resolves to another type.
        return AndroidCampaignRepository(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps,
        )
    }
}
