/*
 * Holds an OCR reply: request id, success flag and untyped result tables.
 */
package com.jalbedor.smclass.data.http.bean

class OcrResq {
    var request_id: String? = null
    var success:Boolean?=null
    var tables: ArrayList<Any>? = null
    override fun toString(): String {
        return "OcrResq(request_id=$request_id, success=$success, tables=$tables)"
    }

}
