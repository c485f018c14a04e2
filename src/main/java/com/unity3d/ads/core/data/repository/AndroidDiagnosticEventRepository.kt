/*
 * Implements DiagnosticEventRepository by holding the registry's single CoroutineTimer.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.utils.CoroutineTimer

internal class AndroidDiagnosticEventRepository(val coroutineTimer: CoroutineTimer) : DiagnosticEventRepository
