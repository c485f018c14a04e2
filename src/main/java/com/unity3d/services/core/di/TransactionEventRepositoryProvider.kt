/*
 * Returns a new AndroidTransactionEventRepository, typed as TransactionEventRepository, each time
 * this dependency-free singleton is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import kotlin.jvm.functions.Function0

internal object TransactionEventRepositoryProvider : Function0<TransactionEventRepository> {
    override fun invoke(): TransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
