/*
 * Plays a local video file in an activity reached through the ARouter path "/three/video". The
 * start method puts the file path into the route as the "file" extra. onCreate injects autowired
 * fields, then reads that extra from the intent itself. It binds a new ExoPlayer to the layout's
 * PlayerView and prepares a file-backed media source so playback starts once ready. onDestroy
 * releases the player kept in exoPlayer.
 */
package com.jalbedor.module.three.video

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.databinding.ThreeActivityVideoPlayerBinding
import java.io.File

@Route(path = "/three/video")
class PlayerActivity : SMActivity() {

    private val binding: ThreeActivityVideoPlayerBinding by ActivityViewBinding(ThreeActivityVideoPlayerBinding::class.java, this)

    /**
     * Filled by ARouter injection from the "file" extra, but onCreate reads the extra directly and
     * does not use this field.
     */
    @JvmField
    @Autowired
    var file: String? = null

    private var exoPlayer: SimpleExoPlayer? = null

    companion object {

        fun start(path: String) {
            // The route string must match the @Route path above, and the extra key must match the
            // one onCreate and the injector read.
            ARouter.getInstance().build("/three/video")
                .withString("file", path)
                .navigation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // A missing extra leaves eFile null, and File throws NullPointerException on a null path.
        var eFile = intent.getStringExtra("file")
        val player = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())
        exoPlayer = player
        val videoPlayer: PlayerView = binding.videoPlayer
        videoPlayer.setPlayer(player)
        val playWhenReady = true
        // With play-when-ready set before prepare, playback starts as soon as the source has
        // buffered.
        player.setPlayWhenReady(playWhenReady)
        val factory = ExtractorMediaSource.Factory(FileDataSourceFactory())
        val uri = Uri.fromFile(File(eFile))
        val mediaSource = factory.createMediaSource(uri)
        player.prepare(mediaSource)
    }

    override fun onDestroy() {
        // Nulling the field after release keeps later code from touching the released player.
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

}
