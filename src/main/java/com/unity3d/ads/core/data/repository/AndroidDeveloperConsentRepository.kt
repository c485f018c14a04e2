/*
 * Implements DeveloperConsentRepository by holding the one DeveloperConsentDataSource the registry
 * shares.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource

internal class AndroidDeveloperConsentRepository(val developerConsentDataSource: DeveloperConsentDataSource) :
    DeveloperConsentRepository
