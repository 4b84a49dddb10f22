/*
 * Runs a mock chat screen in which the user's typed message appears as a right-aligned bubble and,
 * two seconds later, a canned reply appears on the left. The send button feeds addRight, which
 * adds the user row and starts a timer that calls addLeft. addChild builds both kinds of row and
 * picks the reply text. The very first reply comes from the opening lines, replies to messages
 * containing a question mark come from the question list, and all others come from the general
 * list. The fill methods must run before any reply is built, since the random picks divide by each
 * list's size.
 */
package com.app.friendzone.friendzone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class MainActivityEnglish extends Activity {

    /**
     * Vertical container that every chat row is appended to, inside scrollView.
     */
    private ViewGroup layout;
    private ScrollView scrollView;
    /**
     * Replies used when the user's last message contained a question mark; 22 entries.
     */
    private List<String> preg = new ArrayList<String>();
    /**
     * General replies; 72 entries, indexed by the numbers kept in repe.
     */
    private List<String> resp = new ArrayList<String>();
    /**
     * Opening lines, used only for the first bot reply; 22 entries.
     */
    private List<String> abrir = new ArrayList<String>();
    /**
     * Indices into resp already shown; cleared once it holds every index, so each general reply
     * repeats only after all 72 have appeared.
     */
    private Set<Integer> repe = new HashSet<Integer>();
    /**
     * Indices into preg already shown, with the same clear-when-full rule as repe.
     */
    private Set<Integer> repePregu = new HashSet<Integer>();
    private EditText editText;
    /**
     * True until the first bot reply has been built from abrir.
     */
    private Boolean prim = true;
    /**
     * Set by addChild when the user's message is a question, and cleared when a question reply is
     * shown.
     */
    private Boolean pregu = false;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainenglish);
        layout = findViewById(R.id.content);
        scrollView = findViewById(R.id.scrollView);
        rellenaAbrir();
        // The lists are filled before any listener is attached, so no reply can be drawn from an
        // empty list.
        rellenapreguntas();
        rellenalista();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        editText = findViewById(R.id.editText);
        button = findViewById(R.id.button);
        // Starts disabled because the field is empty; the watcher in ocultaBoton re-enables it
        // once non-blank text is typed.
        button.setEnabled(false);
        // Must run after editText and button are assigned, because the watcher it installs uses
        // both.
        ocultaBoton();
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // addChild reads editText here, so the field is cleared only after the user row
                // has been built.
                addRight();
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing the field fires the text watcher, which disables the button again.
                editText.setText("");
            }
        });
    }

    /**
     * Each click starts its own timer, so two quick sends produce two replies, each about two
     * seconds after its send.
     */
    public void addRight() {
        addChild(true);
        // 2000 ms total with 1000 ms ticks; onTick does nothing, and only onFinish matters.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                addLeft();
            }
        }.start();
    }

    public void addLeft() {
        addChild(false);
    }

    /**
     * Builds one chat row and appends it; right=true uses the current input text, false picks a
     * canned reply.
     */
    private void addChild(boolean right) {
        // Any value other than 0 works here; only the general-reply branch overwrites it, so only
        // that branch can trigger the extra dosfrases row.
        int firstIndex = 10;
        // Inflated with no parent, so no layout params come from the XML root; they are set by
        // hand below.
        RelativeLayout layoutRow = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_left, null, false);
        if (right) {
            layoutRow = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_right, null, false);
            TextView tv = layoutRow.findViewById(R.id.textView1);
            // Trimmed text; the button is enabled only for non-blank input, so m is normally
            // non-empty here.
            String m = editText.getText().toString().trim();
            if (esPregunta(m)) {
                pregu = true;
            }
            tv.setText(m);
        } else {
            // The first reply draws from abrir without tracking repeats, and pregu is left
            // unchanged, so a question asked first is answered from preg on the second reply.
            if (prim) {
                Random ran = new Random();
                int s = ran.nextInt(abrir.size());
                TextView tv = layoutRow.findViewById(R.id.textView1);
                tv.setText(abrir.get(s));
                prim = false;
            } else {
                Random ran = new Random();
                // The first draw is stored in firstIndex before deduplication, so a draw of 0 adds
                // dosfrases even if a different index or a preg reply ends up shown.
                int s = ran.nextInt(resp.size());
                firstIndex = s;
                // Clearing before the loop ensures an unused index exists, so the loop ends; e.g.
                // after all 72 replies, repe has size 72, is emptied, and any draw is accepted.
                if (repe.size() == resp.size()) {
                    repe.clear();
                }
                while (repe.contains(s)) {
                    s = ran.nextInt(resp.size());
                }
                // A general index s is still drawn in this branch but is neither shown nor added
                // to repe.
                if (pregu) {
                    if (repePregu.size() == preg.size()) {
                        repePregu.clear();
                    }
                    int r = ran.nextInt(preg.size());
                    while (repePregu.contains(r)) {
                        r = ran.nextInt(preg.size());
                    }
                    TextView tv = layoutRow.findViewById(R.id.textView1);
                    tv.setText(preg.get(r));
                    repePregu.add(r);
                    pregu = false;
                } else {
                    TextView tv = layoutRow.findViewById(R.id.textView1);
                    tv.setText(resp.get(s));
                    repe.add(s);
                }
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only user rows are pushed to the right; bot rows keep the default start gravity.
        if (right)
            layoutParams.gravity = Gravity.RIGHT;
        layoutParams.topMargin = 15;
        layoutRow.setPadding(5, 3, 5, 3);
        layoutRow.setLayoutParams(layoutParams);
        layout.addView(layoutRow);
        // Posted so the scroll runs after the new row has been laid out; scrolling at once would
        // stop short of it.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Roughly a 1 in 72 chance on each general reply, giving a second left bubble right after
        // the first.
        if (firstIndex == 0) {
            dosfrases();
        }
    }

    private void rellenalista() {
        resp.add("Hey honey, are you alone at home today, aren’t you?");
        resp.add("To be honest, you are like a real brother to me");
        resp.add("I can’t imagine myself in a relationship");
        resp.add("Listen, I will call you at other time");
        resp.add("I love when my boyfriend makes love to me in the shower, although he is worse than you");
        resp.add("You are so cute… I wish I found someone like you");
        resp.add("You are disgusting, dude");
        resp.add("What? hahaha");
        resp.add("Any girl would like to have someone like you");
        resp.add("Look! it is better to block you, idiot");
        resp.add("Excuse me, I am so busy in my life, what did you say?");
        resp.add("What are you saying, guy? Fuck off, ugly ughh");
        resp.add("Look yourself and look at me… Never in life");
        resp.add("I think you should set low standards");
        resp.add("I am sorry but you are a bit horrible");
        resp.add("Don’t talk to me, I am an impossible dream for you");
        resp.add("I am sorry, my battery is dying, bye");
        resp.add("Come back down to earth, honey!");
        resp.add("Why do you want to know that? Hahaha…regards");
        resp.add("I really don’t know what I would do without you, friends for ever");
        resp.add("fool");
        resp.add("I have a friend, she is not that beautiful, but she is very kind");
        resp.add("I think I have already told you… I am a free spirit");
        resp.add("Hey guy, you get me tired");
        resp.add("I haven’t met someone better than you, but you are not what I am looking for, sorry");
        resp.add("Sorry not sorry");
        resp.add("You deserve someone better than me");
        resp.add("In spite of all, you are my best friend");
        resp.add("Why do you all have to be the same?");
        resp.add("The best thing is to block you, I love you too much");
        resp.add("I am Gemini, what are your star sign? Never mind, my horoscope doesn’t work with others");
        resp.add("Maybe one day, I like something from you");
        resp.add("I don’t know, you will");
        resp.add("You are a bit scary");
        resp.add("It is not you, it is me");
        resp.add("Seriously, today is not my day");
        resp.add("My mother asked me the other day if you were my boyfriend… hahahaha ");
        resp.add("You are like the brother that you can choose, do you know?");
        resp.add("I would love you give me a hug, I need my friend’s care");
        resp.add("You are a bit shy");
        resp.add("I am bipolar, understand me");
        resp.add("Do you know who flirted with me the other day?");
        resp.add("Seriously, I am not gonna tell you anymore, I am watching the documentary");
        resp.add("Not with you, little devil");
        resp.add("0 personality");
        resp.add("Flyping");
        resp.add("Since you have talked to me, the only clear thing is that I don’t give a shit");
        resp.add("Did you say something to me? The backup…");
        resp.add("I don’t feel like anything");
        resp.add("I have met up with my boyfriend");
        resp.add("Fuck… how wonderful!");
        resp.add("tell me more");
        resp.add("Really?.. Great hehe");
        resp.add("It is really funny, isn’t it?");
        resp.add("Hhhh");
        resp.add("Hehehehehe");
        resp.add("You’ve got another thing coming");
        resp.add("Haha");
        resp.add("Oof… leave it, leave it!!");
        resp.add("How unpleasant");
        resp.add("'Look, go fuck yourself' - Paulo Coelho");
        resp.add("Don’t worry");
        resp.add("Ok, I won’t see you tomorrow");
        resp.add("I notice some hostility in you");
        resp.add("You are extremely disgusting");
        resp.add("Could you let me say something, please?");
        resp.add("If you are really talking to me, reconsider you life");
        resp.add("I am sure you get a boner");
        resp.add("You are so disgusting");
        resp.add("Time goes quickly with you");
        resp.add("You look great in your profile picture, paedophile");
        resp.add("And that your vote counts the same as mine…");

    }

    private void rellenaAbrir() {
        abrir.add("Que haces abriendome privado xd");
        abrir.add("No, I am not gonna talk to you");
        abrir.add("See you!");
        abrir.add("Wait a moment, I am doing something more important than paying attention to you");
        abrir.add("What");
        abrir.add("I even don’t know who you are, you are not of my interest, you won’t be of my interest, bye");
        abrir.add("What??");
        abrir.add("Annoying");
        abrir.add("Hey! I have to go… we speak another day");
        abrir.add("Can you be that boring??");
        abrir.add("Are you worried again?");
        abrir.add("I have my period");
        abrir.add("If I were you, I wouldn’t talk to you");
        abrir.add("What do you want boring man?");
        abrir.add("Who are you?");
        abrir.add("you could try with the English version");
        abrir.add("If I am online and I don’t answer, don’t worry");
        abrir.add("Oof! What a plan!");
        abrir.add("I kill myself");
        abrir.add("Seriously?");
        abrir.add("Hahahaha me and my luck");
        abrir.add("You are lucky, I am boring right now");
    }

    private void rellenapreguntas() {
        preg.add("I am not going to answer that question");
        preg.add("Never");
        preg.add("Obviously no!");
        preg.add("What are you doing asking me that?");
        preg.add("You are the one of the questions");
        preg.add("I am fed up with you and your shitty questions");
        preg.add("I am getting tired of you");
        preg.add("I have already told you a thousand times… No!");
        preg.add("I will answer you back after the advertisement");
        preg.add("You wish");
        preg.add("I prefer dying");
        preg.add("What were we talking about?");
        preg.add("And this??");
        preg.add("Your questions are unbelievable");
        preg.add("No, no and no, you are tiresome");
        preg.add("Oof!!");
        preg.add("Don’t you have to do other thing than asking nonsenses?");
        preg.add("In desperation");
        preg.add("What a question!");
        preg.add("You know what? It is better not to answer");
        preg.add("It is better to keep silent");
        preg.add("You better ask your mother");
    }

    /**
     * Counts any message containing '?' anywhere as a question, e.g. "ok?sure" as well as "why?".
     */
    private Boolean esPregunta(String texto) {
        return texto.contains("?");
    }

    /**
     * Appends a fixed bot row, using the same layout steps as a left row in addChild.
     */
    private void dosfrases() {
        RelativeLayout layoutRow = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_left, null, false);
        TextView tv = layoutRow.findViewById(R.id.textView1);
        tv.setText("Perdona era para mi novio :)");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 15;
        layoutRow.setPadding(5, 3, 5, 3);
        layoutRow.setLayoutParams(layoutParams);
        layout.addView(layoutRow);
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private void ocultaBoton() {
        //Listener para activar/desactivar el boton enviar
        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text keeps the button disabled, so blank messages
                // cannot be sent.
                if (s.toString().trim().length() == 0) {
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }
}
