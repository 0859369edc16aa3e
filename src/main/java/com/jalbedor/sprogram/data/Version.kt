/*
 * Holds the numeric code and display name of a bundled app's version.
 */
package com.jalbedor.sprogram.data

data class Version(
    val code: Int,
    val name: String
)
