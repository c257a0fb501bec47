/*
 * Compares two lists of filter models for DiffUtil and uses equals for both item identity and
 * content. Because the two checks are the same, an item whose fields change is not matched to its
 * old row. It is reported as a removal plus an insert instead of a change. Both lists are kept as
 * the references passed in.
 */
package app.billing;

import androidx.recyclerview.widget.DiffUtil;

import com.example.filters.models.NewFilterDataModel;

import java.util.ArrayList;
import java.util.Objects;

public final class FilterDiffCallback extends DiffUtil.Callback {
   public final ArrayList<NewFilterDataModel> newList;
   public final ArrayList<NewFilterDataModel> oldList;

   public FilterDiffCallback(ArrayList<NewFilterDataModel> oldListItem, ArrayList<NewFilterDataModel> newListItem) {
      super();
      this.oldList = oldListItem;
      this.newList = newListItem;
   }

   @Override
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
   }

   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
   }

   @Override
   public final int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public final int getOldListSize() {
      return this.oldList.size();
   }
}
