/*
 * Declares an empty class; AndroidRefresh holds its single registry instance.
 */
package com.unity3d.ads.gatewayclient

internal class GatewayClient
