/*
 * Implements GetByteStringId with no constructor state of its own.
 */
package com.unity3d.ads.core.domain

internal class AndroidGenerateByteStringId : GetByteStringId
