/*
 * Handles the reply to one relight request. Network failures and unsuccessful replies hide the
 * progress and report a problem. A successful body is parsed as JSON, and its status picks the
 * next step. Screen work is posted to activity.handler, while showMessage is called directly on
 * the callback's thread.
 */
package app.listeners;

import android.util.Log;

import com.example.filters.activities.PhotoRelightActivity;
import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.SwitchRunnable;
import app.dispatch2.ActionRunner;
import app.task.TaskRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the relight service, on a network thread; the relight screen's steps are posted to its
 * handler. "success" opens the results (SwitchRunnable 14), "processing" fetches the result by id
 * after its eta (RelightTask, then RelightRetryTask while still processing), anything else ends
 * the run (ActionRunner 11). attempt counts the sends of the request, and a network failure sends
 * it again until PhotoRelightActivity.MAX_ATTEMPTS; -1 marks a status fetch.
 */
public final class RelightResponseCallback implements Callback {
    public final PhotoRelightActivity activity;
    public final OkHttpClient client;
    public final int attempt;

    public RelightResponseCallback(PhotoRelightActivity activity, OkHttpClient client) {
        this(activity, client, 0);
    }

    public RelightResponseCallback(PhotoRelightActivity activity, OkHttpClient client, int attempt) {
        this.activity = activity;
        this.client = client;
        this.attempt = attempt;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A status fetch (attempt -1) never retries. Otherwise a retry is posted 2000 ms later
        // with attempt + 1 while attempt + 1 stays below MAX_ATTEMPTS. With MAX_ATTEMPTS 3,
        // attempts 0 and 1 retry and attempt 2 gives up.
        if (this.attempt >= 0 && this.attempt + 1 < PhotoRelightActivity.MAX_ATTEMPTS) {
            this.activity.handler.postDelayed(new ActivityTaskRunner(this.activity, this.client, this.attempt + 1, 1), 2000L);
            return;
        }
        this.activity.handler.post(new RelightDialogTask(false, this.activity));
        this.activity.handler.post(new SwitchRunnable(13, this.activity, e));
        this.activity.showMessage(this.activity.getString(R.string.something_went_wrong));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // The body is never read here, so the response is closed first; the response object
            // itself still goes to TaskRunnable 10.
            response.close();
            this.activity.handler.post(new RelightDialogTask(false, this.activity));
            this.activity.handler.post(new TaskRunnable(10, this.activity, response));
            this.activity.showMessage(this.activity.getString(R.string.something_went_wrong));
            return;
        }
        ResponseBody body = response.body();
        try {
            // A missing body becomes "", which JSONObject rejects with a JSONException and so ends
            // in ActionRunner 11.
            String text = body != null ? body.string() : "";
            Log.d("ImageGenerationApi", "Answer " + text);
            JSONObject json = new JSONObject(text);
            String status = json.optString("status");
            // The eta is in seconds; it is turned into milliseconds and one second is added. A
            // missing eta counts as 2.0, giving 3000 ms, and an eta of 4.5 gives 5500 ms.
            long delay = (long) (json.optDouble("eta", 2.0d) * 1000.0d) + 1000L;
            if (status.equals("success")) {
                JSONArray output = json.getJSONArray("output");
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < output.length(); i++) {
                    urls.add(output.getString(i));
                }
                this.activity.handler.post(new SwitchRunnable(14, this.activity, urls));
            } else if (status.equals("processing")) {
                int id = json.getInt("id");
                this.activity.pendingCall = call;
                // The first send shows the progress and schedules RelightTask. A status fetch
                // keeps polling through RelightRetryTask without showing the progress again.
                if (this.attempt >= 0) {
                    this.activity.handler.post(new RelightDialogTask(true, this.activity));
                    this.activity.handler.postDelayed(new RelightTask(this.activity, this.client, id, 1), delay);
                } else {
                    this.activity.handler.postDelayed(new RelightRetryTask(this.activity, this.client, id, 0), delay);
                }
            } else {
                this.activity.handler.post(new ActionRunner(this.activity, 11));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            this.activity.handler.post(new ActionRunner(this.activity, 11));
        }
    }
}
