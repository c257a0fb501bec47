/*
 * Preference-settings activity whose creation only runs PreferenceActivity's default setup, adding
 * nothing of its own.
 */
package com.example.sadiarao.filters;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class PrefsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
