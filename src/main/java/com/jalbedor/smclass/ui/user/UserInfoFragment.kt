/*
 * Shows and edits a user profile stored through SPStaticUtils, plus an avatar file in the private
 * directory. Tapping a row opens its editor: a date picker for the birthday, an options picker for
 * sex, the system content picker for the avatar, or navigation to the nickname screen. Each editor
 * writes its preference or file and updates its row at once. onResume's loadData rereads
 * everything, so a nickname changed on the other screen shows on return. The avatar file and
 * "user_icon_time" belong together, because that timestamp is the Glide signature that forces a
 * reload after the file is replaced.
 */
package com.jalbedor.smclass.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView

import java.io.File
import java.io.IOException
import java.util.Calendar

class UserInfoFragment : Fragment() {


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.class_fragment_user_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SuperTextView>(R.id.user_info_birthday).setOnClickListener {
            loadBirthday()

        }
        requireView().findViewById<SuperTextView>(R.id.user_info_sex).setOnClickListener {
            loadSex()

        }
        requireView().findViewById<View>(R.id.user_info_icon_space).setOnClickListener {
            loadImage()
        }

        requireView().findViewById<SuperTextView>(R.id.user_info_nick).setOnClickListener {
            findNavController().navigate(R.id.action_userInfoFragment_to_changeNickFragment)
        }

        requireView().findViewById<TitleBar>(R.id.user_titlebar).setLeftClickListener {
            // Back is routed through the activity here, while the nickname screen pops the nav
            // controller directly.
            activity?.onBackPressed()
        }

    }

    /**
     * load头像
     */
    private fun loadImage() {
        TagUtils.tryUp("user:value=更改头像")
        // GET_CONTENT with an image MIME type lets the user pick from any image provider. Request
        // code 100 is the value onActivityResult checks.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.w(requestCode, resultCode, data)
        // Only code 100 with RESULT_OK and a non-null Uri is handled; a cancelled pick or any
        // other code leaves everything unchanged.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.data != null) {
                    try {
                        // use closes the stream even if copying throws. If the activity or the
                        // stream is null, nothing is copied, but the timestamp below is still
                        // written.
                        activity?.contentResolver?.openInputStream(data.data!!).use {
                            if (it != null) {
                                // A false result from writeFileFromIS becomes an IOException, so
                                // the catch block logs the failure and returns before Glide
                                // reloads.
                                if (!FileIOUtils.writeFileFromIS(File(SMPathUtils.getPrivate(), "user_icon.png"), it)) {
                                    throw IOException("user_icon.png not written")
                                }
                            }
                        }
                        // A new timestamp changes the Glide signature, so the cached image for the
                        // unchanged path is not reused.
                        SPStaticUtils.put("user_icon_time", System.currentTimeMillis())
                    } catch (e: Exception) {
                        // The failure tag includes the picked Uri, and the return skips both the
                        // reload and the success tag.
                        TagUtils.tryUp("user:value=更改头像:state=失败:value=" + data.data)
                        return
                    }
                    //更新图片
                    Glide.with(this)
                            .load(File(SMPathUtils.getPrivate(), "user_icon.png"))
                            .signature(MediaStoreSignature("image/png", SPStaticUtils.getLong("user_icon_time", 0), 0))
                            .error(R.mipmap.ic_launcher)
                            .into(requireView().findViewById<ImageView>(R.id.user_info_icon))
                    TagUtils.tryUp("user:value=更改头像:state=成功")
                }

            }
        }
    }

    /**
     * load性别
     */
    private fun loadSex() {
        TagUtils.tryUp("user:value=更改性别")
        activity?.run {
            val optionsPickerView = OptionsPickerView<String>(PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
                this.context = this@run
                // options1 is the index into the list set below: 0 is "女" and 1 is "男". Choosing
                // the second entry gives options1 = 1, which stores true and shows 男. loadData
                // maps true back to 男.
                this.optionsSelectListener = OnOptionsSelectListener { v, options1, options2, options3 ->
                    SPStaticUtils.put("user_sex", options1 == 1)
                    requireView().findViewById<SuperTextView>(R.id.user_info_sex).rightTextView.text = (if (options1 == 1) "男" else "女")
                    TagUtils.tryUp("user:value=更改性别:state=成功:data=" + requireView().findViewById<SuperTextView>(R.id.user_info_sex).rightTextView.text)
                    false
                }
                this.textSizeTitle = 23
                this.textSizeSubmitCancel = 23
                this.textSizeContent = 23
            })
            // The order of this list fixes the index-to-boolean mapping used above and in
            // loadData; swapping the entries would invert every stored value.
            optionsPickerView.setPicker(mutableListOf("女", "男"))
            optionsPickerView.show()

        }


    }

    /**
     * load生日
     */
    private fun loadBirthday() {
        TagUtils.tryUp("user:value=更改生日")
        activity?.run {
            val timePicker = TimePickerBuilder(this) { date, v ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar.MONTH is zero-based, hence the +1. For example, 5 March gives MONTH 2,
                // stored as "03月05日". Only the month and day are kept, and the year feeds only the
                // logged age.
                val time = calendar.get(Calendar.MONTH) + 1
                val text = String.format("%02d月%02d日", time, calendar.get(Calendar.DAY_OF_MONTH))
                requireView().findViewById<SuperTextView>(R.id.user_info_birthday).rightTextView.text = text
                SPStaticUtils.put("user_birthday", text)

                // The age is a plain difference of years and ignores whether the birthday has
                // passed. A December 2000 birth date picked in January 2024 logs 24.
                val age = Calendar.getInstance().get(Calendar.YEAR) - calendar.get(Calendar.YEAR)
                TagUtils.tryUp("user:value=更改生日:state=成功:data=" + text + ":age=" + age)
            }
            // The flags show year, month and day and hide hour, minute and second. The hex literal
            // is a Long in Kotlin, so toInt() yields the ARGB color int.
            timePicker.setType(true, true, true, false, false, false)
                    .setCancelColor(0xff449cfd.toInt())
                    .setSubmitColor(0xff449cfd.toInt())
                    .setTitleText("选择生日")
                    .build().show()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up values written on other screens, such as the nickname.
        loadData()
    }


    private fun loadData() {
        // If the avatar file is missing or fails to load, error() shows the launcher icon. The
        // signature time is 0 until an avatar has been picked.
        Glide.with(this)
                .load(File(SMPathUtils.getPrivate(), "user_icon.png"))
                .signature(MediaStoreSignature("image/png", SPStaticUtils.getLong("user_icon_time", 0), 0))
                .error(R.mipmap.ic_launcher)
                .into(requireView().findViewById<ImageView>(R.id.user_info_icon))

        // Unset keys fall back to defaults: nickname "米同学", sex true (shown as 男), and birthday
        // "未选择".
        requireView().findViewById<SuperTextView>(R.id.user_info_nick).rightTextView.text = SPStaticUtils.getString("user_nick", "米同学")
        requireView().findViewById<SuperTextView>(R.id.user_info_sex).rightTextView.text = (if (SPStaticUtils.getBoolean("user_sex", true)) "男" else "女")
        requireView().findViewById<SuperTextView>(R.id.user_info_birthday).rightTextView.text = SPStaticUtils.getString("user_birthday", "未选择")

    }
}
