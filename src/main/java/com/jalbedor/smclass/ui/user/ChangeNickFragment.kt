/*
 * Edits a nickname kept in preferences under "user_nick". The field is prefilled from that key.
 * The title bar's save action writes the text back, shows a toast, pops the back stack and logs
 * the new value through TagUtils. The left button pops back without saving anything.
 */
package com.jalbedor.smclass.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.toTag_Log
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.toast.XToast

class ChangeNickFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.class_fragment_change_nick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TagUtils.tryUp("user:value=更改昵称")
        requireView().findViewById<TitleBar>(R.id.nick_titlebar).setLeftClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<TitleBar>(R.id.nick_titlebar).addAction(object : TitleBar.TextAction("保存") {
            override fun performAction(view: View) {
                // The text is stored exactly as typed, with no trimming or validation, so an empty
                // field saves an empty nickname.
                SPStaticUtils.put("user_nick", requireView().findViewById<EditText>(R.id.change_nick).text.toString())
                activity?.let {
                    XToast.info(it, "更新成功").show()
                }
                findNavController().popBackStack()
                // The logged value is read from the EditText again after popBackStack, so it
                // reports what was just saved.
                TagUtils.tryUp("user:value=更改昵称:state=成功:value=" + requireView().findViewById<EditText>(R.id.change_nick).text.toTag_Log())

            }
        })

        // append adds the saved nickname after whatever the EditText already holds. The listeners
        // above are set first, so the prefill does not depend on them.
        requireView().findViewById<EditText>(R.id.change_nick).text.append(SPStaticUtils.getString("user_nick"))

    }
}
