package com.jalbedor.baselibrary.event

import com.google.common.eventbus.EventBus

/**
 * The user's state changes, posted as text: "login", "loginOut", "vipLifeUpdate".
 */
object UserEvent {
    val STATE = EventBus("STATE")
}
