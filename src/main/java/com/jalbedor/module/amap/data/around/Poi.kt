/*
 * Holds one point-of-interest record as an immutable value: mostly string fields, a nested BizExt
 * and IndoorData, and a list of Photo entries.
 */
package com.jalbedor.module.amap.data.around

/**
 * All 42 properties are non-null and have no defaults, so every value must be supplied when
 * constructing. Any-typed fields accept any non-null object with no type check. Numbers such as
 * distance are kept as String and must be parsed before arithmetic. Equality and hashCode compare
 * all properties.
 */
data class Poi(
    val adcode: String,
    val address: String,
    val adname: String,
    val alias: List<Any>,
    val biz_ext: BizExt,
    val biz_type: String,
    val business_area: Any,
    val children: List<Any>,
    val childtype: Any,
    val citycode: String,
    val cityname: String,
    val discount_num: String,
    val distance: String,
    val email: List<Any>,
    val entr_location: Any,
    val event: List<Any>,
    val exit_location: List<Any>,
    val gridcode: String,
    val groupbuy_num: String,
    val id: String,
    val importance: List<Any>,
    val indoor_data: IndoorData,
    val indoor_map: String,
    val location: String,
    val match: String,
    val name: String,
    val navi_poiid: Any,
    val parent: Any,
    val pcode: String,
    val photos: List<Photo>,
    val pname: String,
    val poiweight: List<Any>,
    val postcode: Any,
    val recommend: String,
    val shopid: List<Any>,
    val shopinfo: String,
    val tag: String,
    val tel: String,
    val timestamp: String,
    val type: String,
    val typecode: String,
    val website: Any
)
