/*
 * Sealed, serializable base type. DelegateInitializer kind 0 returns its generated serializer.
 */
package com.teldeto.alldownloadvideos.downloadManager

import kotlinx.serialization.Serializable

@Serializable
sealed class QualityData
