/*
 * Bottom sheet callback for BusInfoActivity that receives state changes and slide offsets and
 * ignores both.
 */
package com.lo.a.b.page

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BusInfoSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
