/*
 * Lets the user choose the app background from two lists: their own images, with a camera tile and
 * a default entry, and a fixed set of preset images. A choice is saved in MMKV under BG_PATH with
 * a timestamp and posted to MoreLive.bgLive. Both adapters then mark it through upAdapter, and
 * loadSelectData rebuilds the user list. An image picked from the system content picker is first
 * copied into the BG_PATH folder under a time-based name and then selected the same way.
 * Long-pressing a user image offers to delete it, and clears the saved choice if that image was
 * active.
 */
package com.jalbedor.smclass.ui.bg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.documentfile.provider.DocumentFile
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.BgAdapter
import com.jalbedor.smclass.databinding.ClassActivityBgBinding
import com.jalbedor.smclass.live.MoreLive
import com.xuexiang.xui.widget.toast.XToast
import java.io.File
import java.io.IOException

class BGActivity:SMActivity() , OnItemChildClickListener, OnItemLongClickListener {

    private val binding by ActivityViewBinding(ClassActivityBgBinding::class.java, this)

    /**
     * selectAdapter holds the user list and is rebuilt after every change; assetsAdapter holds the
     * preset list and is filled once in setAdapter.
     */
    private var selectAdapter: BgAdapter? = null
    private var assetsAdapter: BgAdapter? = null

    companion object{
        /**
         * Folder in the app's private storage that holds picked images; loadSelectData lists its
         * files.
         */
        val BG_PATH = File(SMPathUtils.getPrivate(),"bg")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.class_activity_bg)
        binding.bgTitlebar.setLeftClickListener {
            onBackPressed()
        }

