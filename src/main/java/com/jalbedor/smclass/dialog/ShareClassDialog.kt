/*
 * Builds a share dialog with two modes. In class mode it exports the current semester's classes
 * and settings into a cache folder, zips and uploads that folder, and shows a QR code for the
 * returned link. In the other mode it fills a pager with two fixed layouts and a circle indicator.
 * createView stores the inflated layout in shareView and setView fills it, so setView finds
 * nothing unless createView ran first. saveClassBean runs the export and calls its callback once
 * the QR image is written or the upload fails.
 */
package com.jalbedor.smclass.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ZipUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalbedor.module.base.adapter.LayoutAdapter
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.dialog.ShareViewDialog
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.foreign.out.OutClass_Impl
import com.jalbedor.smclass.utils.ClassImportUtil
import com.xuexiang.xui.widget.toast.XToast
import com.yzq.zxinglibrary.encode.CodeCreator

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.relex.circleindicator.CircleIndicator3

class ShareClassDialog : ShareViewDialog {
    private var shareView: View? = null

    /**
     * PNG holding the QR code. It is deleted at the start of each export and rewritten under the
     * same path after a successful upload.
     */
    val classBeanTmp: File

    private val isShareClass: Boolean

    constructor(context: Context, isShareClass: Boolean = true) : super(context) {
        this.isShareClass = isShareClass
        classBeanTmp = File(PathUtils.getExternalAppCachePath(), "class_bean_tmp.png")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isShareClass) {
            // The label is the second child (index 1) of the share_save group. When the group is
            // absent the chain yields null and the text is left alone.
            val t1 = findViewById<ViewGroup>(R.id.share_save)?.getChildAt(1) as TextView?
            t1?.run {
                text = "备份"
            }
        }
    }

    override fun createView(): View {
        shareView = if (isShareClass) {
            View.inflate(context, R.layout.class_share_class_bean, null)
        } else {
            View.inflate(context, R.layout.class_share_server, null)
        }
        return shareView!!
    }

    override fun setView() {
        if (isShareClass) {
            // Read before the export starts so its name can title the dialog when the callback
            // runs.
            val semesterBean = ClassDB.db.semesterDao().get()
            // The callback also runs after a failed upload, so the title is still set. The image
            // file then stays deleted, because it is removed before the export begins.
            saveClassBean {
                shareView?.let { v ->
                    // The dialog's context is a theme wrapper around the activity, never the
                    // activity itself, so the activity is looked up through it.
                    if (ActivityUtils.isActivityAlive(context)) {
                        // Disk caching is off because every export reuses the same file path with
                        // new content.
                        Glide.with(v).load(classBeanTmp).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(v.findViewById<ImageView>(R.id.share_icon))
                    }

                    v.findViewById<TextView>(R.id.share_title)?.run {
                        text = semesterBean?.name
                    }
                }
            }
        } else {
            // Runs on the main dispatcher because it only touches views.
            GlobalScope.launch(Dispatchers.Main) {
                val viewPager = shareView?.findViewById<ViewPager2>(R.id.viewPager)
                viewPager?.run {
                    adapter = LayoutAdapter(
                            mutableListOf(
                                    R.layout.class_share_qq_group,
                                    R.layout.class_share_wx_f
                            )
                    )
                }

                // Bound after the adapter is assigned, so the indicator follows a pager that
                // already has its pages.
                shareView?.findViewById<CircleIndicator3>(R.id.indicator)?.run {
                    setViewPager(viewPager)
                }
            }
        }
    }

    private fun saveClassBean(onDone: () -> Unit) {
        FileUtils.delete(classBeanTmp)
        // Every export file goes into this outCache folder, and the whole folder is zipped.
        val classXls =
                File(PathUtils.getExternalAppCachePath().toString() + "/outCache", "class.xls")


        val out = OutClass_Impl()
        out.openFile(classXls.absolutePath)
        ClassDB.db.classDao().getFromSemester().forEach {
            out.writeBean(it)
        }
        // Closed before the folder is zipped, since the zip reads class.xls from disk.
        out.close()

        val semesterFile = File(classXls.parent, "semester.json")
        val semesterBeanFile = File(classXls.parent, "semesterBean.json")
        val settingsFile = File(classXls.parent, "setting.json")
        val versionFile = File(classXls.parent, "version.json")

        // The JSON and version files are written only when a semester exists. Without one the zip
        // holds class.xls plus anything earlier failed runs left, since the folder is deleted only
        // after a successful upload.
        ClassDB.db.semesterDao().get()?.run {
            FileIOUtils.writeFileFromString(
                    semesterFile, GsonUtils.toJson(
                    SemesterTimeFile.bean.get()!!.load(this)
            )
            )
            FileIOUtils.writeFileFromString(
                    semesterBeanFile, GsonUtils.toJson(this)
            )

            // Stored as strings, falling back to 45 and 10 when MMKV has no value for the key.
            FileIOUtils.writeFileFromString(
                    settingsFile, GsonUtils.toJson(
                    mutableMapOf(
                            "max_time_class_time" to MMKVUtils.getInt("max_time_class_time", 45).toString(),
                            "max_time_class_time_space" to MMKVUtils.getInt(
                                    "max_time_class_time_space", 10
                            ).toString()
                    )
            )
            )

            // Plain version code text, not JSON.
            FileIOUtils.writeFileFromString(versionFile, AppUtils.getAppVersionCode().toString())
        }


        // Placed in the cache root, the parent of outCache, so the archive is not inside the
        // folder being zipped.
        val out_zip = File(classXls.parentFile.parent, "out.zip")
        ZipUtils.zipFile(classXls.parentFile, out_zip)

        ApiUtils.upFile(out_zip, object : ApiUtils.OnApiResult {
            override fun onSuccess(path: Any?) {
                FileUtils.delete(out_zip)
                FileUtils.delete(classXls.parentFile)

                (path as String?)?.run {
                    val link = ClassImportUtil(null).createExportLink(this)
                    LogUtils.d("qrcode", link)
                    // The QR code is 100dp square with the app icon drawn in as its logo, saved
                    // over classBeanTmp before the callback reloads it.
                    ImageUtils.save(
                            CodeCreator.createQRCode(
                                    link,
                                    SizeUtils.dp2px(100f),
                                    SizeUtils.dp2px(100f),
                                    ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                            ), classBeanTmp,
                            Bitmap.CompressFormat.PNG
                    )

                    onDone()
                }
            }

            override fun onFailure(msg: String) {
                XToast.warning(context, "分享上传出错").show()
                onDone()
            }
        })
    }

}
