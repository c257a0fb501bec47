/*
 * Runs a text-to-image screen. The request is built from the prompt, the chosen model id and a
 * variation count. onCreate sets up the bindings, dialogs, adapters and click listeners, queues
 * three asset loaders on a one-thread executor, and starts the billing and network observers.
 * generateImage posts the request through OkHttp, which calls its callbacks on a background
 * thread. An accepted answer's id goes to pollGenerationStatus, whose ImageGenerationCallback
 * handles the status reply. UI work from those threads goes through the main-looper handler via
 * setLoadingVisible's task, showMessage and onGenerationComplete. imageUrls is cleared at each
 * start and is read under its alias resultUrls.
 */
package com.example.filters.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.example.filters.models.NewAIDataModel;
import com.example.filters.models.NewAIModel;
import com.example.filters.models.NewAIStyleModel;
import com.google.android.material.chip.Chip;
import com.lomographic.vintage.camera.filters.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.BillingManager;
import app.billing.AiModelAdapter;
import app.billing.FeaturedAdapter;
import app.billing.StyleAdapter;
import app.databinding.AiModelBinding;
import app.databinding.AiScreenBinding;
import app.feature.AppUtils;
import app.feature.NetworkMonitor;
import app.listeners.AiCategoryListener;
import app.listeners.AiNetworkCallback;
import app.listeners.AiScreenClickListener;
import app.listeners.AiScreenClickListener2;
import app.listeners.AiScreenObserver;
import app.listeners.AiStateObserver;
import app.listeners.AiStreakEmptyClickListener;
import app.listeners.AiDataLoader;
import app.listeners.ClickDispatcher;
import app.listeners.DialogVisibilityTask;
import app.listeners.ImageGenerationCallback;
import app.listeners.NewAICallback;
import app.listeners.NewAIUpdateRunnable;
import app.listeners.ScreenClickListener;
import app.style.StyleBinding;
import app.task.TaskRunnable;
import base.AppDialog;
import base.HostActivity;
import dialogs.LoadingDialog;
import utils.BitmapUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Text to image: a prompt, an AI model, styles and the number of images. A generation is sent to
 * the text-to-image service (R.string.text_to_image_api_url), its status is then fetched by id
 * until the pictures are ready, one AI credit is spent and DownloadTextToImageAi shows them.
 */
public final class NewAIScreen extends HostActivity {
    public static int initialIndex;
    /**
     * Sent as both width and height, as the string "512", in every generation request.
     */
    public static final int IMAGE_SIZE = 512;

