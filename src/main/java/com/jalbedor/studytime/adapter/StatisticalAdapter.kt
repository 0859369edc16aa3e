/*
 * Shows study-time statistics as list rows under a header that holds a column chart. Each Data row
 * carries a name, a number in seconds and a maxNumber that scales its progress bar. setNewInstance
 * replaces the rows and redraws the chart from the same list. Because of that, the chart changes
 * only through setNewInstance and not through other data updates.
 */
package com.jalbedor.studytime.adapter

import android.view.LayoutInflater

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.jalbedor.studytime.R
import com.jalbedor.studytime.databinding.StudyItemHeaderStatisticalBinding
import com.xuexiang.xui.widget.progress.HorizontalProgressView

class StatisticalAdapter : BaseQuickAdapter<StatisticalAdapter.Data, BaseViewHolder>(R.layout.study_item_statistical, mutableListOf()) {

    data class Data(
        val name: String,
        val number: Long,
        val maxNumber: Long,
    )

    var headerBinding: StudyItemHeaderStatisticalBinding? = null

    init {
        // Keeps the chart header visible even when there are no rows.
        headerWithEmptyEnable = true
        // The header is inflated once with the application context and lives as long as the
        // adapter.
        headerBinding = StudyItemHeaderStatisticalBinding.inflate(LayoutInflater.from(Utils.getApp()))
        addHeaderView(headerBinding!!.root)
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        holder.setText(R.id.statistical_item_name, item.name)
        // Integer division truncates the seconds, so 150 seconds shows as 2分钟.
        holder.setText(R.id.statistical_item_value, String.format("%d分钟", item.number / 60))
        // The bar shows the item's share of maxNumber as a percentage; 1800 of 3600 gives 50.
        holder.getView<HorizontalProgressView>(R.id.statistical_item_pro).progress = item.number.toFloat() / item.maxNumber * 100
    }

    override fun setNewInstance(list: MutableList<Data>?) {
        super.setNewInstance(list)
        // A null list draws an empty chart, and the bar heights use the same truncated minutes as
        // the rows.
        headerBinding?.statisticalHeaderChart?.aa_drawChartWithChartModel(
            AAChartModel()
                .chartType(AAChartType.Column)
                .dataLabelsEnabled(false)
                .touchEventEnabled(false)
                .legendEnabled(false)
                .categories(list?.map { it.name }?.toTypedArray() ?: arrayOf())
                .yAxisTitle("")
                .series(arrayOf(AASeriesElement().color("#8EB4F6").name("时长")
                    .data(list?.map { it.number / 60 }?.toTypedArray() ?: arrayOf())))
        )
    }
}
