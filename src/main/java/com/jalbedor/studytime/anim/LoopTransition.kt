/*
 * Makes a MotionLayout transition loop forever: each time it completes, this listener rewinds it
 * and plays it again, and the other callbacks do nothing.
 */
package com.jalbedor.studytime.anim

import androidx.constraintlayout.motion.widget.MotionLayout

class LoopTransition : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Rewinding to 0 first gives transitionToEnd a full span to animate, and finishing that
        // run calls this method again, which closes the loop.
        motionLayout?.setProgress(0f)
        motionLayout?.transitionToEnd()
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

    }

}
