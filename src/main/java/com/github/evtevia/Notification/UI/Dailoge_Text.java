/*
 * Shows a dialog-style screen with a title, one text field and up to two buttons, taking every
 * text and colour from the starting intent's extras. onCreate reads the extras into the public
 * string fields, applies the colours through Color.parseColor, and then calls set_visible to hide
 * parts whose text is empty. Button 2 closes the screen. Button 1 builds an UpdateFieldRequest
 * from the user_field extra, the typed text and the API key stored in the "GCM" shared
 * preferences, and sends it as a POST on a fresh Volley queue. set_visible reads four of the
 * fields, so it has to run after the extras are read.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.github.evtevia.Notification.Push.PushUser;
import com.github.evtevia.Notification.Server.Server;
import com.s4ittech.mylibrary.R;

import unnamed.UpdateFieldErrorListener;
import unnamed.UpdateFieldRequest;
import unnamed.UpdateFieldSuccessListener;

public class Dailoge_Text extends Activity {
    public TextView title, btn1, btn2;
    public EditText name;

    public RelativeLayout main_view;
    public LinearLayout view_sep_v;

    /**
     * All are filled from the extras in onCreate; set_visible depends on btn_1_text, btn_2_text,
     * title_ and btn_sep being set.
     */
    public String user_field, bgcolor_, title_color, btn1_color,
            btn1_text_color, btn2_text_color, btn2_color,
            btn_1_text, btn_2_text, title_,
            title_bg_color, btn_sep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_gcm_dialog_text);

        title = findViewById(R.id.tv_title);
        btn1 = findViewById(R.id.tv_btn1);
        btn2 = findViewById(R.id.tv_btn2);

        LinearLayout view_sep_r = findViewById(R.id.btn_bg);
        view_sep_v = findViewById(R.id.line);

        main_view = findViewById(R.id.navigationItem);

        name = findViewById(R.id.e_name);

        // Each colour extra must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // onCreate throws IllegalArgumentException.
        Bundle bun = getIntent().getExtras();

        title_color = bun.getString("title_text_color");
        btn1_color = bun.getString("button1_color");
        btn1_text_color = bun.getString("button1_text_color");
        btn2_text_color = bun.getString("button2_text_color");
        btn2_color = bun.getString("button2_color");
        btn_1_text = bun.getString("button1_text");
        btn_2_text = bun.getString("button2_text");
        title_ = bun.getString("title");
        bgcolor_ = bun.getString("bgcolor");

        title_ = bun.getString("title");
        btn_sep = bun.getString("btn_seprator");
        title_bg_color = bun.getString("title_bgcolor");
        user_field = bun.getString("user_field");

        btn1.setText(btn_1_text);
        btn2.setText(btn_2_text);
        title.setText(title_);

        // Typed text is black whatever colours the extras give.
        name.setTextColor(Color.parseColor("#000000"));
        // When the screen and title backgrounds are the same colour, for example both "#FFFFFF",
        // the field is tinted with the title text colour instead of the title background colour,
        // so it does not take the colour of the screen behind it.
        if (bgcolor_.equals(title_bg_color)) {
            //set edittext field color
            name.getBackground().setColorFilter(Color.parseColor(title_color),
                    PorterDuff.Mode.SRC_ATOP);
        } else {
            name.getBackground().setColorFilter(Color.parseColor(title_bg_color),
                    PorterDuff.Mode.SRC_ATOP);
        }
        title.setTextColor(Color.parseColor(title_color));
        btn1.setTextColor(Color.parseColor(btn1_text_color));
        btn2.setTextColor(Color.parseColor(btn2_text_color));

        title.setBackgroundColor(Color.parseColor(title_bg_color));
        btn1.setBackgroundColor(Color.parseColor(btn1_color));
        btn2.setBackgroundColor(Color.parseColor(btn2_color));
        main_view.setBackgroundColor(Color.parseColor(bgcolor_));

        // Runs after the texts are set, so only the visibility changes here.
        set_visible();

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without sending anything.
                finish();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is read at click time, so one stored after the screen opened is still
                // used, and it is "" when none was stored.
                SharedPreferences sharedPref = getSharedPreferences("GCM", MODE_PRIVATE);
                final String api_key = sharedPref.getString(PushUser.API_KEY, "");

                // A new request queue is built on every click of button 1 and stopped once its
                // one request has finished, so its threads end.
                final RequestQueue queue = Volley.newRequestQueue(Dailoge_Text.this);
                queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                    @Override
                    public void onRequestFinished(Request<Object> request) {
                        queue.stop();
                    }
                });
                // The typed text is taken at the moment of the click, and the success and error
                // listeners both get this activity.
                UpdateFieldRequest stringRequest = new UpdateFieldRequest(Dailoge_Text.this, Request.Method.POST,
                        Server.getAbsoluteUrl("/updatefield"), new UpdateFieldSuccessListener(Dailoge_Text.this),
                        new UpdateFieldErrorListener(Dailoge_Text.this), user_field, name.getText().toString(),
                        api_key);
                queue.getCache().clear();
                queue.add(stringRequest);

            }
        });
    }

    /*hide empty title and buttons, show the separator when requested*/
    public void set_visible() {
        // Only an exact empty string hides a part, so a single space keeps the button or title
        // visible.
        if (btn_1_text.equals("")) {
            btn1.setVisibility(View.GONE);
        }
        if (btn_2_text.equals("")) {
            btn2.setVisibility(View.GONE);
        }
        if (title_.equals("")) {
            title.setVisibility(View.GONE);
        }
        // Only the exact value "1" shows the separator; any other value, such as "0" or "true",
        // hides it.
        if (btn_sep.equals("1")) {
            view_sep_v.setVisibility(View.VISIBLE);
        } else {
            view_sep_v.setVisibility(View.GONE);
        }

    }


}
