/*
 * Shows the stored user's avatar, nickname and sex, and offers a logout button that is made
 * visible only when UserInfoUtils returns user info.
 */
package com.jalbedor.module.company.ui.info

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.company.databinding.CompanyActUserInfoBinding
import com.jalbedor.module.company.ui.login.LoginFragment
import com.jalbedor.module.company.utils.UserInfoUtils

class UserInfoActivity : SMActivity() {

    private val binding: CompanyActUserInfoBinding by ActivityViewBinding(
        CompanyActUserInfoBinding::class.java, this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            funBack.setOnClickListener { finish() }
            setUserInfo()
            loginOut.setOnClickListener {
                // Logout runs on a new LoginFragment created just for this call, and then the
                // activity closes.
                LoginFragment().loginOut()
                finish()
            }

        }
    }

    private fun setUserInfo() {
        // When no user info is stored, nothing is filled in and the logout button keeps its layout
        // visibility.
        UserInfoUtils.userInfo()?.let {
            binding.loginOut.visibility = View.VISIBLE
            Glide.with(binding.userIcon).load(it.headimgurl).into(binding.userIcon)
            binding.loginNick.text = it.nickname
            binding.loginSex.text = it.sex
        }
    }
}
