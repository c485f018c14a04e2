/*
 * Wraps the registry's SendDiagnosticEvent in an AndroidSendWebViewClientErrorDiagnostics. It
 * resolves the same key that SessionRepositoryProvider uses for its diagnostic sender, and does so
 * at the moment invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.functions.Function0

internal class SendWebViewClientErrorDiagnosticsProvider(private val registry: ServicesRegistry) :
    Function0<SendWebViewClientErrorDiagnostics> {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        return AndroidSendWebViewClientErrorDiagnostics(
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
