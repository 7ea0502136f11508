/*
 * Stores the logged-in user's username, email, dbid and type in a private SharedPreferences file
 * and reads them back. The first getInstance call creates the single instance, which keeps that
 * call's Context; later Contexts are ignored. isLoggedIn treats a stored username as a session,
 * getUser rebuilds a User from the keys, and logout clears the file and opens Login.
 */
package com.dalveto.jamms_input.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalveto.jamms_input.Login;
import com.dalveto.jamms_input.User;

public class SharedPrefManager {

    //single shared instance for the whole application
    private static final String SHARED_PREF_NAME = "JAMMS_Login";

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    @SuppressLint("StaticFieldLeak")
    private static SharedPrefManager mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Context mCtx;
    /**
     * Synchronized so two threads cannot both see null and create two instances.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    //keys for the values stored from the User
    private static final String KEY_USERNAME = "keyusername";
    private static final String KEY_EMAIL = "keyemail";
    private static final String KEY_DBID = "keydbid";
    private static final String KEY_TYPE = "keytype";

    //store the logged in user's data

    public void userLogin(User user)
    {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USERNAME,user.getUsername());
        editor.putString(KEY_EMAIL,user.getEmail());
        editor.putString(KEY_DBID,user.getDbid());
        editor.putString(KEY_TYPE,user.getType());
        // apply writes to disk asynchronously but updates the in-memory values at once, so an
        // immediate isLoggedIn already sees the user.
        editor.apply();
    }
    //check whether a user is logged in or not
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        // Only the username is checked, and putString with null removes a key, so a user saved
        // with a null username counts as logged out.
        return sharedPreferences.getString(KEY_USERNAME,null) != null;
    }
    //this method will give the loged in user
    public User getUser() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        // Missing keys come back as null, so after logout every User field is null.
        return new User(
                sharedPreferences.getString(KEY_USERNAME,null),
                sharedPreferences.getString(KEY_EMAIL,null),
                sharedPreferences.getString(KEY_DBID,null),
                sharedPreferences.getString(KEY_TYPE,null)
        );
    }

    public void logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in this file, so isLoggedIn returns false afterwards.
        editor.clear();
        editor.apply();
        mCtx.startActivity(new Intent(mCtx, Login.class));
    }

}
