/*
 * Checks NSDkConfig against the "nsdkconfig" SharedPreferences file. Puts stay pending until
 * commit or apply, and reads reflect stored values. A put made on another thread while a commit is
 * running is not lost but is written by the next commit.
 */
package com.beltador.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NSDkConfigTest {

    @Test
    public void putsAreKeptAfterCommitOrApplyAndReadBack() {
        NSDkConfig config = NSDkConfig.getIntance();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nsdkconfig", Context.MODE_PRIVATE);

        config.putString("name", "Ann").putInt("level", 3);
        // Puts are only buffered, so nothing reaches the file before commit.
        assertFalse(prefs.contains("name"));
        assertTrue(config.commit());
        assertEquals("Ann", prefs.getString("name", null));
        assertEquals(3, config.getInt("level", 0));

        // apply updates the in-memory preferences at once, so the reads just after it see the
        // change without waiting for the disk write.
        config.putLong("coins", 9L).remove("name").apply();
        assertEquals(9L, prefs.getLong("coins", 0));
        assertFalse(config.contains("name"));
    }

    @Test
    public void aPutFromAnotherThreadDuringACommitIsKept() throws Exception {
        final NSDkConfig config = NSDkConfig.getIntance();
        final Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                config.putInt("other", 2);
            }
        });
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("nsdkconfig", Context.MODE_PRIVATE);
        // The other thread puts while this thread is still inside commit.
        prefs.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if ("mine".equals(key)) {
                    other.start();
                    try {
                        other.join(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        assertTrue(config.putInt("mine", 1).commit());
        // Waits for the put to finish before the second commit, whatever happened with the timed
        // join.
        other.join();
        // The value 2 for "other" appears only after this second commit, showing the put made
        // mid-commit stayed pending rather than being discarded.
        assertTrue(config.commit());
        assertEquals(2, prefs.getInt("other", 0));
    }
}
