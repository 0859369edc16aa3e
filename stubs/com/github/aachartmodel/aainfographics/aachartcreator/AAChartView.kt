// Stand-in for AAChartCore-Kotlin's AAChartView (a WebView chart there): a plain View drawing the
// model as a column chart on Canvas, categories under the columns.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var model: AAChartModel? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        model = chartModel
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val m = model ?: return
        val values = m.series.map { s -> s.data.map { (it as? Number)?.toFloat() ?: 0f } }
        val count = maxOf(m.categories.size, values.maxOfOrNull { it.size } ?: 0)
        if (count == 0) return
        val line = textPaint.fontSpacing
        val left = paddingLeft.toFloat()
        val top = paddingTop + line * (if (m.yAxisTitle.isEmpty()) 1 else 2)
        val bottom = height - paddingBottom - line * (if (m.legendEnabled) 2.5f else 1.5f)
        val slot = (width - paddingLeft - paddingRight).toFloat() / count
        val barWidth = slot * 0.6f / maxOf(values.size, 1)
        val max = values.flatten().maxOrNull()?.takeIf { it > 0f } ?: 1f
        if (m.yAxisTitle.isNotEmpty()) {
            textPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(m.yAxisTitle, left, paddingTop + line, textPaint)
            textPaint.textAlign = Paint.Align.CENTER
        }
        for (i in 0 until count) {
            val x0 = left + slot * i + slot * 0.2f
            values.forEachIndexed { s, data ->
                val v = data.getOrNull(i) ?: 0f
                barPaint.color = colorOf(m.series[s])
                val x = x0 + barWidth * s
                val y = bottom - (bottom - top) * (v / max)
                canvas.drawRect(x, y, x + barWidth, bottom, barPaint)
                if (m.dataLabelsEnabled) canvas.drawText(label(v), x + barWidth / 2, y - line / 4, textPaint)
            }
            m.categories.getOrNull(i)?.let { canvas.drawText(it, left + slot * (i + 0.5f), bottom + line, textPaint) }
        }
        if (m.legendEnabled) {
            val y = height - paddingBottom - line / 2
            val step = (width - paddingLeft - paddingRight).toFloat() / maxOf(m.series.size, 1)
            m.series.forEachIndexed { s, series ->
                barPaint.color = colorOf(series)
                val cx = left + step * (s + 0.5f)
                canvas.drawCircle(cx - line, y - line / 3, line / 3, barPaint)
                canvas.drawText(series.name ?: "", cx + line / 2, y, textPaint)
            }
        }
    }

    private fun colorOf(series: AASeriesElement) =
        runCatching { Color.parseColor(series.color) }.getOrDefault(Color.GRAY)

    private fun label(v: Float) = if (v % 1f == 0f) v.toLong().toString() else "%.1f".format(v)
}
