/*
 * Reads the stored user once in onCreate and fills the nickname field and the sex choice from it.
 * The title bar's save action writes the edited values back through SharedPUtils and then
 * finishes. The avatar is only shown, not edited.
 */
package com.jalbedor.login.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.company.utils.UserInfoUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * Edits the signed-in user's nickname and sex; 保存 writes them back to the stored user
 * (SharedPUtils), keeping token, avatar, id and phone. Without a signed-in user it closes.
 */
class EditeUserActivity : SMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = UserInfoUtils.userInfo()
        // Returning before setContentView leaves nothing drawn while the screen closes.
        if (user == null) {
            finish()
            return
        }
        val pad = SizeUtils.dp2px(16f)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val icon = ImageView(this)
        val nick = EditText(this).apply {
            hint = "昵称"
            setText(user.nickname)
        }
        // Generated ids let the RadioGroup check a button and report checkedRadioButtonId.
        val male = RadioButton(this).apply { text = "男"; id = View.generateViewId() }
        val female = RadioButton(this).apply { text = "女"; id = View.generateViewId() }
        val sex = RadioGroup(this).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(male)
            addView(female)
            // Only the exact text 女 selects female; any other stored value, null included, shows
            // 男.
            check(if (user.sex == "女") female.id else male.id)
        }
        root.addView(TitleBar(this).apply {
            setTitle("编辑资料")
            setLeftClickListener { finish() }
            addAction(object : TitleBar.TextAction("保存") {
                override fun performAction(view: View) {
                    val name = nick.text.toString().trim()
                    // A name of only spaces trims to empty and is refused, which leaves the screen
                    // open.
                    if (name.isEmpty()) {
                        ToastUtils.showShort("昵称不能为空")
                        return
                    }
                    val sexText = if (sex.checkedRadioButtonId == female.id) "女" else "男"
                    // SharedPUtils.setUserLogin takes nickname, token, avatar, sex, user id and
                    // mobile in this order, so each argument's position matters.
                    SharedPUtils.setUserLogin(
                        this@EditeUserActivity, name, user.token, user.headimgurl, sexText, user.userid, user.mobile
                    )
                    ToastUtils.showShort("保存成功")
                    finish()
                }
            })
        })
        val size = SizeUtils.dp2px(72f)
        root.addView(icon, LinearLayout.LayoutParams(size, size).apply { setMargins(pad, pad, pad, pad) })
        root.addView(nick)
        root.addView(sex)
        root.setPadding(0, 0, 0, pad)
        setContentView(root)
        // Glide loads the avatar cropped to a circle into the 72 dp view, and the load is tied to
        // that view.
        Glide.with(icon).setDefaultRequestOptions(RequestOptions().circleCrop()).load(user.headimgurl).into(icon)
    }
}
