/*
 * Reads the extras once in onCreate, then waits for a tap; each tap builds a new Volley queue and
 * posts one update request to the server's /updatefield path, with the api key saved in the "GCM"
 * preferences. Both buttons share one click handler, so the stored value is whatever label the
 * intent gave the tapped button.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.github.evtevia.Notification.Push.PushUser;
import com.github.evtevia.Notification.Server.Server;
import com.s4ittech.mylibrary.R;

import unnamed.DialogFinishErrorListener;
import unnamed.UpdateFieldRequest;
import unnamed.UpdateFieldSuccessListener;

/**
 * Dialog-style screen with a title, a message and two option buttons, from intent extras. The
 * tapped option's text is sent for user_field, as Dailoge_Text sends typed text; a failed request
 * closes the dialog.
 */
public class Dailoge_Option extends Activity {
    public TextView title, message, btn1, btn2;
    public String user_field;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitnet_dialog_option);

        title = findViewById(R.id.tv_title);
        message = findViewById(R.id.exitnet_tv_msg);
        btn1 = findViewById(R.id.tv_btn1);
        btn2 = findViewById(R.id.tv_btn2);

        // The launching intent must carry these extras; a missing key leaves its view empty, or
        // leaves user_field null.
        Bundle bun = getIntent().getExtras();
        title.setText(bun.getString("title"));
        message.setText(bun.getString("msg"));
        btn1.setText(bun.getString("button1_text"));
        btn2.setText(bun.getString("button2_text"));
        user_field = bun.getString("user_field");

        View.OnClickListener sendOption = v -> sendOption(((TextView) v).getText().toString());
        btn1.setOnClickListener(sendOption);
        btn2.setOnClickListener(sendOption);
    }

    public void sendOption(String option) {
        SharedPreferences sharedPref = getSharedPreferences("GCM", MODE_PRIVATE);
        String api_key = sharedPref.getString(PushUser.API_KEY, "");

        // With a new queue per tap, each of several taps sends its own request.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(new UpdateFieldRequest(this, Request.Method.POST, Server.getAbsoluteUrl("/updatefield"),
                new UpdateFieldSuccessListener(this), new DialogFinishErrorListener(this), user_field, option, api_key));
    }
}
