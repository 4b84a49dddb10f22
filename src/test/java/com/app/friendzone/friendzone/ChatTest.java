/*
 * Runs every check once for each chat screen and opens it the way a user does: the manifest's
 * launcher activity, then a click on the menu's language button, then the captured intent is built
 * into the chat activity. openFromMenu sets up fresh shared views before each test. The send
 * helper types, clicks, advances the main looper and reads the bubble after the user's own. The
 * lines helper reads the screen's private reply lists by reflection, so checks compare against
 * whatever lines that screen holds.
 */
package com.app.friendzone.friendzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Both chat screens, each opened from the launcher's Menu by its language button.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChatTest {

    /**
     * Each run is named by element 1, the screen class; row order must match the constructor's
     * parameters.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> screens() {
        // Row: menu button id, activity it must start, expected label of the send button.
        return Arrays.asList(new Object[][]{
                {R.id.button2, MainActivity.class, "Enviar"},
                {R.id.button4, MainActivityEnglish.class, "Send"}});
    }

    private final int languageButton;
    private final Class<? extends Activity> screen;
    private final String sendWord;

    /**
     * Rebuilt by openFromMenu before every test, so no test sees another's bubbles or reply state.
     */
    private Activity menu;
    private Intent started;
    private Activity chat;
    private EditText editText;
    private Button button;
    private ViewGroup content;

    public ChatTest(int languageButton, Class<? extends Activity> screen, String sendWord) {
        this.languageButton = languageButton;
        this.screen = screen;
        this.sendWord = sendWord;
    }

    @Before
    public void openFromMenu() throws Exception {
        menu = Start.launch();
        menu.findViewById(languageButton).performClick();
        // Must follow the click; it is null if the click started nothing.
        started = shadowOf(menu).getNextStartedActivity();
        // Building from the captured intent hands the chat whatever the menu put in it; setup runs
        // create, start and resume so the views exist.
        chat = Robolectric.buildActivity(screen, started).setup().get();
        editText = chat.findViewById(R.id.editText);
        button = chat.findViewById(R.id.button);
        content = chat.findViewById(R.id.content);
    }

    @Test
    public void languageButtonOpensChatAboveMenuWithAd() {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(sendWord, button.getText().toString());
        // In the ads view's shown code, only loadAd sets this text.
        assertEquals("Ad", ((AdView) chat.findViewById(R.id.adView)).getText().toString());
        // The menu stays alive, so the chat sits above it on the back stack.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void sendShowsTrimmedTextRightThenOpeningLineLeft() throws Exception {
        InputMethodManager keyboard = (InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the test can prove that sending hides it.
        keyboard.showSoftInput(editText, 0);

        String reply = send("  hola  ");

        TextView mine = (TextView) content.getChildAt(0).findViewById(R.id.textView1);
        assertEquals("hola", mine.getText().toString());
        // Child 0 is the user's bubble, aligned right; child 1 is the reply, aligned otherwise.
        assertEquals(Gravity.RIGHT, ((LinearLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
        assertEquals("", editText.getText().toString());
        assertFalse(button.isEnabled());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The first reply on a fresh screen comes from the opening list.
        assertTrue(lines("abrir").contains(reply));
        assertNotEquals(Gravity.RIGHT, ((LinearLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
    }

    @Test
    public void blankInputKeepsSendDisabled() {
        // Whitespace-only text counts as blank.
        editText.setText("   ");
        assertFalse(button.isEnabled());
        editText.setText(" a ");
        assertTrue(button.isEnabled());
        editText.setText("");
        assertFalse(button.isEnabled());
    }

    @Test
    public void questionIsAnsweredFromQuestionLines() throws Exception {
        // The first send uses up the opening line, so the next reply is drawn from the question
        // lines.
        send("hola");

        assertTrue(lines("preg").contains(send("¿vienes?")));
    }

    @Test
    public void generalRepliesRepeatOnlyAfterAllAreUsed() throws Exception {
        send("hola");
        List<String> resp = lines("resp");
        List<String> replies = new ArrayList<>();
        // One distinct message per general line: with 3 lines, 3 sends.
        for (int i = 0; i < resp.size(); i++)
            replies.add(send("hola " + i));

        List<String> expected = new ArrayList<>(resp);
        Collections.sort(expected);
        Collections.sort(replies);
        // Equal sorted lists mean each line came back exactly as often as it appears, so none
        // repeated early.
        assertEquals(expected, replies);
    }

    /**
     * Types and sends text as the user does, waits out the 2 s reply and returns the reply's text
     * (a fixed extra bubble may follow it).
     */
    private String send(String text) {
        editText.setText(text);
        // Gives the screen a focused view, which code that hides the keyboard may need.
        shadowOf(chat).setCurrentFocus(editText);
        int before = content.getChildCount();
        button.performClick();
        // Runs the reply scheduled 2 s after the send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Index before is the user's new bubble and before + 1 the reply, e.g. 0 and 1 on a fresh
        // screen.
        return ((TextView) content.getChildAt(before + 1).findViewById(R.id.textView1)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private List<String> lines(String name) throws Exception {
        // getDeclaredField looks only at this class, not its superclasses, and the name must match
        // exactly.
        Field list = screen.getDeclaredField(name);
        list.setAccessible(true);
        return (List<String>) list.get(chat);
    }
}
