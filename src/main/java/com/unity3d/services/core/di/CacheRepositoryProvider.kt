/*
 * Creates a CacheRepository by resolving the "io_dispatcher" dispatcher, two cache data sources
 * and an Android Context from the registry when invoke runs. These are then handed to
 * AndroidCacheRepository.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class CacheRepositoryProvider(private val registry: ServicesRegistry) : Function0<CacheRepository> {
    override fun invoke(): CacheRepository {
        // The arguments are positional. The "local" and "remote" CacheDataSource entries share a
        // type and differ only by key name, so swapping them still compiles but reverses their
        // roles.
        return AndroidCacheRepository(
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("local", CacheDataSource::class)) as CacheDataSource,
            registry.resolveService(ServiceKey("remote", CacheDataSource::class)) as CacheDataSource,
            registry.resolveService(ServiceKey("", Context::class)) as Context,
        )
    }
}
