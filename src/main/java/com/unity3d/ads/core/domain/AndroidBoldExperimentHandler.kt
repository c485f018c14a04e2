/*
 * Implements BoldExperimentHandler by holding the "gateway_cache.pb" source, shared with the
 * session repository, and the I/O dispatcher.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidBoldExperimentHandler(
    val gatewayCacheDataSource: ByteStringDataSource,
    val ioDispatcher: CoroutineDispatcher,
) : BoldExperimentHandler
