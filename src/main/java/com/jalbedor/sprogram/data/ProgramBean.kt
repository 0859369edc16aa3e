/*
 * Describes one bundled app as read from its manifest JSON, plus an icon path.
 */
package com.jalbedor.sprogram.data

data class ProgramBean(
    val id: String,
    val name: String,
    val description: String,
    val launch_path: String,
    val version: Version,
    var icon: String,
)
