/*
 * Implements LegacyUserConsentRepository by holding the one LegacyUserConsentDataSource the
 * registry shares.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource

internal class AndroidLegacyUserConsentRepository(val legacyUserConsentDataSource: LegacyUserConsentDataSource) :
    LegacyUserConsentRepository
