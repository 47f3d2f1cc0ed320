/*
 * Passes each lifecycle callback of the activity to one ActivityDelegate, on one side of the
 * framework's own call.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Bundle;

/**
 * The host's activity for the reward page, as the host has it: its lifecycle goes to the
 * plug-in's delegate.
 */
public class DelegateActivity extends Activity {
    public final ActivityDelegate delegate = new ActivityDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is set first, so the delegate has it in every later call.
        delegate.setActivity(this);
        // onBeforeCreate runs ahead of super.onCreate and onAfterCreate after it, both with the
        // same state and intent.
        delegate.onBeforeCreate(savedInstanceState, getIntent());
        super.onCreate(savedInstanceState);
        delegate.onAfterCreate(savedInstanceState, getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the delegate before super, while the activity is still in
        // its old state; resume reaches it after.
        delegate.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        delegate.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes its keys after the framework has saved its own.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the delegate returns false.
        if (!delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
