// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser: the type getCurrentUser
// returns; the stand-in has no signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
}
