package com.app.friendzone.friendzone;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Start screen; each button opens the chat screen in one language, and this screen stays on the
 * back stack underneath.
 */
public class Menu extends Activity {
    Button esp;
    Button ing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        esp = findViewById(R.id.button2);
        ing = findViewById(R.id.button4);

        esp.setOnClickListener(new View.OnClickListener() { // Pulsa el botón de español y te llevará a la interfaz traducida
            public void onClick(View v) {
                Intent in = new Intent(Menu.this, MainActivity.class);
                startActivity(in);
            }
        });

        ing.setOnClickListener(new View.OnClickListener() { // Pulsa el botón de ingles y te llevará a la interfaz traducida
            public void onClick(View v) {
                Intent in = new Intent(Menu.this, MainActivityEnglish.class);
                startActivity(in);
            }
        });

    }

    private void getNotificacion(){

        Intent productIntent = new Intent(this, Menu.class);
        productIntent.putExtra("clicked", "Notification Clicked");

        // Opening the notification rebuilds the parent activities declared for Menu below it, so
        // back navigation passes through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(Menu.class);
        stackBuilder.addNextIntent(productIntent);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request code
        // 0 instead of keeping the old ones.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // The vibration array alternates wait and vibrate: wait 1000 ms, vibrate 1000, pause 1000,
        // vibrate 1000, pause 1000.
        Notification.Builder mBuilder =
                new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)  // Notification icon
                        .setWhen(System.currentTimeMillis()) // When the event happened
                        .setContentIntent(pendingIntent) // The intent that would trigger
                        .setContentTitle("Friendzoni \uD83D\uDC4D") // Notification title
                        .setContentText("Te echo de menos") // Notification text
                        .setDefaults(Notification.DEFAULT_VIBRATE) // We'll use the default vibration
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}) // Vibration pattern
                        .setLights(Color.RED, 0, 1); // Red LED, on for 0 ms and off for 1 ms

        // Notification manager create and notify
        NotificationManager notifManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A fixed id means posting again replaces the shown notification rather than adding a
        // second one.
        int notifId= 1; // Id of the notification (It's our internal id)
        notifManager.notify(notifId, mBuilder.build());
    }

}
