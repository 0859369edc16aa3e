/*
 * Bottom-sheet login prompt that embeds a LoginFragment in its frame and can show an icon, name,
 * description and message. show() builds it on the top activity cast to SMActivity and does
 * nothing when there is no top activity. Pressing ok makes the dialog LoginFragment's static info
 * listener and starts login. callInfo then runs the callback and dismisses the dialog, and
 * onDestroy releases the listener.
 */
package com.jalbedor.module.company.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.company.databinding.CompanyLoginDialogBinding

class LoginDialog(icon: String? = null, name: String? = null, des: String? = null, msg: String? = null) :
    BottomSheetDialogFragment(), LoginFragment.InfoListener {

    private var binding: CompanyLoginDialogBinding? = null
    /**
     * Runs when login reports info through callInfo, and is set only by setCall.
     */
    private var mCallBack: Runnable? = null
    val icon = icon
    val name = name
    val des = des
    val msg = msg
    private val loginFragment = LoginFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CompanyLoginDialogBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Returns this so that show can chain the call after the constructor.
     */
    private fun setCall(runnable: Runnable?): LoginDialog {
        mCallBack = runnable
        return this
    }

    companion object {
        fun show(
            icon: String? = null,
            name: String? = null,
            des: String? = null,
            msg: String? = null,
            loginCall: Runnable? = null
        ) {
            (ActivityUtils.getTopActivity() as SMActivity?)?.let {
                LoginDialog(icon = icon, name = name, des = des, msg = msg)
                    .setCall(loginCall).show(it.supportFragmentManager, "login")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.clean?.setOnClickListener {
            dismiss()
        }

        binding?.ok?.setOnClickListener {
            // The listener is static on LoginFragment, so it is set before login() and cleared in
            // onDestroy.
            LoginFragment.mInfo = this
            loginFragment.login()
        }

        // A null argument leaves that text or the icon at its layout default.
        name?.let {
            binding?.name?.text = it
        }

        des?.let {
            binding?.des?.text = it
        }

        msg?.let {
            binding?.msg?.text = it
        }

        icon?.let {
            binding?.icon?.let { it1 ->
                Glide.with(it1).load(it)
                    .into(it1)
            }
        }

        // The LoginFragment is added to the frame container by its id. The transaction is still
        // committed when binding is null, and it is then empty.
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        binding?.frame?.let {
            transaction.add(
                it.id,
                loginFragment,
            )
        }
        transaction.commit()
    }

    /**
     * Any result type ends the dialog, and the bundle is not read.
     */
    override fun callInfo(type: Int, bundle: Bundle) {
        mCallBack?.run()
        dismiss()
    }

    override fun onDestroy() {
        LoginFragment.releaseInfo(this)
        super.onDestroy()
    }

    /**
     * Id results are ignored here.
     */
    override fun callId(type: Int, id: String) {

    }

}
