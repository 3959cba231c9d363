// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult: the result type of a sign-in
// Task; the stand-in never signs in.
package com.google.firebase.auth;

public interface AuthResult {
}
