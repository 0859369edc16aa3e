// Stand-in for AAChartCore-Kotlin's AAChartModel: what AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator

class AAChartModel {
    var chartType = AAChartType.Column
        private set
    var dataLabelsEnabled = true
        private set
    var legendEnabled = true
        private set
    var categories: Array<String> = emptyArray()
        private set
    var yAxisTitle = ""
        private set
    var series: Array<AASeriesElement> = emptyArray()
        private set

    fun chartType(type: AAChartType) = apply { chartType = type }
    fun dataLabelsEnabled(enabled: Boolean) = apply { dataLabelsEnabled = enabled }
    fun legendEnabled(enabled: Boolean) = apply { legendEnabled = enabled }

    /** Touch tooltips are not drawn by this stand-in's AAChartView. */
    fun touchEventEnabled(enabled: Boolean) = this
    fun categories(categories: Array<String>) = apply { this.categories = categories }
    fun yAxisTitle(title: String) = apply { yAxisTitle = title }
    fun series(series: Array<AASeriesElement>) = apply { this.series = series }
}
