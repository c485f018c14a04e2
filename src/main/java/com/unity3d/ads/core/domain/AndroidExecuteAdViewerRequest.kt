/*
 * Implements ExecuteAdViewerRequest by holding the I/O dispatcher and the registry's one
 * HttpClient.
 */
package com.unity3d.ads.core.domain

import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidExecuteAdViewerRequest(
    val ioDispatcher: CoroutineDispatcher,
    val httpClient: HttpClient,
) : ExecuteAdViewerRequest
