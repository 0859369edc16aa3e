/*
 * Base activity for the module, combining several cross-cutting pieces. It picks the status bar
 * mode from the skin colour, publishes window insets through LiveData and adapts screen density
 * each time resources are fetched on the main thread. It lets an optional listener override key
 * handling and forwards permission results to EasyPermissions, which calls back into this class.
 * It tracks visibility both per instance and in one flag shared by every instance, and reports
 * resume and pause to analytics.
 */
package com.jalbedor.module.base

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalbedor.baselibrary.activity.BaseActivity
import com.umeng.analytics.MobclickAgent
import com.xuexiang.xui.utils.ColorUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.StatusBarUtils
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

open class SMActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * This holds the most recent insets delivered to the decor view, so observers see each new
     * value as it arrives.
     */
    var windowInsetsCompat = MutableLiveData<WindowInsetsCompat>()
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * When set, this is consulted before the default key handling in onKeyDown.
     */
    private var smBaseListener: SmBaseListener? = null

    companion object {
        /**
         * The flag is shared by all SMActivity instances. When A opens B, A.onPause sets it to
         * false and then B.onResume sets it to true, so it ends up true.
         */
        private var shown = false
        fun isShow() = shown

        fun setShow(show: Boolean) {
            shown = show
        }
    }

    /**
     * 获取当前的Activity是否正在显示
     */
    var actShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar mode depends on whether the skin's colorPrimaryDark resolves to a dark
        // colour.
        if (ColorUtils.isColorDark(
                ResUtils.getColor(
                    R.color.skin_colorPrimaryDark
                )
            )
        ) {
            StatusBarUtils.setStatusBarDarkMode(this);
        } else {
            StatusBarUtils.setStatusBarLightMode(this);
        }

        // The insets are stored first and then passed on to ViewCompat's default handling, so
        // normal inset dispatch still happens. The !! holds because the value was assigned on the
        // line just above.
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            windowInsetsCompat.value = WindowInsetsCompat.toWindowInsetsCompat(insets)
            ViewCompat.onApplyWindowInsets(v, windowInsetsCompat.value!!)
                .toWindowInsets()
        }
    }

    /**
     * This runs at most once after a grant, because it is cleared right afterwards and a later
     * grant will not rerun it.
     */
    var mPermissionCall: Runnable? = null
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A plain denial does nothing. Only a permanent denial opens the dialog that points the
        // user to the system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setTitle("权限提示").setRationale("请在设置中开启权限").build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mPermissionCall?.run()
        mPermissionCall = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw results into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The density conversion is redone on every call, but only on the main thread. Subclasses that
     * implement CustomAdapt use their own adaptation, and any exception is logged while the
     * resources are still returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val myLooper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()
        if (myLooper == mainLooper) {
            try {
                if (this is CustomAdapt) {
                    AutoSizeCompat.autoConvertDensityOfCustomAdapt(resources, this)
                } else {
                    AutoSizeCompat.autoConvertDensityOfGlobal(resources)
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        }
        return resources
    }

    /**
     * A non-null answer from the listener becomes the result; for example, true consumes the key.
     * A null answer falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (smBaseListener != null) {
            val isChecl = smBaseListener!!.onKeyDown(keyCode, event)
            if (isChecl != null) {
                return isChecl
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setBaseListener(listener: SmBaseListener?) {
        smBaseListener = listener
    }


    override fun onResume() {
        super.onResume()
        shown = true
        actShow = true
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        actShow = false
        shown = false
        MobclickAgent.onPause(this)
    }

    /**
     * This returns the skin library's delegate instead of the default AppCompat delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    override fun getLayout() = 0

    interface SmBaseListener {
        fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean?
    }
}
