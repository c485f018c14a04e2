/*
 * Declares an empty class; AndroidDiagnosticEventRepository holds its single registry instance.
 */
package com.unity3d.ads.core.utils

internal class CoroutineTimer
