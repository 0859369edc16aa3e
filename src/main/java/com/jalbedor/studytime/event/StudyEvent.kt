/*
 * Holds one app-wide Guava EventBus, named study_day_change, for posting and subscribing.
 */
package com.jalbedor.studytime.event

import com.google.common.eventbus.EventBus

object StudyEvent {
    val dayStudyChange = EventBus("study_day_change")
}
