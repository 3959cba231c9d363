/*
 * Shows a layout from the library's resources, with no logic beyond setting the content view on
 * creation.
 */
package com.github.evtevia.Notification.UI;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.s4ittech.mylibrary.R;

public class CategorySelectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_activity_category_selection);

    }
}