    public AiScreenBinding binding;
    public AiModelBinding modelBinding;
    public StyleBinding styleBinding;
    public FeaturedAdapter modelAdapter;
    public AiModelAdapter modelListAdapter;
    public StyleAdapter styleAdapter;
    public final ArrayList<NewAIDataModel> modelList = new ArrayList<>();
    public final ArrayList<NewAIModel> modelItems = new ArrayList<>();
    public final ArrayList<NewAIStyleModel> styleList = new ArrayList<>();
    /**
     * Holds style titles only and is rebuilt from scratch by refreshStyleSelection each time it
     * runs.
     */
    public final ArrayList<String> selectedStyles = new ArrayList<>();
    public final ArrayList<String> imageUrls = new ArrayList<>();
    // The listeners reach the result URLs under both names.
    public final ArrayList<String> resultUrls = imageUrls;
    /**
     * Read once in onCreate from AppUtils; the label only changes when updateCreditText is called
     * again after this value changes.
     */
    public int creditCount;
    /**
     * Sent as the samples field; it starts at 1 while onCreate highlights card1.
     */
    public int variationCount = 1;
    /**
     * Set at the start of each request; generateImage itself clears it only when the service's
     * answer carries no usable id.
     */
    public boolean isGenerating;
    public boolean isProUser;
    /**
     * Starts empty and is sent unchanged as model_id, so a request made before any model is set
     * carries an empty id.
     */
    public String modelId = "";
    public Dialog loadingDialog;
    public Dialog adLoadingDialog;
    public Dialog completedDialog;
    /**
     * Bound to the main looper; mainHandler is the same object, so posts through either name run
     * in one queue, in order.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = handler;
    public final String inspirationsAssetName = "ai_inspirations.json";
    public final String modelAssetName = "ai_models.json";
    public final String styleAssetName = "ai_styles.json";
    /**
     * One worker thread: the three AiDataLoader tasks queued in onCreate run one after another in
     * submission order, never at the same time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Connect, write and read may each wait up to 120 seconds before OkHttp reports a timeout
     * through onFailure.
     */
    public final OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).build();
    public NetworkMonitor networkMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root binding must exist first, because the model and style panel bindings below are
        // made from its modelPanel and stylePanel views.
        binding = AiScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        modelBinding = AiModelBinding.bindAiModelPanel(binding.modelPanel);
        styleBinding = StyleBinding.bind(binding.stylePanel);

        // Credits and pro state are read before the credit label and the pro panel are set from
        // them.
        creditCount = AppUtils.getAiCredits();
        isProUser = BillingManager.isPurchased();
        updateCreditText();
        if (isProUser) {
            applyProUserUi(this);
        }

        // The dialogs are built once here and reused for every generation and every ad.
        loadingDialog = new LoadingDialog(this).dialog;
        adLoadingDialog = new AppDialog(this);
        adLoadingDialog.setContentView(R.layout.ads_dialog_loader);
        adLoadingDialog.setCancelable(false);
        completedDialog = new AppDialog(this);
        completedDialog.setContentView(R.layout.ai_credits_dialog);
        completedDialog.findViewById(R.id.getProButton).setOnClickListener(new ScreenClickListener(0, this));
        completedDialog.findViewById(R.id.closeButton).setOnClickListener(new AiScreenClickListener(2, this));

        modelAdapter = new FeaturedAdapter(new AiCategoryListener(this));
        binding.featuredList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.featuredList.setAdapter(modelAdapter);
        modelListAdapter = new AiModelAdapter(new NewAICallback(this));
        // The model panel's views are held as plain fields and cast to their layout types here;
        // the grid shows three models per row.
        RecyclerView modelRecycler = (RecyclerView) modelBinding.third;
        modelRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        modelRecycler.setAdapter(modelListAdapter);
        ((TextView) modelBinding.fourth).setText(R.string.select_model);
        ((ImageView) modelBinding.second).setOnClickListener(new ScreenClickListener(3, this));
        ((LinearLayout) modelBinding.first).setOnClickListener(new AiStreakEmptyClickListener(0));
        styleAdapter = new StyleAdapter(new BitmapUtils());
        styleBinding.styleList.setLayoutManager(new GridLayoutManager(this, 3));
        styleBinding.styleList.setAdapter(styleAdapter);
        styleBinding.doneButton.setOnClickListener(new ScreenClickListener(4, this));
        styleBinding.getRoot().setOnClickListener(new AiStreakEmptyClickListener(1));

        binding.backButton.setOnClickListener(new AiScreenClickListener2(0, this));
        binding.proPanel.setOnClickListener(new ScreenClickListener(0, this));
        binding.modelRow.setOnClickListener(new AiScreenClickListener2(2, this));
        binding.stylesText.setOnClickListener(new ScreenClickListener(2, this));
        binding.card1.setOnClickListener(new AiScreenClickListener(0, this));
        binding.card2.setOnClickListener(new AiScreenClickListener2(1, this));
        binding.card3.setOnClickListener(new ScreenClickListener(1, this));
        binding.card4.setOnClickListener(new AiScreenClickListener(1, this));
        binding.generateButton.setOnClickListener(new AiScreenClickListener2(3, this));
        // Card1 starts highlighted; highlightCard also paints the other three cards white.
        highlightCard(binding.card1);

        // Queued in the order 0, 1, 2 on the single thread. The shutdown in onDestroy still lets
        // already queued loaders run.
        executor.execute(new AiDataLoader(0, this));
        executor.execute(new AiDataLoader(1, this));
        executor.execute(new AiDataLoader(2, this));

        ArrayList<String> aiSubscriptions = new ArrayList<>();
        aiSubscriptions.add("weekly_ai_art");
        aiSubscriptions.add("monthly_ai_art");
        // Both AI subscription product ids are observed together, with this screen as the
        // lifecycle owner.
        BillingManager.observeSubscriptions(aiSubscriptions, this, new AiStateObserver(this));
        BillingManager.checkPurchase(this, new AiScreenObserver(this));
        // Registered here and unregistered in onDestroy, so the pair keeps network callbacks from
        // reaching a destroyed screen.
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.setListener(new AiNetworkCallback(this));
        networkMonitor.register();
    }

    @Override
    protected void onDestroy() {
        // The monitor is unregistered before the executor is shut down; shutdown accepts no new
        // task but lets queued ones finish.
        networkMonitor.unregister();
        executor.shutdown();
        super.onDestroy();
    }

    /** Pro layout: the pro entry is hidden. */
    public static void applyProUserUi(NewAIScreen screen) {
        // Sets the flag and hides the panel in one step, so the field matches what the user sees.
        screen.isProUser = true;
        screen.binding.proPanel.setVisibility(android.view.View.GONE);
    }

    /** Free layout: the pro entry shows. */
    public static void updateNonProVisibility(NewAIScreen screen) {
        screen.isProUser = false;
        screen.binding.proPanel.setVisibility(android.view.View.VISIBLE);
    }

    /** Called on a network thread when the pictures are ready: the credit is spent on the main thread. */
    public static void onGenerationComplete(NewAIScreen screen) {
        // Posting moves NewAIUpdateRunnable onto the main looper, where it may touch views; the
        // caller's network thread never does.
        screen.handler.post(new NewAIUpdateRunnable(0, screen));
    }

    /** Asks the service for the state of generation {@code id}; ImageGenerationCallback handles the answer. */
    public static void pollGenerationStatus(int id, NewAIScreen screen) {
        // The id is appended as text to the fetch URL, so id 42 gives the fetch URL followed by
        // "42"; the POST body is an empty JSON object.
        Request request = new Request.Builder().url(screen.getString(R.string.text_to_image_fetch_url) + id)
                .post(RequestBody.Companion.create("{}", MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        // enqueue returns at once. The callback gets the id so its answer stays tied to this
        // generation.
        screen.httpClient.newCall(request).enqueue(new ImageGenerationCallback(id, screen));
    }

    /**
     * Sends one generation with the chosen model and number of images; the answer's id is then
     * polled through pollGenerationStatus.
     */
    public final void generateImage(String prompt) {
        // The loader is shown and the old URLs are cleared before sending, so the list only ever
        // holds this generation's results.
        isGenerating = true;
        setLoadingVisible(true);
        imageUrls.clear();
        JSONObject body = new JSONObject();
        try {
            body.put("model_id", modelId);
            body.put("prompt", prompt);
            // The service gets these numbers as strings, not as JSON numbers.
            body.put("width", String.valueOf(IMAGE_SIZE));
            body.put("height", String.valueOf(IMAGE_SIZE));
            body.put("samples", String.valueOf(variationCount));
        } catch (JSONException e) {
            // With fixed keys and string values, put is not expected to fail; any failure is
            // rethrown unchecked instead of sending a partial body.
            throw new IllegalStateException(e);
        }
        Log.d("apiCalling", "generate " + body);
        Request request = new Request.Builder().url(getString(R.string.text_to_image_api_url))
                .post(RequestBody.Companion.create(body.toString(), MediaType.Companion.parse("application/json; charset=utf-8")))
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are handed to the shared callback with id 0, the same way as
                // unsuccessful responses below.
                new ImageGenerationCallback(0, NewAIScreen.this).onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx status is handed to ImageGenerationCallback with id 0, and no id is
                // read from the body.
                if (!response.isSuccessful()) {
                    new ImageGenerationCallback(0, NewAIScreen.this).onResponse(call, response);
                    return;
                }
                ResponseBody responseBody = response.body();
                String text = null;
                // -1 marks a missing id. An empty body, unreadable text, bad JSON or a reply like
                // {"status":"error"} all leave it at -1. optInt also turns a numeric string such
                // as "42" into 42.
                int id = -1;
                try {
                    text = responseBody != null ? responseBody.string() : null;
                    if (text != null) {
                        id = new JSONObject(text).optInt("id", -1);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                // Only negative ids are refused, so an id of 0 is still polled.
                if (id < 0) {
                    Log.d("apiCalling", "generation not accepted " + text);
                    isGenerating = false;
                    setLoadingVisible(false);
                    showMessage(getString(R.string.something_went_wrong));
                    return;
                }
                // Still on OkHttp's thread; pollGenerationStatus only enqueues another call, so
                // nothing here blocks.
                pollGenerationStatus(id, NewAIScreen.this);
            }
        });
    }

    /** The chosen number of images is highlighted. */
    public final void highlightCard(CardView card) {
        // Compared by identity: the passed card gets colorSecondary, and a card that is not one of
        // the four leaves all of them white.
        for (CardView each : new CardView[]{binding.card1, binding.card2, binding.card3, binding.card4}) {
            each.setCardBackgroundColor(ContextCompat.getColor(this, each == card ? R.color.colorSecondary : R.color.white));
        }
    }

    public final void hideModelPanel() {
        beginLayoutTransition();
        ((LinearLayout) modelBinding.first).setVisibility(android.view.View.GONE);
    }

    /** Takes the ticked styles of the style panel into selectedStyles, the chips and the label. */
    public final void refreshStyleSelection() {
        // The list and the chips are cleared first, so repeated calls never duplicate a style.
        selectedStyles.clear();
        binding.chipGroup.removeAllViews();
        // Entry 0 is the clear-all entry.
        for (int i = 1; i < styleAdapter.styles.size(); i++) {
            NewAIStyleModel style = styleAdapter.styles.get(i);
            if (style.isSelected()) {
                selectedStyles.add(style.getTitle());
                Chip chip = new Chip(this);
                chip.setText(style.getTitle());
                chip.setCloseIconVisible(true);
                // ClickDispatcher gets both the screen and this chip, so the close icon can act on
                // its own chip.
                chip.setOnCloseIconClickListener(new ClickDispatcher(0, this, chip));
                binding.chipGroup.addView(chip);
            }
        }
        // One ticked style shows its title, three show "3 " plus the styles string, and none shows
        // the add-your-style prompt.
        if (selectedStyles.size() == 1) {
            binding.stylesText.setText(selectedStyles.get(0));
        } else if (selectedStyles.size() > 1) {
            binding.stylesText.setText(selectedStyles.size() + " " + getString(R.string.styles));
        } else {
            binding.stylesText.setText(getString(R.string.add_your_style));
        }
    }

    public final void updateCreditText() {
        // The credit count fills the ai_credits format string.
        binding.creditText.setText(getString(R.string.ai_credits, creditCount));
    }

    /** Shows or hides the generation loader; callable from any thread. */
    public final void setLoadingVisible(boolean visible) {
        // Runs the task at once on the calling thread, unlike setAdDialogVisible, which posts its
        // task.
        new DialogVisibilityTask(this, visible).run();
    }

    /** Shows or hides the loader of an interstitial. */
    public final void setAdDialogVisible(boolean visible) {
        // Posted to the main looper, so the dialog is shown or hidden there whatever thread calls.
        mainHandler.post(new DialogVisibilityTask(visible, this, 0));
    }

    /** Shows a message; callable from any thread. */
    public final void showMessage(String message) {
        // Posting lets OkHttp callback threads show messages, because the task runs on the main
        // looper.
        handler.post(new TaskRunnable(3, this, message));
    }

    /** The text of an asset file, or null when it can't be read. */
    public final String readAssetText(String fileName) {
        try (InputStream stream = getAssets().open(fileName)) {
            // The buffer is sized from available(). The loop retries short reads and stops early
            // at end of stream, and only the bytes actually read are decoded as UTF-8. The stream
            // is closed by try-with-resources on every path.
            byte[] buffer = new byte[stream.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = stream.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void beginLayoutTransition() {
        // Animates the next layout change under the root, such as the model panel being hidden.
        TransitionManager.beginDelayedTransition(binding.getRoot());
    }
}
