package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Receives the instance id token that fetchInstanceId asked for, from the task that asked.
 */
public class FcmTokenListener implements OnSuccessListener<InstanceIdResult> {
    public final Object requester;

    public FcmTokenListener(Object requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        Log.d("FcmToken", "token: " + instanceIdResult.getToken());
    }
}
