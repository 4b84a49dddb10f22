/*
 * Checks that the manifest's launcher activity opens as the Menu and that it offers two buttons
 * labelled Español and English.
 */
package com.app.friendzone.friendzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherOpensMenuWithTwoLanguageButtons() throws Exception {
        Activity menu = Start.launch();

        // Start.launch resolves the activity from the manifest, so this fails if another activity
        // becomes the launcher.
        assertTrue(menu instanceof Menu);
        assertEquals("Español", ((Button) menu.findViewById(R.id.button2)).getText().toString());
        assertEquals("English", ((Button) menu.findViewById(R.id.button4)).getText().toString());
    }
}
