// Stand-in for AMap's map view: the map renderer can't run here, so this is a plain view that
// holds the map state (camera, flags) the app sets.
package com.amap.api.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val map = AMap()

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
