/*
 * Formats the version label as v, then the version name, then the version code in parentheses.
 */
package com.almero.humiditrak.newarchitecture.utils

import com.almero.humiditrak.BuildConfig

fun provideVersionInfo(): String = "v${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
