/*
 * Provides factory methods returning NavDirections for the two actions that leave the user info
 * fragment; the nickname action uses the same id that UserInfoFragment navigates with directly.
 */
package com.jalbedor.smclass.ui.user

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalbedor.smclass.R

class UserInfoFragmentDirections private constructor() {
  companion object {
    fun actionUserInfoFragmentToChangeNickFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userInfoFragment_to_changeNickFragment)

    fun actionUserInfoFragmentToBlankFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userInfoFragment_to_blankFragment)
  }
}
