/*
 * Maps each ServiceKey to a lazily built instance: register stores a factory, and resolveService
 * builds it on first use and returns that same object afterwards.
 */
package com.unity3d.services.core.di

internal class ServicesRegistry {
    private val services = mutableMapOf<ServiceKey, Lazy<Any>>()

    /**
     * Registers [instance] under [key]; it runs on the first resolve, and that result is kept.
     */
    fun register(key: ServiceKey, instance: () -> Any) {
        services[key] = lazy(instance)
    }

    /**
     * Throws IllegalStateException naming the key when nothing is registered. If the factory
     * throws, lazy caches nothing, so the next resolve runs the factory again.
     */
    fun resolveService(key: ServiceKey): Any =
        checkNotNull(services[key]) { "No service registered for $key" }.value
}
