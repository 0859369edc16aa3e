package com.jalbedor.module.three.web

import android.view.View
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import com.jalbedor.smclass.R
import com.jalbedor.smclass.TT
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The routes /three/web (help) and /three/service (customer service), opened from the "mine" tab. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    private fun open(entry: Int) = TT.mine().let {
        it.findViewById<View>(entry)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Help opens the web page on the day's help address. */
    @Test
    fun helpLoadsTheHelpAddress() {
        val intent = open(R.id.home_help)
        val uri = intent.getStringExtra("uri")!!
        assertTrue(uri.startsWith("http://campaign.example/huodong/kechengbiao/index.html?t="))
        val page = TT.start(WebActivity::class.java, intent)
        assertEquals(uri, shadowOf(page.findViewById<WebView>(R.id.three_web)).lastLoadedUrl)
    }

    /** Customer service opens on the help tab; the second tab shows the service number. */
    @Test
    fun serviceTabsSwitchPages() {
        val page = TT.start(ServiceActivity::class.java, open(R.id.home_server))
        val web = shadowOf(page.findViewById<WebView>(R.id.service_web))
        assertEquals(ServiceActivity.HELP_URL, web.lastLoadedUrl)
        page.findViewById<TabLayout>(R.id.service_tab)!!.getTabAt(1)!!.select()
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("客服QQ"))
    }
}
