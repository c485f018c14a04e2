/*
 * Implements CacheRepository by holding the I/O dispatcher, separate local and remote
 * CacheDataSource objects, and the app Context.
 */
package com.unity3d.ads.core.data.repository

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource

import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidCacheRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localCacheDataSource: CacheDataSource,
    val remoteCacheDataSource: CacheDataSource,
    val context: Context,
) : CacheRepository
