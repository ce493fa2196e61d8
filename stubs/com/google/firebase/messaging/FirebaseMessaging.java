// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): no messaging server can be
// had, so no token is ever issued.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging Instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return Instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new Exception("Messaging server is not reachable"));
    }
}
