/*
 * Shows the AI tools screen and gives each of its three controls a listener from a different
 * dispatch class, each built with this activity and selector 2: the back button, the enhance card
 * and the relight card.
 */
package com.example.filters.activities;

import android.os.Bundle;

import app.databinding.AiToolsBinding;
import app.dispatch.ActionClickListener;
import app.dispatch.ImageActionClickListener;
import app.dispatch.NavigationClickListener;
import base.HostActivity;

/** The AI tools: photo enhance and photo relight. */
public final class AIToolsActivity extends HostActivity {
    public static int TOOL_ID;

    public AiToolsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before the listeners, since every view
        // used here comes from it.
        binding = AiToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new ActionClickListener(this, 2));
        binding.enhanceCard.setOnClickListener(new NavigationClickListener(this, 2));
        binding.relightCard.setOnClickListener(new ImageActionClickListener(this, 2));
    }
}
