package com.jalbedor.module.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments, the counterpart of SMActivity.
 */
open class SMFragment : Fragment()
