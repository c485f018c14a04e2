/*
 * Implements HandleOpenUrl by holding only the Context, which the wiring test expects to be the
 * app's.
 */
package com.unity3d.ads.core.domain

import android.content.Context

internal class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl
