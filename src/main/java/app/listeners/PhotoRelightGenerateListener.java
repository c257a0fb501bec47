/*
 * Handles the shape buttons and the generate button of PhotoRelightActivity. shapeMode 0 sets a
 * 512 by 512 output and 1 sets 1024 by 512, each highlighting its card. Any other value builds a
 * JSON relight request from the image URL, escaped prompt, size and sample count. It posts the
 * request with OkHttp and leaves the reply to RelightResponseCallback.
 */
package app.listeners;

import android.view.View;

import com.example.filters.activities.PhotoRelightActivity;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import com.lomographic.vintage.camera.filters.R;

public final class PhotoRelightGenerateListener implements View.OnClickListener {
    public final PhotoRelightActivity activity;
    public final int shapeMode;

    public PhotoRelightGenerateListener(PhotoRelightActivity activity, int shapeMode) {
        this.shapeMode = shapeMode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.shapeMode;
        PhotoRelightActivity activity = this.activity;

        switch (mode) {
            case 0:
                activity.imageWidth = 512;
                activity.imageHeight = 512;
                activity.selectShapeCard(activity.binding.shapeOne);
                break;

            case 1:
                activity.imageWidth = 1024;
                activity.imageHeight = 512;
                activity.selectShapeCard(activity.binding.shapeFour);
                break;

            default:
                String userQuery = activity.binding.queryInput.getText().toString();
                // Escape the prompt so it stays a valid JSON string value.
                String quotedQuery = JSONObject.quote(userQuery);
                // JSONObject.quote wraps the text in quotes, and the substring drops them because
                // the template supplies its own. For example, an input of a"b is quoted to "a\"b"
                // and trimmed to a\"b.
                String escapedQuery = quotedQuery.substring(1, quotedQuery.length() - 1);
                activity.showLoading(true);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Each timeout is 120 seconds, so a slow generation may take up to two minutes per
                // phase before the call fails.
                OkHttpClient client = builder.connectTimeout(120L, unit).writeTimeout(120L, unit)
                        .readTimeout(120L, unit).build();
                MediaType type = MediaType.Companion.parse("application/json; charset=utf-8");
                RequestBody.Companion companion = RequestBody.Companion;
                // Height, width and samples are sent as quoted strings, not JSON numbers.
                // imageUrl is inserted without escaping, so it must not contain quotes or
                // backslashes.
                StringBuilder json = new StringBuilder()
                        .append("\n    {\n        \"key\": \"YOUR_MODELSLAB_API_KEY\",\n        \"init_image\": \"")
                        .append(activity.imageUrl)
                        .append("\",\n        \"lighting\": \"right\",\n        \"prompt\": \"")
                        .append(escapedQuery)
                        .append("\",\n        \"height\": \"")
                        .append(activity.imageHeight)
                        .append("\",\n        \"width\": \"").append(activity.imageWidth)
                        .append("\",\n        \"samples\": \"").append(activity.sampleCount)
                        .append("\",\n        \"base64\": false,\n        \"webhook\": null,\n        \"track_id\": null\n    }\n    ");
                // trimIndent strips the shared leading whitespace and the blank first and last
                // lines of the template before it becomes the request body.
                RequestBody body = companion.create(StringsKt.trimIndent(json.toString()), type);
                // The endpoint comes from a string resource, and enqueue runs the call off the
                // main thread, so this method returns at once.
                client.newCall(new Request.Builder().url(activity.getString(R.string.relight_api_url))
                        .post(body).addHeader("Content-Type", "application/json").build())
                        .enqueue(new RelightResponseCallback(activity, client));
                break;
        }
    }
}
