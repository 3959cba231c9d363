/*
 * Builds the two notification dialog screens from an intent carrying colours, texts and the name
 * of a user field, and checks what their buttons do against the server ServerRule starts. With the
 * server up, the text dialog posts what was typed, shows "Saved" and finishes. With the server
 * stopped, the text dialog shows an error toast and stays, while the option dialog's second button
 * finishes it anyway. The first test also checks that CategorySelectionActivity puts exactly one
 * view in its content root.
 */
package com.github.evtevia.Notification.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fd.sax.hd.videoplayer.exit.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fd.sax.hd.videoplayer.exit.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: the notification dialogs send a user field to the app's server (the local stand-in). */
@RunWith(RobolectricTestRunner.class)
public class NotificationUiTest {
    /**
     * A fresh server for each test; the second test stops it before building any screen.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Gives both dialog classes the same extras: colours as #RRGGBB strings, the dialog's texts,
     * btn_seprator and the user field name "city".
     */
    private static Intent dialogIntent(Class<?> screen) {
        Bundle extras = new Bundle();
        for (String key : new String[]{"title_text_color", "button1_text_color", "button2_text_color"}) extras.putString(key, "#202020");
        for (String key : new String[]{"button1_color", "button2_color", "bgcolor"}) extras.putString(key, "#FFFFFF");
        extras.putString("title_bgcolor", "#E0E0E0");
        extras.putString("title", "Your city");
        extras.putString("msg", "Where do you watch from?");
        extras.putString("button1_text", "Send");
        extras.putString("button2_text", "Later");
        extras.putString("btn_seprator", "1");
        extras.putString("user_field", "city");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
    }

    @Test
    public void typedTextIsPostedToUpdateFieldAndTheDialogCloses() throws Exception {
        Dailoge_Text dialog = Robolectric.buildActivity(Dailoge_Text.class, dialogIntent(Dailoge_Text.class)).setup().get();
        dialog.name.setText("Lyon");
        dialog.btn1.performClick();
        // The post is answered on another thread, so the test polls until the dialog finishes
        // rather than asserting after the click.
        waitFor(dialog::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        CategorySelectionActivity categories = Robolectric.buildActivity(CategorySelectionActivity.class).setup().get();
        // android.R.id.content is the root that holds the activity's own layout, so one child
        // means a single view was set as content.
        assertEquals(1, ((ViewGroup) categories.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void withoutTheServerTheTextDialogStaysAndTheOptionDialogCloses() throws Exception {
        // Stopped before any screen is built, so every request in this test is refused.
        server.stop();
        Dailoge_Text text = Robolectric.buildActivity(Dailoge_Text.class, dialogIntent(Dailoge_Text.class)).setup().get();
        text.btn1.performClick();
        // Any toast ends the wait; the assertion below then checks it is the error text and not
        // "Saved".
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        Dailoge_Option option = Robolectric.buildActivity(Dailoge_Option.class, dialogIntent(Dailoge_Option.class)).setup().get();
        // btn2 is expected to finish the dialog even though the server is down.
        option.btn2.performClick();
        waitFor(option::isFinishing);
        assertTrue(option.isFinishing());
    }
}
