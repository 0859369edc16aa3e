// Shim for ExoPlayer 2.14.2, which no longer has ExoPlayerFactory: the two newSimpleInstance forms
// the code calls, built with SimpleExoPlayer.Builder.
package com.google.android.exoplayer2

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.trackselection.TrackSelector

object ExoPlayerFactory {

    fun newSimpleInstance(context: Context, trackSelector: TrackSelector): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()

    /** The builder needs a context that this form does not take: the application's is used. */
    fun newSimpleInstance(
        renderersFactory: RenderersFactory,
        trackSelector: TrackSelector,
        loadControl: LoadControl
    ): SimpleExoPlayer = SimpleExoPlayer.Builder(Utils.getApp(), renderersFactory)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build()
}
