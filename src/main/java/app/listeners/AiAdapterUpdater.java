/*
 * Copies one of a screen's model lists into the matching adapter and asks that adapter to refresh,
 * packaged as a Runnable so the copy runs whenever the caller runs it. The action code picks the
 * pair: 0 syncs the featured adapter from modelList, and any other value syncs the model-list
 * adapter from modelItems. If the target adapter is still null, the run does nothing, so running
 * it before the adapter exists is harmless.
 */
package app.listeners;

import app.billing.AiModelAdapter;
import app.billing.FeaturedAdapter;

import com.example.filters.activities.NewAIScreen;
import com.example.filters.models.NewAIDataModel;
import com.example.filters.models.NewAIModel;

import java.util.ArrayList;

public final class AiAdapterUpdater implements Runnable {
    /**
     * Selects the branch in run: 0 for the featured adapter, any other value for the model-list
     * adapter.
     */
    public final int action;
    public final NewAIScreen screen;

    public AiAdapterUpdater(int i, NewAIScreen newAIScreen) {
        this.action = i;
        this.screen = newAIScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                NewAIScreen this$0 = this.screen;
                FeaturedAdapter featuredAdapter = this$0.modelAdapter;
                if (featuredAdapter != null) {
                    ArrayList<NewAIDataModel> aIList = this$0.modelList;
                    // Replaces the items rather than appending, so a second run adds nothing twice.
                    // itemCount becomes the size of the list just added.
                    featuredAdapter.items.clear();
                    featuredAdapter.items.addAll(aIList);
                    featuredAdapter.itemCount = aIList.size();
                    featuredAdapter.refresh();
                    return;
                }
                return;
            default:
                NewAIScreen this$02 = this.screen;
                AiModelAdapter aiModelAdapter = this$02.modelListAdapter;
                if (aiModelAdapter != null) {
                    ArrayList<NewAIModel> models = this$02.modelItems;
                    // Skipping the clear on an empty list gives the same end state as always
                    // clearing, so models ends up holding exactly the entries of modelItems.
                    if (!aiModelAdapter.models.isEmpty()) {
                        aiModelAdapter.models.clear();
                    }
                    aiModelAdapter.models.addAll(models);
                    // The count follows the new list, e.g. 5 models give itemCount 5, and it is
                    // set before refresh is called.
                    aiModelAdapter.itemCount = models.size();
                    aiModelAdapter.refresh();
                    return;
                }
                return;
        }
    }
}
