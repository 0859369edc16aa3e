// Stand-in for AAChartCore-Kotlin's AASeriesElement: one named, coloured data series.
package com.github.aachartmodel.aainfographics.aachartcreator

class AASeriesElement {
    var name: String? = null
        private set
    var color: String? = null
        private set
    var data: Array<out Any> = emptyArray()
        private set

    fun name(name: String) = apply { this.name = name }

    /** A colour string Color.parseColor reads, e.g. "#8EB4F6". */
    fun color(color: String) = apply { this.color = color }

    /** Numbers, one per category. */
    fun data(data: Array<out Any>) = apply { this.data = data }
}
