/*
 * Holds two named Guava EventBus instances, one for WeChat events and one for login and logout
 * events.
 */
package com.jalbedor.module.company.event

import com.google.common.eventbus.EventBus

object StateEvent {

    val weChatEvent = EventBus("WeChatEvent")
    val LoginEvent = EventBus("LoginEvent")//登录注销

}
