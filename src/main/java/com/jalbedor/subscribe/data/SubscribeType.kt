/*
 * The two kinds of subscription; the converters fall back to RECOMMENDED.
 */
package com.jalbedor.subscribe.data

enum class SubscribeType {
    RECOMMENDED, CUSTOM
}
