/*
 * Implements SessionRepository over four distinct ByteStringDataSource entries, a default
 * NativeConfiguration, the I/O dispatcher and SendDiagnosticEvent. The wiring test expects the
 * gateway cache source to be the same object AndroidBoldExperimentHandler holds.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlinx.coroutines.CoroutineDispatcher

import s3.z1_2 as NativeConfiguration

internal class AndroidSessionRepository(
    val gatewayCacheDataSource: ByteStringDataSource,
    val privacyDataSource: ByteStringDataSource,
    val privacyFsmDataSource: ByteStringDataSource,
    val nativeConfigurationDataSource: ByteStringDataSource,
    val defaultNativeConfiguration: NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : SessionRepository
