/*
 * Static helpers for the exit screens: a connectivity check, a long snackbar, and a no-internet
 * dialog whose Retry button reports back through a listener; the constructor ignores its context.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.R;
import com.google.android.material.snackbar.Snackbar;

public class Utility extends AppCompatActivity{
    public static Dialog dialog;
    /**
     * Static and replaced on every alertDialog call, so Retry notifies the listener passed to the
     * most recent call.
     */
    public static   OnTaskCompleted listener;

    public Utility(Context context) {
    }

    /**
     * Returns false when there is no active network; otherwise returns whether that network is
     * connected or connecting.
     */
    public static boolean isConnectivityAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static void displaySnackBarWithMessage(View view, String message) {

        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Not cancelable, so only a button closes it. The positive button, labeled Cancel, starts
     * FirstActivity, and the negative one, labeled Retry, passes true to the listener.
     */
    public static void alertDialog(final Context context, OnTaskCompleted onTaskCompleted, String msg) {
        listener = onTaskCompleted;

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(context, FirstActivity.class);
                context.startActivity(intent);
            }
        });

        builder.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                listener.onTaskCompleted(true);
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the buttons only after show(), so the coloring comes after it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }
}
