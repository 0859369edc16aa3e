/*
 * Room converters that store SubscribeType by name. A null type is written as RECOMMENDED, and
 * null or unknown text reads back as RECOMMENDED.
 */
package com.jalbedor.subscribe.data

import androidx.room.TypeConverter

class ConvertSubscribeType {
    @TypeConverter
    fun subscribeType2String(type: SubscribeType?): String {
        return type?.name ?: SubscribeType.RECOMMENDED.name
    }

    @TypeConverter
    fun string2SubscribeType(type: String?): SubscribeType {
        return kotlin.runCatching {
            SubscribeType.valueOf(type!!)
        }.getOrDefault(SubscribeType.RECOMMENDED)
    }
}
