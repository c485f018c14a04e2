/*
 * Identifies a registry entry by name and class. As a data class it compares both, so one type may
 * have several named entries.
 */
package com.unity3d.services.core.di

import kotlin.reflect.KClass

internal data class ServiceKey(val named: String, val instanceClass: KClass<*>)
