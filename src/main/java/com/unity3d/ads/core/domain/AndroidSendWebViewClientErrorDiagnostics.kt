/*
 * Implements SendWebViewClientErrorDiagnostics by holding the shared SendDiagnosticEvent.
 */
package com.unity3d.ads.core.domain

internal class AndroidSendWebViewClientErrorDiagnostics(val sendDiagnosticEvent: SendDiagnosticEvent) :
    SendWebViewClientErrorDiagnostics
