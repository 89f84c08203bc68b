package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity player's activity (the host engine, not rebuilt here). The game's own
 * activity extends it; this one is a plain Activity.
 */
public class UnityPlayerActivity extends Activity {
}
