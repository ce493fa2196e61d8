/*
 * Creates an invisible drawable that contributes only its fixed intrinsic width.
 */
package com.elvitix.storytablayout.views.divider

import android.graphics.drawable.ShapeDrawable

class Divider(sizeInPixels: Int) : ShapeDrawable() {
    init {
        intrinsicWidth = sizeInPixels
        // Zero alpha hides the paint, so nothing is drawn.
        alpha = 0
    }
}
