/*
 * Tells how ThemeStyle.value is read: as a color or as a drawable resource.
 */
package com.jalbedor.studytime.data

enum class ThemeStyleType {
    COLOR,
    DRAWABLE

}
