/*
 * Provides factory methods returning NavDirections for the two actions that leave the blank
 * fragment; each carries only an action id with no arguments.
 */
package com.jalbedor.smclass.ui.user

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalbedor.smclass.R

class BlankFragmentDirections private constructor() {
  companion object {
    fun actionBlankFragmentToChangePasswdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_blankFragment_to_changePasswdFragment)

    fun actionBlankFragmentToChangePhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_blankFragment_to_changePhoneFragment)
  }
}
