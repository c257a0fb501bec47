/*
 * Click handler for the AI generation screen: types 0 and 1 set how many variations to request (1
 * or 4) and highlight the matching card, and any other type dismisses the completed dialog if the
 * screen holds one.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.example.filters.activities.NewAIScreen;

public final class AiScreenClickListener implements View.OnClickListener {

  public final NewAIScreen screen;
  public final int type;

  public AiScreenClickListener(int type, NewAIScreen screen) {
    this.type = type;
    this.screen = screen;
  }

  @Override
  public void onClick(View v) {
    switch (type) {
      case 0: {
        screen.variationCount = 1;
        CardView card1 = screen.binding.card1;
        screen.highlightCard(card1);
        break;
      }
      case 1: {
        screen.variationCount = 4;
        CardView card4 = screen.binding.card4;
        screen.highlightCard(card4);
        break;
      }
      default: {
        Dialog completedDialog = screen.completedDialog;
        // The null check lets this click run when the screen holds no completed dialog.
        if (completedDialog != null) {
          completedDialog.dismiss();
        }
        break;
      }
    }
  }
}
