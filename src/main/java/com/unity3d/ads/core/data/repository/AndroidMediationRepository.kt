/*
 * Implements MediationRepository by holding the registry's single MediationDataSource.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.MediationDataSource

internal class AndroidMediationRepository(val mediationDataSource: MediationDataSource) : MediationRepository
