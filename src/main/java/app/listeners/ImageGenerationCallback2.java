/*
 * Receives the answer to an asynchronous image-generation request made with OkHttp and turns it
 * into the next step on the enhancer activity. A failed call or a non-2xx status is forwarded to
 * the UI thread as a small runnable, and a JSON answer whose status is "error" shows a generic
 * message. Otherwise the job id is read and polling starts, either at once or after a delay based
 * on the returned eta. The same client is handed on so polling reuses it, and the response is
 * closed on every path through closeFinally.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.example.filters.activities.ImageEnhacerActivity;
import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.dispatch2.ActionRunner;
import app.runner.ScreenActionRunnable;

public final class ImageGenerationCallback2 implements Callback {
    public final ImageEnhacerActivity activity;
    public final OkHttpClient client;

    public ImageGenerationCallback2(ImageEnhacerActivity activity, OkHttpClient okHttpClient) {
        this.activity = activity;
        this.client = okHttpClient;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(exception, "e");
        // The IOException is wrapped in a runnable with mode 5 and run on the UI thread, because
        // OkHttp calls this method on a background thread.
        this.activity.runOnUiThread(new ActionRunner(exception, 5));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            ImageEnhacerActivity enhancer = this.activity;
            OkHttpClient okHttpClient = this.client;
            try {
                if (!response.isSuccessful()) {
                    enhancer.runOnUiThread(new ScreenActionRunnable(response, 8));
                } else {
                    ResponseBody body = response.body();
                    // A missing body yields null, which checkNotNull turns into an exception; the
                    // outer catch then shows the generic error.
                    String string = body != null ? body.string() : null;
                    Intrinsics.checkNotNull(string);
                    JSONObject jsonResponse = new JSONObject(string);
                    // Only an explicit status of "error" counts as failure; an answer with no
                    // status field is treated as success.
                    if (!jsonResponse.has("status") || !Intrinsics.areEqual(jsonResponse.getString("status"), "error")) {
                        String id = jsonResponse.getString("id");
                        Intrinsics.checkNotNullExpressionValue(id, "jsonResponse.getString(\"id\")");
                        // A non-numeric id such as "abc" becomes 0 instead of failing, so polling
                        // then runs with id 0.
                        Integer intOrNull = StringsKt.toIntOrNull(id);
                        int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                        Log.d("ImageGenerationApi", "Received id: " + intValue);
                        if (jsonResponse.has("eta")) {
                            double eta = jsonResponse.getDouble("eta");
                            Log.d("ImageGenerationApi", "Received eta: " + eta);
                            // The delay is the eta in seconds turned into milliseconds plus a 3000
                            // ms margin, then truncated to long: an eta of 2.5 gives 2500 + 3000 =
                            // 5500 ms before RelightTask runs on the main looper.
                            new Handler(Looper.getMainLooper()).postDelayed(new RelightTask(enhancer, okHttpClient, intValue, 0), (long) ((eta * 1000.0d) + 3000));
                        } else {
                            Log.d("ImageGenerationApi", "No eta provided, polling immediately");
                            enhancer.startPolling(okHttpClient, intValue);
                        }
                    } else {
                        enhancer.runOnUiThread(() -> Log.d("ImageGenerationApi", "API error: " + jsonResponse));
                        enhancer.showMessage(enhancer.getString(R.string.something_went_wrong));
                    }
                }
            } catch (Throwable throwable) {
                // Reading or parsing errors reach closeFinally with the throwable before being
                // rethrown. The normal path passes null.
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(response, throwable);
                }
            }
            CloseableKt.closeFinally(response, null);
        } catch (Throwable error) {
            // Exceptions are reported to the UI as a failure. Other throwables escape through
            // rethrow, since onResponse cannot declare them.
            if (error instanceof Exception) {
                Log.d("ImageGenerationApi", "Unreadable answer", error);
                this.activity.showMessage(this.activity.getString(R.string.something_went_wrong));
                return;
            }
            throw rethrow(error);
        }
    }
}
