package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's editing, camera, main, spiral and streak screens (and of the
 * older screens). It adds nothing to AppCompatActivity; helpers take a HostActivity so that any of
 * these screens can be handed to them, and cast it back to the screen they expect.
 */
public class HostActivity extends AppCompatActivity {
}
