/*
 * Runs a contact screen. It shows an HTML-styled message containing a group number. A long press
 * on the image saves a bundled picture to the gallery, and a tap on the message copies that number
 * to the clipboard. The title bar's left button pops the navigation back stack.
 */
package com.jalbedor.smclass.ui.setting

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalbedor.module.base.utils.ImageUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.actionbar.TitleBar

import java.io.File

class SettConServerFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.class_fragment_setting_server, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // HtmlCompat turns the inline big and font tags into styled spans, and
        // FROM_HTML_MODE_COMPACT keeps block elements on single line breaks.
        val server_msg_tv = requireView().findViewById<TextView>(R.id.server_msg)
        server_msg_tv.text = HtmlCompat.fromHtml(
            "<big><font color='#507DC6'>感觉吐槽不过瘾？那就来直接怼产品吧。</font></big>" +
                    "想直接怼产品的童鞋们排排队了。用QQ扫描下方群二维码或直接搜索群号" +
                    "<font color='#E87D1C'>123456789</font>，发送暗号（验证消息）" +
                    "<font color='#E87D1C'>“怼产品大军”</font>即可。让我们和课程表一起成长吧~"
            , HtmlCompat.FROM_HTML_MODE_COMPACT
        )


        requireView().findViewById<ImageView>(R.id.setting_server_img).setOnLongClickListener {
            // The picture is decoded from the mipmap on every long press. It is saved under one
            // fixed file name in the external DCIM directory, so each press targets the same path.
            val bitmap =
                BitmapFactory.decodeResource(
                    this@SettConServerFragment.resources,
                    R.mipmap.cont_server
                )

            ImageUtils.saveImageToGallery(
                context,
                bitmap,
                File(PathUtils.getExternalDcimPath(), "sm_share.png")
            )
            SmToast.toast("保存成功")
            // Returning true reports the long press as handled to the view.
            return@setOnLongClickListener true
        }
        requireView().findViewById<TextView>(R.id.server_msg).setOnClickListener {
            // This literal is separate from the number shown in the message text, so the two must
            // be changed together.
            ClipboardUtils.copyText("123456789")
            ToastUtils.showShort("群号复制成功")
        }
        requireView().findViewById<TitleBar>(R.id.setting_server_titlebar).setLeftClickListener {
            findNavController().popBackStack()
        }
    }
}
