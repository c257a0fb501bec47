/*
 * Routes row clicks from several list adapters to their listeners, and type decides how target and
 * argument are cast and which listener is told. Types 0, 1 and 4 carry the adapter as target and
 * its holder as argument, while 2, 3 and the default case carry them the other way round, so the
 * constructor's argument order must match the type. Each branch reads the holder's adapter
 * position at click time, not a position fixed at bind time. Positions go out zero-based, except
 * in cases 2 and 4, which add one.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import app.feature.AppConfig;
import adapters.EffectPanel;
import listeners.CategoryChangeListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler; {@code type} selects which adapter and view holder
 * {@code target} and {@code argument} are.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own branches; any other value takes the default branch and expects
     * an EffectPanel holder and panel.
     */
    public final int type;

    public final Object target;
    public final Object argument;

    public ItemClickListener2(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final FontAdapter fontAdapter = (FontAdapter) this.target;
                final FontAdapter.FontViewHolder fontViewHolder = (FontAdapter.FontViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(fontAdapter, "this$0");
                Intrinsics.checkNotNullParameter(fontViewHolder, "this$1");
                final String[] fontNames = fontAdapter.fontNames;
                Intrinsics.checkNotNull(fontNames);
                // Throws if fontNames is null; a null entry for this position is skipped without
                // notifying the listener.
                final String s = fontNames[fontViewHolder.getAdapterPosition()];
                if (s != null) {
                    fontAdapter.listener.onFontSelected(fontViewHolder.getAdapterPosition(), s);
                    return;
                }
                break;
            }
            case 1: {
                final FeaturedAdapter featuredAdapter = (FeaturedAdapter) this.target;
                final FeaturedAdapter.FeaturedViewHolder featuredViewHolder = (FeaturedAdapter.FeaturedViewHolder) this.argument;
                final int viewType = FeaturedAdapter.FeaturedViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(featuredAdapter, "this$0");
                Intrinsics.checkNotNullParameter(featuredViewHolder, "this$1");
                // Taps are ignored while items is empty or callback is unset.
                if (featuredAdapter.items.size() <= 0) {
                    break;
                }
                final CategoryChangeListener callback = featuredAdapter.callback;
                if (callback == null) {
                    break;
                }
                // Sends the zero-based position and that item's prompt: row 2 sends 2 with
                // items.get(2).getPrompt().
                callback.onCategorySelected(featuredViewHolder.getAdapterPosition(), featuredAdapter.items.get(featuredViewHolder.getAdapterPosition()).getPrompt());
                break;
            }
            case 2: {
                final EmojiAdapter2.EmojiViewHolder imageListViewHolder = (EmojiAdapter2.EmojiViewHolder) this.target;
                final EmojiAdapter2 imageListAdapter = (EmojiAdapter2) this.argument;
                final int viewType = EmojiAdapter2.EmojiViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(imageListViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(imageListAdapter, "this$1");
                // The static AppConfig.enableAds flag is cleared before any sticker is reported.
                AppConfig.enableAds = false;
                // The pro icon's visibility is passed on as the third argument, so a visible badge
                // reports true. Row 0 is reported as 1.
                if (imageListViewHolder.proIcon.getVisibility() == View.VISIBLE) {
                    imageListAdapter.callBack.onStickerSelected(imageListViewHolder.getAdapterPosition() + 1, imageListAdapter.folderName, true);
                    break;
                }
                imageListAdapter.callBack.onStickerSelected(imageListViewHolder.getAdapterPosition() + 1, imageListAdapter.folderName, false);
                break;
            }
            case 3: {
                final SubFilterAdapter.SubFilterViewHolder subFilterViewHolder = (SubFilterAdapter.SubFilterViewHolder) this.target;
                final SubFilterAdapter subFilterAdapter = (SubFilterAdapter) this.argument;
                final int viewType = SubFilterAdapter.SubFilterViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(subFilterViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(subFilterAdapter, "this$1");
                Log.d("myFilterClick", String.valueOf(subFilterViewHolder.getAdapterPosition()));
                // Follows the same pattern as stickers, but the position stays zero-based and the
                // adapter's categoryName goes along.
                if (subFilterViewHolder.proIcon.getVisibility() == View.VISIBLE) {
                    subFilterAdapter.callBack.onFilterSelected(subFilterViewHolder.getAdapterPosition(), subFilterAdapter.categoryName, true);
                    break;
                }
                subFilterAdapter.callBack.onFilterSelected(subFilterViewHolder.getAdapterPosition(), subFilterAdapter.categoryName, false);
                break;
            }
            case 4: {
                final TemplateAdapter templateAdapter = (TemplateAdapter) this.target;
                final TemplateAdapter.TemplateViewHolder templateViewHolder = (TemplateAdapter.TemplateViewHolder) this.argument;
                final int viewType = TemplateAdapter.TemplateViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(templateAdapter, "this$0");
                Intrinsics.checkNotNullParameter(templateViewHolder, "this$1");
                final CategoryChangeListener listener = templateAdapter.listener;
                if (listener == null) {
                    break;
                }
                // Reports a one-based position: the first template row sends 1 with the adapter's
                // templateName.
                listener.onCategorySelected(templateViewHolder.getAdapterPosition() + 1, templateAdapter.templateName);
                break;
            }
            default: {
                final EffectPanel.EffectViewHolder effectViewHolder = (EffectPanel.EffectViewHolder) this.target;
                final EffectPanel effectPanel = (EffectPanel) this.argument;
                final int viewType = EffectPanel.EffectViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(effectViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(effectPanel, "this$1");
                // A visible lock icon makes the flag passed to onEffectSelected true.
                if (effectViewHolder.lockIcon.getVisibility() == View.VISIBLE) {
                    effectPanel.callback.onEffectSelected(effectViewHolder.getAdapterPosition(), effectPanel.effectName, true);
                    break;
                }
                effectPanel.callback.onEffectSelected(effectViewHolder.getAdapterPosition(), effectPanel.effectName, false);
                break;
            }
        }
    }
}
