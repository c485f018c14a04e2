/*
 * Provides a DiagnosticEventRepository whose only dependency is a CoroutineTimer taken from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlin.jvm.functions.Function0

internal class DiagnosticEventRepositoryProvider(private val registry: ServicesRegistry) : Function0<DiagnosticEventRepository> {
    override fun invoke(): DiagnosticEventRepository {
        // Each call to invoke creates a new repository and resolves the timer again from the
        // registry.
        return AndroidDiagnosticEventRepository(
            registry.resolveService(ServiceKey("", CoroutineTimer::class)) as CoroutineTimer,
        )
    }
}
