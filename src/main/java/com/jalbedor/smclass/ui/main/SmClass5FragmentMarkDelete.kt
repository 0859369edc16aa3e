/*
 * Counts stored classes, and on the UI thread two or more start markOneClass while over ten set
 * markDelete to -100.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.data.db.ClassDB

fun SmClass5Fragment.markDelete(){
    val allClass = ClassDB.db.classDao().count()
    activity?.runOnUiThread {
        if(allClass >= 2){
            markOneClass()
        }
        if(allClass > 10){
            markDelete = -100
        }
    }
}
