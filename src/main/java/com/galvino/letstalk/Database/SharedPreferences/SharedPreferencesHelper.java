package com.galvino.letstalk.Database.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvino.letstalk.constructor.Users;

import java.util.ArrayList;

/**
 * Keeps the signed-in user in SharedPreferences and holds lists shared between screens.
 */
public class SharedPreferencesHelper {
    // Set when Chat_Section shows a replaced layout; its back press then restarts it.
    public static boolean valueToSwitchLayout = false;
    // Profile's friends lists: selected for location sharing, and all the others.
    public static ArrayList<Users> selectedUserData = new ArrayList<>();
    public static ArrayList<Users> allFriendsData = new ArrayList<>();
    // Users shown on the map.
    public static ArrayList<Users> userLocationList = new ArrayList<>();

    Context context;
    SharedPreferences preferences;

    public SharedPreferencesHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("currentUser", Context.MODE_PRIVATE);
    }

    // Fields never saved come back as empty strings.
    public Users getCurrentUser() {
        Users users = new Users();
        users.setUserName(preferences.getString("userName", ""));
        users.setEmail(preferences.getString("email", ""));
        users.setUserId(preferences.getString("userId", ""));
        users.setProfilePic(preferences.getString("profilePic", ""));
        return users;
    }

    public void setCurrentUser(Users users) {
        preferences.edit()
                .putString("userName", users.getUserName())
                .putString("email", users.getEmail())
                .putString("userId", users.getUserId())
                .putString("profilePic", users.getProfilePic())
                .apply();
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
