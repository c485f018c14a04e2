/*
 * Assembles a DeviceInfoRepository from three device-info data sources (static, dynamic and
 * privacy) plus the SessionRepository. All four are resolved from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

import kotlin.jvm.functions.Function0

internal class DeviceInfoRepositoryProvider(private val registry: ServicesRegistry) : Function0<DeviceInfoRepository> {
    override fun invoke(): DeviceInfoRepository {
        // Arguments go in the order static, dynamic, privacy, then session. Each cast matches the
        // class in its ServiceKey, so a value registered with the wrong type fails here with
        // ClassCastException rather than later inside the repository.
        return AndroidDeviceInfoRepository(
            registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)) as StaticDeviceInfoDataSource,
            registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)) as DynamicDeviceInfoDataSource,
            registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)) as PrivacyDeviceInfoDataSource,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        )
    }
}
