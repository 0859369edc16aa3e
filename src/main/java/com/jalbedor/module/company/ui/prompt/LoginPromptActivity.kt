/*
 * Hosts a LoginFragment in the prompt container, starts its login once the fragment is resumed,
 * and closes when the fragment reports info back. The activity is the static LoginFragment.mInfo
 * listener from onCreate until onDestroy releases it. Activity results are passed on to the
 * fragment once loginFragment has been set.
 */
package com.jalbedor.module.company.ui.prompt

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.company.databinding.ThreeActivityPromptBinding
import com.jalbedor.module.company.ui.login.LoginFragment

class LoginPromptActivity : SMActivity(), LoginFragment.InfoListener {

    val binding : ThreeActivityPromptBinding by ActivityViewBinding(ThreeActivityPromptBinding::class.java, this)

    var loginFragment : LoginFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the fragment is added, so callbacks from its login flow reach this activity.
        LoginFragment.mInfo = this
        binding.promptFragment.run {
            val trans = supportFragmentManager.beginTransaction()
            val fragment = LoginFragment::class.java.newInstance() as SMFragment
            trans.add(id,fragment).apply {
                // Runs only once the fragment reaches RESUMED, so userLogin starts after the
                // committed fragment is on screen; until then loginFragment stays null.
                fragment.lifecycleScope.launchWhenResumed {
                    loginFragment = fragment as LoginFragment
                    loginFragment?.userLogin()
                }
            }
            trans.commit()
        }
    }

    override fun onDestroy() {
        // Released before super so the static field stops pointing at this finished activity.
        LoginFragment.releaseInfo(this)
        super.onDestroy()
    }

    override fun callId(type: Int, id: String) {
        LogUtils.d(type,id)
    }

    override fun callInfo(type: Int, bundle: Bundle) {
        // Any info callback ends the prompt; the type and bundle are only logged.
        finish()
        LogUtils.d(type,bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the fragment see results of activities started from it; nothing is passed on while
        // loginFragment is still null.
        loginFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