        setAdapter()
    }

    private fun setAdapter(){
        selectAdapter = BgAdapter()
        assetsAdapter = BgAdapter()

        // selectAdapter is assigned before this block runs, so loadSelectData inside it can fill
        // the adapter through that field.
        binding.classSelectList.adapter = selectAdapter?.apply {
            setOnItemChildClickListener(this@BGActivity)
            setOnItemLongClickListener(this@BGActivity)
            loadSelectData()
        }

        // Only child clicks are registered here, so no preset item can open the delete dialog.
        binding.classSelectMyList.adapter = assetsAdapter?.apply {
            setOnItemChildClickListener(this@BGActivity)
            val list = mutableListOf<BgAdapter.BgEntity>()
            // The first preset takes its path from MoreLive.nowVersionYear, not from a fixed
            // value.
            list.add(BgAdapter.BgResEntity("新年").apply { path = MoreLive.nowVersionYear })
            list.add(BgAdapter.BgResEntity("娱乐").apply { path = "http://cdn.example/f7e6a0e1-9d1d-420c-b355-1ebba52017f9.png" })
            list.add(BgAdapter.BgResEntity("学习").apply { path = "http://cdn.example/9d5c9d53-3bdb-4bcf-b082-e39949c4e24a.png" })
            list.add(BgAdapter.BgResEntity("运动").apply { path = "http://cdn.example/0f7f1d8d-d04a-4f7f-904b-026676a1e14b.png" })
            list.add(BgAdapter.BgResEntity("小狗").apply { path = "http://cdn.example/0e7a903b-90bb-46fc-8011-4595d0f6e8df.png" })
            list.add(BgAdapter.BgResEntity("征途").apply { path = "http://cdn.example/6fb37f7d-a7fd-42a7-80c3-9c0411887145.png" })

            // 24节气背景封面
            list.add(BgAdapter.BgResEntity("立春").apply { path = "http://cdn.example/11e4fd70-de65-461e-aa83-474af2ce9da3.png" })
            list.add(BgAdapter.BgResEntity("雨水").apply { path = "http://cdn.example/cde72e3b-6ebb-485b-9528-bee7cc66ca3f.png" })
            list.add(BgAdapter.BgResEntity("惊蛰").apply { path = "http://cdn.example/2c58cf39-f56f-4252-a214-d87181276e07.png" })
            list.add(BgAdapter.BgResEntity("春分").apply { path = "http://cdn.example/c8b5c448-37cc-4de8-9a5e-0cc0265c7868.png" })
            list.add(BgAdapter.BgResEntity("清明").apply { path = "http://cdn.example/f8fb554c-9114-4c9e-9edb-49b6a9fac56f.png" })
            list.add(BgAdapter.BgResEntity("谷雨").apply { path = "http://cdn.example/e02e5012-cafa-4a07-80c5-db9c1ee11cd5.png" })
            list.add(BgAdapter.BgResEntity("立夏").apply { path = "http://cdn.example/1601a8ff-0afc-4177-b08c-3bc81f6e8780.png" })
            list.add(BgAdapter.BgResEntity("小满").apply { path = "http://cdn.example/a40dd91c-0733-42d7-b1c9-5bc3b8b2611f.png" })
            list.add(BgAdapter.BgResEntity("芒种").apply { path = "http://cdn.example/3c024778-728e-4446-a084-6c99f51a055e.png" })
            list.add(BgAdapter.BgResEntity("夏至").apply { path = "http://cdn.example/6d835a34-21a4-4199-9d3a-0227ea8a1f96.png" })
            list.add(BgAdapter.BgResEntity("小暑").apply { path = "http://cdn.example/bfe45c97-2257-4e57-929e-1c08e69da4e0.png" })
            list.add(BgAdapter.BgResEntity("大暑").apply { path = "http://cdn.example/dad46157-e0e5-4088-ad6e-964e80baed81.png" })
            list.add(BgAdapter.BgResEntity("立秋").apply { path = "http://cdn.example/23fdac02-4c85-4f48-a7ca-dfab8d412543.png" })
            list.add(BgAdapter.BgResEntity("处暑").apply { path = "http://cdn.example/28a6f012-3d2a-4100-aa4d-ad1e56a4ec4e.png" })
            list.add(BgAdapter.BgResEntity("白露").apply { path = "http://cdn.example/2ee7f3c2-054a-4e7b-aa79-a37aace97c18.png" })
            list.add(BgAdapter.BgResEntity("秋分").apply { path = "http://cdn.example/bcc835cc-5b69-4eb1-92d4-a9c98b0742e5.png" })
            list.add(BgAdapter.BgResEntity("寒露").apply { path = "http://cdn.example/deb990f8-11da-423a-b5ae-1e61bc753234.png" })
            list.add(BgAdapter.BgResEntity("霜降").apply { path = "http://cdn.example/63cea743-4779-42a0-9c16-c6d90e90d2e4.png" })
            list.add(BgAdapter.BgResEntity("立冬").apply { path = "http://cdn.example/21e2161e-5f5a-4915-a41c-10fa799fa8de.png" })
            list.add(BgAdapter.BgResEntity("小雪").apply { path = "http://cdn.example/b894cb62-c830-413f-a962-d8ead5c1deb9.png" })
            list.add(BgAdapter.BgResEntity("大雪").apply { path = "http://cdn.example/d9c46ede-87bf-4167-b81a-5ed19c5dab5a.png" })
            list.add(BgAdapter.BgResEntity("冬至").apply { path = "http://cdn.example/ff7bd3f2-9ba5-4f54-bc78-26f86e0cb8a5.png" })
            list.add(BgAdapter.BgResEntity("小寒").apply { path = "http://cdn.example/98202e19-7f1f-41cf-9832-2565fc5763cc.png" })
            list.add(BgAdapter.BgResEntity("大寒").apply { path = "http://cdn.example/89a6b25c-dcad-4244-954e-429f602bd7f9.png" })
            setNewInstance(list)
        }
    }

    /**
     * Rebuilds the user list in this order: camera tile, default entry, the saved choice if it is
     * a local file, then every file in BG_PATH except the saved one. For example, saved
     * "/x/bg/17.png" in a folder holding 17.png and 18.png gives camera, default, 17.png, 18.png,
     * so the saved file appears only once and in third place.
     */
    private fun loadSelectData(){
        val list = mutableListOf<BgAdapter.BgEntity>(BgAdapter.BgCameraEntity())
        // The literal string "null" marks the default background. It is also the fallback read
        // from MMKV and the value posted after the active image is deleted.
        list.add(BgAdapter.BgResEntity("默认背景").apply { path = "null" })
        val path: String = MMKVUtils.getString("BG_PATH","null")
        // Only a leading slash counts as a local file, so a saved preset address or "null" is not
        // added again here.
        if (path.startsWith("/")){
            list.add(BgAdapter.BgResEntity("").apply { this.path = path })
        }
        val files = FileUtils.listFilesInDir(BG_PATH)
        files.forEach {
            if (it.absolutePath!=path){
                list.add(BgAdapter.BgResEntity("").apply { this.path = it.absolutePath })
            }
        }
        selectAdapter?.setNewInstance(list)
    }

    private fun openImageSelect(){
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // Request code 102 is the one onActivityResult checks for.
        startActivityForResult(intent, 102)
        SplashActivityLifecycleCallBack.pauseLoop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The extension is the text after the last dot of the picked document's name, so
            // "a.b.jpg" gives "jpg". The new file is named by the current milliseconds plus that
            // extension.
            val name = data?.data?.let { DocumentFile.fromSingleUri(this, it)?.name?.split(".") }
            val file = File(BG_PATH,System.currentTimeMillis().toString() + "." + name?.last())
            // If the copy throws, or writeFileFromIS returns false, a warning is shown and the
            // method returns before anything is saved or posted.
            try {
                data?.data?.let {
                    contentResolver.openInputStream(it)?.use { insx ->
                        if (!FileIOUtils.writeFileFromIS(file,insx)) {
                            throw IOException("${file.name} not written")
                        }
                    }
                }
            }catch (e: Exception){
                XToast.warning(this,"图片获取错误").show()
                return
            }

            // Follows the same steps as a tap in onItemChildClick: save, timestamp, post, mark in
            // both lists, then rebuild so the new file shows up.
            MMKVUtils.put("BG_PATH" , file.absolutePath)
            MMKVUtils.put("BG_PATH_TIME",System.currentTimeMillis())
            MoreLive.bgLive.postValue(file.absolutePath)
            val adapter = binding.classSelectList.adapter as BgAdapter
            adapter.upAdapter(file.absolutePath)
            assetsAdapter?.upAdapter(file.absolutePath)
            loadSelectData()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both lists send clicks here, and the cast holds because both use BgAdapter.
        adapter as BgAdapter
        val data = adapter.getItem(position)
        when(view.id){
            R.id.item_camera -> openImageSelect()
            R.id.item_bg_select -> {
                // Items with no path are ignored. The default entry's "null" path is saved
                // unchanged, like any other path.
                val path = data.path ?: return
                MMKVUtils.put("BG_PATH" , path)
                MMKVUtils.put("BG_PATH_TIME",System.currentTimeMillis())
                MoreLive.bgLive.postValue(path)
                selectAdapter?.upAdapter(path)
                assetsAdapter?.upAdapter(path)
                loadSelectData()
            }
        }
    }

    /**
     * Returns true for items without a path and after the dialog is shown, and false for protected
     * items.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        adapter as BgAdapter
        val data = adapter.getItem(position)
        val path = data.path ?: return true
        if (path.startsWith("file://") || path == "null"){
            XToast.info(this,"不可删除").show()
            return false
        }
        YNDialog(this,"是否删除该背景",object : YNDialog.OnDefClick(){
            override fun onY() {
                // The file is deleted first. If it was the saved choice, the key is removed and
                // "null" is posted, then the list is rebuilt without the file.
                FileUtils.delete(path)
                if (MMKVUtils.getString("BG_PATH") == path) {
                    MMKVUtils.remove("BG_PATH")
                    MoreLive.bgLive.postValue("null")
                }
                loadSelectData()
            }
        }).show()
        return true
    }

}
