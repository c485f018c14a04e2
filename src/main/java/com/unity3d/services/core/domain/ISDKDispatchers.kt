/*
 * Declares a contract that supplies one read-only coroutine dispatcher, named default, to
 * implementers.
 */
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

internal interface ISDKDispatchers {
    val default: CoroutineDispatcher
}
