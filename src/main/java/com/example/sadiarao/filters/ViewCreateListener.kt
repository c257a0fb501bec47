/*
 * Singleton CameraGLSurfaceView create callback whose createOver only writes an info log message.
 */
package com.example.sadiarao.filters

import android.util.Log
import org.wysaid.view.CameraGLSurfaceView

internal object  ViewCreateListener:CameraGLSurfaceView.OnCreateCallback
{
    override fun createOver() {
        Log.i("libCGE_java", "view onCreate");
    }


}
