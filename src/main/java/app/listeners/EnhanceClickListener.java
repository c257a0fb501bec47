/*
 * Click handlers for the image enhancer screen, picked by a kind code. Kinds 0 and 1 store the
 * target output size on the activity and highlight the matching shape card. Any other kind reads
 * that stored size, along with the uploaded image URL, the typed prompt and the sample count. It
 * builds a JSON body from them and posts it asynchronously to the relight endpoint named in
 * resources, and ImageGenerationCallback2 handles the reply. The size buttons therefore need to
 * run before generation for a size other than the activity's current one to be sent.
 */
package app.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.ImageEnhancerBinding;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.ImageEnhacerActivity;

import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import com.lomographic.vintage.camera.filters.R;

public final class EnhanceClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageEnhacerActivity activity;

    public EnhanceClickListener(ImageEnhacerActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ImageEnhacerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Square 512x512 output. These fields are read later by the generate branch when
                // it builds the request.
                activity.imageWidth = 512;
                activity.imageHeight = 512;
                ImageEnhancerBinding imageEnhancerBinding = activity.binding;
                if (imageEnhancerBinding != null) {
                    CardView cardView = imageEnhancerBinding.shapeOne;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.shapeOne");
                    activity.selectShape(cardView);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                ImageEnhacerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Wide 1024x512 output.
                activity.imageWidth = 1024;
                activity.imageHeight = 512;
                ImageEnhancerBinding imageEnhancerBinding = activity.binding;
                if (imageEnhancerBinding != null) {
                    CardView cardView = imageEnhancerBinding.shapeFour;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.shapeFour");
                    activity.selectShape(cardView);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                ImageEnhacerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImageEnhancerBinding imageEnhancerBinding = activity.binding;
                if (imageEnhancerBinding != null) {
                    String obj = imageEnhancerBinding.queryInput.getText().toString();
                    Intrinsics.checkNotNullParameter(obj, "userQuery");
                    // escape the prompt so quotes or line breaks keep the JSON body valid
                    String quoted = JSONObject.quote(obj);
                    // JSONObject.quote wraps the escaped text in double quotes, which are stripped
                    // here because the template supplies its own. For example, He said "hi"
                    // becomes He said \"hi\".
                    String prompt = quoted.substring(1, quoted.length() - 1);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // A new client is built on every click, with 120-second limits on connect,
                    // write and read.
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120L, timeUnit).writeTimeout(120L, timeUnit).readTimeout(120L, timeUnit).build();
                    MediaType parse = MediaType.Companion.parse("application/json; charset=utf-8");
                    RequestBody.Companion companion = RequestBody.Companion;
                    // Height, width and samples are inserted inside quotes, so the server receives
                    // them as JSON strings, not numbers.
                    StringBuilder a = new StringBuilder("\n    {\n        \"key\": \"YOUR_API_KEY\",\n        \"init_image\": \"");
                    a.append(activity.uploadedUrl).append("\",\n        \"lighting\": \"right\",\n        \"prompt\": \"").append(prompt).append("\",\n        \"height\": \"");
                    a.append(activity.imageHeight);
                    a.append("\",\n        \"width\": \"");
                    a.append(activity.imageWidth);
                    a.append("\",\n        \"samples\": \"");
                    a.append(activity.sampleCount);
                    a.append("\",\n        \"base64\": false,\n        \"webhook\": null,\n        \"track_id\": null\n    }\n    ");
                    // trimIndent removes the template's blank first and last lines and the common
                    // indentation. enqueue sends the request off the main thread, and the callback
                    // receives both the activity and this same client.
                    client.newCall(new Request.Builder().url(activity.getString(R.string.relight_api_url)).post(companion.create(StringsKt.trimIndent(a.toString()), parse)).addHeader("Content-Type", "application/json").build()).enqueue(new ImageGenerationCallback2(activity, client));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
