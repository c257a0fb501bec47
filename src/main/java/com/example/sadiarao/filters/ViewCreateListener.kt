package com.example.sadiarao.filters

import android.util.Log
import org.wysaid.view.CameraGLSurfaceView

internal object  ViewCreateListener:CameraGLSurfaceView.b_2
{
    // Only logs under the libCGE_java tag and touches no view or state.
    override fun a() {
        Log.i("libCGE_java", "view onCreate");
    }


}
