// Stand-in for AndroidAutoSize's CancelAdapt: marks a screen that is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
