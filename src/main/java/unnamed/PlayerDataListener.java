package unnamed;

import android.util.Log;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches the "player7" node for the home screen and logs what arrives.
 */
public class PlayerDataListener implements ValueEventListener {
    public final FirstActivity activity;

    public PlayerDataListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Log.d("PlayerData", "player7: " + dataSnapshot.getChildrenCount() + " entries");
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.e("PlayerData", "player7: " + databaseError.getMessage());
    }
}
