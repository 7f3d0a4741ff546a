/*
 * Declares a marker annotation that is kept only in source and dropped at compile time.
 */
package ctrip.android.hotel.view.UI.inquire.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class TabType
