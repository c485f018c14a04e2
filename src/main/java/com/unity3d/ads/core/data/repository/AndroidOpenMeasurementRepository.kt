/*
 * Implements OpenMeasurementRepository with the main-thread dispatcher rather than the I/O one,
 * plus the shared OmidManager.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.manager.OmidManager

import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidOpenMeasurementRepository(
    val mainDispatcher: CoroutineDispatcher,
    val omidManager: OmidManager,
) : OpenMeasurementRepository
