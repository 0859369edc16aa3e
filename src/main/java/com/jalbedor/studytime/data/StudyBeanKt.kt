/*
 * Gives a session's stored millisecond duration in whole seconds.
 */
@file:JvmName("StudyBeanKt")

package com.jalbedor.studytime.data

/**
 * Integer division drops the remainder, so 2999 ms gives 2.
 */
fun StudyBean.duration() = this.duration / 1000
