/*
 * Handles the HTTP reply to a text-to-image generation request for the AI screen. A failed call,
 * an unsuccessful status, a missing or unreadable body, a JSON error and any status other than
 * processing or success all clear the screen's isGenerating flag, hide the loader and show a
 * message. A "processing" status posts a ResultRunnable on the screen's handler to poll again with
 * the same generation id, looping until another status comes back. On "success" the output URLs
 * replace the screen's list, and the download screen opens with a copy of them.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.example.filters.activities.DownloadTextToImageAi;
import com.example.filters.activities.NewAIScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;
import java.util.ArrayList;

import app.databinding.AiScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageGenerationCallback implements Callback {
    public final NewAIScreen screen;
    /**
     * Id of the generation job. It is carried unchanged into each delayed poll, so every repeated
     * request asks about the same job.
     */
    public final int generationId;

    public ImageGenerationCallback(int generationId, NewAIScreen newAIScreen) {
        this.screen = newAIScreen;
        this.generationId = generationId;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");
        Log.d("apiCalling", "main onFailure " + iOException.getMessage());
        NewAIScreen newAIScreen = this.screen;
        newAIScreen.isGenerating = false;
        newAIScreen.setLoadingVisible(false);
        this.screen.showMessage("Some thing went wrong please try again");
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!response.isSuccessful()) {
            Log.d("apiCalling", "Not Successful Generation");
            NewAIScreen newAIScreen = this.screen;
            newAIScreen.isGenerating = false;
            newAIScreen.setLoadingVisible(false);
            this.screen.showMessage("Response not Successful");
            // The response is closed here because its body is never read on this path. On the
            // other paths body.string() consumes and closes the body.
            response.close();
            return;
        }
        ResponseBody body = response.body();
        String responseText;
        if (body != null) {
            // body.string() reads the whole body and can be called only once, so the text is kept
            // and parsed once. A body cut off while it is read fails like the request.
            try {
                responseText = body.string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
        } else {
            responseText = null;
        }
        if (responseText != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseText);
                // get throws JSONException when "status" is missing. That lands in the catch below
                // and is reported as an unsuccessful generation.
                if (Intrinsics.areEqual(jsonObject.get("status"), "processing")) {
                    // still running: poll again after five seconds
                    NewAIScreen newAIScreen = this.screen;
                    Handler handler = newAIScreen.handler;
                    int generationId = this.generationId;
                    // The runnable calls NewAIScreen.pollGenerationStatus, which sends the next
                    // status request. 5000 ms is the pause between polls.
                    handler.postDelayed(new ResultRunnable(generationId, newAIScreen), 5000L);
                } else if (Intrinsics.areEqual(jsonObject.get("status"), "success")) {
                    // Converting "output" to text and parsing it again accepts either a JSON array
                    // or a string holding one. Example: ["a.png","b.png"] yields two URLs at
                    // indexes 0 and 1.
                    String output = jsonObject.get("output").toString();
                    JSONArray jsonArray = new JSONArray(output);
                    // Clearing first ensures URLs from an earlier generation are not kept ahead of
                    // the new ones.
                    this.screen.imageUrls.clear();
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        this.screen.imageUrls.add(i, jsonArray.get(i).toString());
                    }
                    Log.d("apiCalling", "downloadImage");
                    NewAIScreen.onGenerationComplete(this.screen);
                    Intent intent = new Intent(this.screen, DownloadTextToImageAi.class);
                    // A new ArrayList copy goes into the intent, so later changes to imageUrls do
                    // not alter what the download screen receives.
                    intent.putStringArrayListExtra("downloadUrlList", new ArrayList<>(this.screen.imageUrls));
                    this.screen.startActivity(intent);
                } else {
                    // Any other status is treated as a failure. Besides resetting the loading
                    // state, this path unfocuses and empties the prompt input.
                    Log.d("apiCalling", " main responseBody = other " + jsonObject);
                    NewAIScreen newAIScreen = this.screen;
                    newAIScreen.isGenerating = false;
                    newAIScreen.setLoadingVisible(false);
                    NewAIScreen newAIScreen2 = this.screen;
                    String string = newAIScreen2.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                    newAIScreen2.showMessage(string);
                    AiScreenBinding aiScreenBinding = this.screen.binding;
                    // Reading binding while it is unset throws
                    // UninitializedPropertyAccessException. The throw null after it is never
                    // reached.
                    if (aiScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    aiScreenBinding.promptInput.clearFocus();
                    AiScreenBinding aiScreenBinding2 = this.screen.binding;
                    if (aiScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    aiScreenBinding2.promptInput.getText().clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("apiCalling", "Not Successful Generation");
                NewAIScreen newAIScreen = this.screen;
                newAIScreen.isGenerating = false;
                newAIScreen.setLoadingVisible(false);
                this.screen.showMessage("Not Successful Generation");
            }
        } else {
            Log.d("apiCalling", "responseBody is null");
            NewAIScreen newAIScreen = this.screen;
            newAIScreen.isGenerating = false;
            newAIScreen.setLoadingVisible(false);
            this.screen.showMessage("Response is null");
        }
    }
}
