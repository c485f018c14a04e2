/*
 * Returns the SDKMetricsSender produced by UnityAdsModule.sdkMetrics(), without touching any
 * registry entry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.jvm.functions.Function0

internal class SdkMetricsProvider(private val module: UnityAdsModule) : Function0<SDKMetricsSender> {
    override fun invoke(): SDKMetricsSender {
        return module.sdkMetrics()
    }
}
