// Stand-in for AAChartCore-Kotlin's AAChartType: the chart kinds AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType { Column }
