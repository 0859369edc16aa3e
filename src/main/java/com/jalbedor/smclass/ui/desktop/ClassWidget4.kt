/*
 * Declares a widget class that inherits all its behavior from ClassWidget unchanged.
 */
package com.jalbedor.smclass.ui.desktop

class ClassWidget4 : ClassWidget()
