/*
 * Runs a one-screen chat in which the user's typed line appears as a right-aligned bubble and, two
 * seconds later, a canned reply appears as a left-aligned bubble. onCreate fills three phrase
 * lists before any input is possible. The first reply comes from the opening list. After that, a
 * reply comes from the question list if the user's last line contained "?", otherwise from the
 * general list. Index sets keep phrases from repeating until a list is used up. The flags prim and
 * pregu carry state from one bubble to the next, and the send button is enabled only while the
 * field holds non-blank text.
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

public class MainActivity extends Activity {

    /**
     * Replies used when the user's previous line was a question; indexes into it are tracked in
     * repePregu.
     */
    private List<String> preg = new ArrayList<>();
    /**
     * General replies; indexes already shown are tracked in repe, and drawing index 0 first also
     * triggers dosfrases.
     */
    private List<String> resp = new ArrayList<>();
    /**
     * Opening replies, used only for the very first left bubble while prim is true.
     */
    private List<String> abrir = new ArrayList<>();

    private EditText editText;
    private Button button;
    private ViewGroup layout;
    private ScrollView scrollView;

    /**
     * Indexes of resp already shown; cleared once it holds every index so the redraw loop in
     * addChild can still find a free one.
     */
    private Set<Integer> repe = new HashSet<>();
    private Set<Integer> repePregu = new HashSet<>();

    /**
     * True until the first reply is shown; addChild sets it to false after drawing from abrir.
     */
    private Boolean prim = true;
    /**
     * Set when the user sends a line containing "?" and cleared when the next reply is taken from
     * preg, so it affects only one reply.
     */
    private Boolean pregu = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        layout = findViewById(R.id.content);
        scrollView = findViewById(R.id.scrollView);

        // The lists must be filled before any click, because Random.nextInt throws on a zero bound
        // when a list is empty.
        rellenaAbrir();
        rellenapreguntas();
        rellenalista();

        //AD
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        editText = findViewById(R.id.editText);
        button = findViewById(R.id.button);
        // Starts disabled because the TextWatcher only reacts to changes, so an empty field at
        // launch would otherwise leave the button usable.
        button.setEnabled(false);
        ocultaBoton();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Adds the user's bubble now and schedules the reply, so the text must still be in
                // the field here. It is cleared only afterwards, at the end of the handler.
                addRight();
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing the field fires the TextWatcher, which disables the button again until
                // new text is typed.
                editText.setText("");
            }
        });
    }

    /**
     * Each call starts its own timer, so two sends within two seconds produce two replies, each
     * arriving two seconds after its send.
     */
    public void addRight() {
        addChild(true);

        // Total 2000 ms with 1000 ms ticks; ticks are ignored and onFinish runs on the main
        // thread, so addLeft can touch views directly.
        new CountDownTimer(2000, 1000) {
            @Override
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
     * Builds one bubble. right=true shows the trimmed input and may set pregu. Otherwise it picks
     * a reply: from abrir on the first call, then from preg or resp depending on pregu. It then
     * appends the bubble, scrolls to the bottom and may append dosfrases.
     */
    private void addChild(boolean right) {
        // 10 acts as a marker meaning "no first draw from resp"; only the general/question branch
        // overwrites it, so the check against 0 at the end never fires for user bubbles or the
        // opening reply.
        int firstIndex = 10;
        LayoutInflater inflater = LayoutInflater.from(this);
        // The left layout is inflated by default; the right branch replaces it, and both other
        // branches fill this left one.
        RelativeLayout child = (RelativeLayout) inflater.inflate(R.layout.layout_left, null, false);

        if (right) {
            child = (RelativeLayout) inflater.inflate(R.layout.layout_right, null, false);

            TextView tv = child.findViewById(R.id.textView1);
            String text = editText.getText().toString().trim();
            if (esPregunta(text))
                pregu = true;
            tv.setText(text);
        } else if (prim) {
            Random rnd = new Random();
            int n = rnd.nextInt(abrir.size());

            TextView tv = child.findViewById(R.id.textView1);
            tv.setText(abrir.get(n));
            prim = false;
        } else {
            Random rnd = new Random();
            //Primera respuesta en primera vuelta
            int n = rnd.nextInt(resp.size());
            // Records the first draw, before any repeat avoidance. For example, if nextInt returns
            // 0 and 0 is already in repe, the loop picks another index, but firstIndex stays 0 and
            // dosfrases still runs. This draw happens even when pregu later sends the reply to
            // preg.
            firstIndex = n;
            // Resetting only when every index has been used guarantees the while loop below has a
            // free index; without it the loop would never end once all replies were shown.
            if (repe.size() == resp.size())
                repe.clear();

            while (repe.contains(n)) {
                n = rnd.nextInt(resp.size());
            }

            //respuestas a preguntas
            if (pregu) {
                // Same exhaustion reset for preg, so questions can be answered indefinitely while
                // avoiding repeats within each full cycle of preg.
                if (repePregu.size() == preg.size())
                    repePregu.clear();
                // Redraws from preg, discarding the resp index chosen above; repe is left
                // untouched in this branch.
                n = rnd.nextInt(preg.size());
                while (repePregu.contains(n)) {
                    n = rnd.nextInt(preg.size());
                }

                TextView tv = child.findViewById(R.id.textView1);
                tv.setText(preg.get(n));

                repePregu.add(n);
                pregu = false;

            } else {
                //respuestas generales
                TextView tv = child.findViewById(R.id.textView1);
                tv.setText(resp.get(n));
                repe.add(n);
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only user bubbles get right gravity; replies keep the default left placement inside the
        // LinearLayout.
        if (right)
            lp.gravity = Gravity.RIGHT;

        lp.topMargin = 15;
        child.setPadding(5, 3, 5, 3);
        child.setLayoutParams(lp);

        layout.addView(child);
        // Posting defers the scroll until after the next layout pass, when the new child has its
        // measured height; scrolling immediately would stop short of it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        // Appends a second, fixed left bubble right after the reply when the first resp draw was
        // index 0.
        if (firstIndex == 0)
            dosfrases();
    }


    private void rellenalista() {
        resp.add("Oye cariño hoy se queda tu casa sola no?, estoy que no puedo más");
        resp.add("No tienes tú fe");
        resp.add("La verdad, eres como un verdadero hermano para mi");
        resp.add("No me veo en una relación");
        resp.add("Escuchame, otro día te llamo");
        resp.add("Me encanta cuando mi novio me lo hace en la ducha, aunque sea peor que tú");
        resp.add("Eres tan mono.. ojalá encontrase a alguien como tú");
        resp.add("Que asco te tengo chico");
        resp.add("What? xd");
        resp.add("A cualquier niña le gustaría tener a alguien como tú");
        resp.add("Mira mejor te bloqueo, feo");
        resp.add("Perdona, es que yo tengo vida social y no paro, decias?");
        resp.add("Pero que dices tio, vete a la mierda, feo");
        resp.add("Tu te has visto? Y me has visto a mi? Jamas en la vida");
        resp.add("Deberias de bajar el listón creo yo");
        resp.add("Lo siento pero es que eres un poco horrible");
        resp.add("Ni me hables, estoy fuera de tu alcance");
        resp.add("Lo siento me estoy quedando sin bateria, bye");
        resp.add("Baja los pies a lo que viene siendo la tierra cariño");
        resp.add("Pa k kieres saber eso jaja saludos");
        resp.add("La verdad, no se que haría sin ti, Friends 4ever");
        resp.add("Pintamonas");
        resp.add("Tengo una amiga, no es muy guapa, pero es bastante simpática");
        resp.add("Creo que ya te lo dije hace tiempo.. soy un espíritu libre");
        resp.add("Oye mira chico, me agotas");
        resp.add("No he conocido a nadie mejor que tú, pero es que no eres lo que quiero.. sorry");
        resp.add("Sorry not sorry");
        resp.add("¿Tú crees en el destino? Yo si y algo me dice que no me vas a tener en tu vida");
        resp.add("Te mereces alguien mejor que yo");
        resp.add("Pese a todo, eres mi mejor amigo");
        resp.add("Por qué todos teneis que ser iguales?");
        resp.add("Lo mejor es que te bloquee, te quiero demasiado para esto");
        resp.add("Yo soy Geminis, tu que signo eres? Da igual, mi horóscopo no va bien con ningún otro");
        resp.add("Quizás algún día me agrade algo de ti");
        resp.add("No sé, tu sabrás");
        resp.add("Das un poco de miedo");
        resp.add("No eres tú, soy yo que no aguanto tu cara");
        resp.add("En serio, hoy no es mi día");
        resp.add("Mi madre me preguntó el otro día si eras mi novio.. JAJAJAJAJAJA está malita ");
        resp.add("Eres como el hermano que se elige, sabes?");
        resp.add("Me encantaria que me dieses un abrazo, necesito el cariño de un amigo");
        resp.add("Eres un poco penoso");
        resp.add("Soy un poco bipolar, comprendeme");
        resp.add("Pagafantas");
        resp.add("A que no sabes quién me tiró la caña el otro día? ");
        resp.add("Para esta mierda me haces mirar friendzoni?");
        resp.add("En serio, no te lo voy a decir más, estoy viendo el documental de la 2");
        resp.add("Contigo no, bicho");
        resp.add("Es que personalidad 0");
        resp.add("Por qué no vas al diario de Patricia?");
        resp.add("Pasando");
        resp.add("Desde que me has hablado, lo único que tengo claro es que me importa una mierda");
        resp.add("Me habías dicho algo? La copia de seguridad..");
        resp.add("Cero ganas");
        resp.add("He quedado con mi novio");
        resp.add("La de Bisbal a Chenoa");
        resp.add("Joder que bien");
        resp.add("Cuentame más");
        resp.add("Qué si? Anda eh");
        resp.add("Muy gracioso no?");
        resp.add("Jjjjj");
        resp.add("Jejejje");
        resp.add("Pues la llevas clara");
        resp.add("Jaj");
        resp.add("Pf.. deja deja");
        resp.add("Si no tuviese estudios lo mismo tendrías más suerte");
        resp.add("Ni borde");
        resp.add("Qué antipático");
        resp.add("'Mira chico, vete a la mierda' - Paulo Coelho");
        resp.add("No te rayes");
        resp.add("Venga anda, mañana no nos vemos");
        resp.add("Noto en tí cierta hostilidad");
        resp.add("Eres tremendamente asqueroso");
        resp.add("Me dejas hablar a mi, por favor?");
        resp.add("Si de verdad estás hablando conmigo, replanteate tu vida");
        resp.add("Seguro que la tienes morcillona");
        resp.add("No se puede ser más asqueroso");
        resp.add("Se me pasa el tiempo volado contigo, volado por un pájaro muerto");
        resp.add("No tengo megas");
        resp.add("Que bien sales en tu foto de perfil, pedófilo");
        resp.add("Y que tu voto valga lo mismo que el mío..");
        resp.add("Philosopher");

    }

    private void rellenaAbrir() {
        abrir.add("Que haces abriendome privado xd");
        abrir.add("No, no voy a hablar contigo");
        abrir.add("Nos vemos");
        abrir.add("Espera un momento, estoy haciendo algo mas importante que prestarte atención");
        abrir.add("Que");
        abrir.add("Ni se quien eres, ni me importas, ni me importaras, bye");
        abrir.add("Como?");
        abrir.add("Pesaito");
        abrir.add("Oye, tengo que irme hablamos otro dia");
        abrir.add("Se puede ser más soso?");
        abrir.add("Ya estás rayao otra vez?");
        abrir.add("Tengo la regla");
        abrir.add("Yo que tú hacia otra cosa mejor que hablarme");
        abrir.add("Que quieres pesaito?");
        abrir.add("Quién eres?");
        abrir.add("Podrías probar con la versión en inglés");
        abrir.add("Si me ves en línea y no te contesto, no te rayes");
        abrir.add("Y que me hayan creado para hablar con alguien como tú");
        abrir.add("Pf.. planazo");
        abrir.add("Me mato");
        abrir.add("Esto es en serio?");
        abrir.add("Jajajajajaja yo y mi suerte");
        abrir.add("Tienes suerte, me pillas aburrida");

    }

    private void rellenapreguntas() {
        preg.add("No pienso contestar a esa pregunta");
        preg.add("Ni muerta");
        preg.add("Obviamente no");
        preg.add("De que vas preguntando eso?");
        preg.add("Eres el tonto de las preguntas");
        preg.add("Paso de ti y de tus preguntas de mierda");
        preg.add("Me estas rayando");
        preg.add("Ya te dije miiiil veces que no");
        preg.add("Despues de la publi te contesto");
        preg.add("Mas quisieras");
        preg.add("Antes me mato");
        preg.add("Ni en tus sueños chico");
        preg.add("De que estabamos hablando?");
        preg.add("A que viene esto?");
        preg.add("Tus preguntas son pa mea y no echar gota");
        preg.add("No, no y no, pesao");
        preg.add("Ofu");
        preg.add("No tienes otra cosa que hacer que estar aqui preguntando tonterias?");
        preg.add("A la desesperada");
        preg.add("Lo que tengo que aguantar..");
        preg.add("Vaya preguntita");
        preg.add("Mira, mejor no te respondo");
        preg.add("Mejor me callo");
        preg.add("Que arte");
        preg.add("Preguntaselo mejor a tu madre");
    }

    /**
     * Detects a question only by an ASCII "?" anywhere in the text, so a line with only an opening
     * "¿" is treated as a general message.
     */
    private Boolean esPregunta(String text) {
        return text.contains("?");
    }

    /**
     * Repeats addChild's left-bubble setup with a fixed text: same margin, padding, WRAP_CONTENT
     * size and deferred scroll, so the extra line looks like a normal reply.
     */
    private void dosfrases() {
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout child = (RelativeLayout) inflater.inflate(R.layout.layout_left, null, false);

        TextView tv = child.findViewById(R.id.textView1);
        tv.setText("Perdona era para mi novio :)");

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 15;
        child.setPadding(5, 3, 5, 3);
        child.setLayoutParams(lp);

        layout.addView(child);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }


    /**
     * Keeps the button in step with the field by enabling it only while the trimmed text is
     * non-empty. Whitespace-only input, such as "   ", leaves it disabled.
     */
    private void ocultaBoton() {
        editText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
