/*
 * Entry gate for privacy consent, deciding in onStart whether to show consent controls or go
 * straight on. When the stored Privacy flag is false or absent, it shows the checkbox, start
 * button, policy link and bottom bar. It also hides the progress bar and attaches the click
 * listeners. When the flag is true, it opens FirstActivity and finishes, so the gate is not kept
 * on the back stack.
 */
package com.fd.sax.hd.videoplayer.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.SharedPrefrencesApp;

import unnamed.DisclaimerClickListener;
import unnamed.StartClickListener;
import unnamed.PrivacyTextClickListener;

public class Privacypolicy_Action extends AppCompatActivity {

    public TextView privacyTextView;
    public CheckBox checkBox;
    public Button startButton;
    public ProgressBar progressBar;
    public TextView disclaimerText;
    public LinearLayout bottomLayout;
    public SharedPrefrencesApp prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy__action);

        progressBar = findViewById(R.id.progress);
        // Visible from creation until onStart decides, so the screen shows progress while the
        // controls are not yet shown.
        progressBar.setVisibility(View.VISIBLE);

        // Uses the application context, so the helper does not hold a reference to this activity.
        prefs = new SharedPrefrencesApp(getApplicationContext());
        checkBox = findViewById(R.id.mPrivacyCheck);

        bottomLayout = findViewById(R.id.bottom_ll);
        startButton = findViewById(R.id.img_start);
        privacyTextView = findViewById(R.id.mPrivacy_text);
        // ORs in the underline flag, keeping existing paint flags, so the text reads as a link.
        privacyTextView.setPaintFlags(privacyTextView.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        disclaimerText = findViewById(R.id.disclaimer_text);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Defaults to false, so on first run the consent controls are shown. The check repeats on
        // every onStart, and the listeners are reattached each time.
        if (!prefs.getBooleanPreferences(SharedPrefrencesApp.Privacy, false)) {
            checkBox.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            privacyTextView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);

            // Each listener receives this activity.
            disclaimerText.setOnClickListener(new DisclaimerClickListener(this));

            startButton.setOnClickListener(new StartClickListener(this));

            privacyTextView.setOnClickListener(new PrivacyTextClickListener(this));

        } else {
            Intent intent = new Intent(Privacypolicy_Action.this, FirstActivity.class);
            startActivity(intent);
            // Finishing removes this gate, so pressing back from FirstActivity does not return
            // here.
            finish();

        }

    }

}
