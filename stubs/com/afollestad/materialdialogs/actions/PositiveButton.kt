// Shim for material-dialogs 3.3.0: SeekDialog.kt imports `com.afollestad.materialdialogs.actions
// .positiveButton`, a name this version does not have (positiveButton is a member of MaterialDialog).
// This declaration lets the import resolve; it hands on to the member, which is also what a
// `dialog.positiveButton { ... }` call picks.
@file:JvmName("PositiveButtonShimKt")

package com.afollestad.materialdialogs.actions

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.positiveButton(click: (MaterialDialog) -> Unit): MaterialDialog =
    positiveButton(null, null, click)
