// Stand-in for the host ad SDK's AdDelegate (the host isn't available): what the host's activity hands its lifecycle to.
package com.pelvavik.fusionsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface AdDelegate {
    void setActivity(Activity activity);

    void onBeforeCreate(Bundle savedInstanceState, Intent intent);

    void onAfterCreate(Bundle savedInstanceState, Intent intent);

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    boolean onBackPressed();

    void onDestroy();
}
