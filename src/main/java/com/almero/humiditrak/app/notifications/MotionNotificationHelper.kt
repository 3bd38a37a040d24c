/*
 * Adds nothing to the base motion notification helper except a fixed time limit of 1,000
 * milliseconds; resources and container go straight to the base constructor.
 */
package com.almero.humiditrak.app.notifications

import android.content.res.Resources
import com.ralrovo.Container
import com.almero.humiditrak.notifications.BaseMotionNotificationHelper

class MotionNotificationHelper(
    resources: Resources,
    container: Container
) : BaseMotionNotificationHelper(resources, container) {

    companion object {
        private const val TIME_LIMIT_MILLIS = 1_000 /* ms */
    }

    override fun getTimeLimit(): Int {
        return TIME_LIMIT_MILLIS
    }

}
