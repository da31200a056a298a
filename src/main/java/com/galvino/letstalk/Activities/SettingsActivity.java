/*
 * Shows the signed-in user's settings screen: the cached profile name and picture, plus buttons
 * leading to other screens or sharing intents. On create it reads one admin id from the database.
 * If it equals the current uid, a toggle is revealed that flips a "isUserVisible" flag in the
 * "showUsers" preferences. Most navigation buttons finish this activity, and back returns to
 * Chat_Section. onStart refreshes the profile views from SharedPreferencesHelper whenever ASH_db
 * reports a connection.
 */
package com.galvino.letstalk.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivitySettingsBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    SharedPreferencesHelper helper;
    FirebaseStorage storage;
    FirebaseAuth auth;
    FirebaseDatabase database;
    ProgressDialog progressDialog;
    /**
     * Starts empty and is filled asynchronously by the admin read. The showUsers button is only
     * revealed after that read, so it stores the fetched value.
     */
    String adminId = "";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#142232"));

        helper = new SharedPreferencesHelper(SettingsActivity.this);
        storage = FirebaseStorage.getInstance();
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();

        // This is a one-time read of admin/developerId/dev1. If the node is absent, adminId
        // becomes null and the equals check is false, so the button stays hidden. requireNonNull
        // throws if no user is signed in.
        database.getReference().child("admin").child("developerId")
                .child("dev1").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange (@NonNull DataSnapshot snapshot) {
                        adminId = snapshot.getValue(String.class);
                        if (Objects.requireNonNull(auth.getCurrentUser()).getUid().equals(adminId)) {
                            binding.showUsers.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled (@NonNull DatabaseError error) {}
                });

        binding.showUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Each tap inverts the stored flag, which defaults to false, and rewrites adminId.
                // The first tap stores true and says "enabled"; the next stores false and says
                // "disabled".
                SharedPreferences preferences = getSharedPreferences("showUsers", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("adminId", adminId);
                if (!preferences.getBoolean("isUserVisible", false)) {
                    editor.putBoolean("isUserVisible", true);
                    Toast.makeText(SettingsActivity.this, "Users Visibility enabled", Toast.LENGTH_SHORT).show();
                } else {
                    editor.putBoolean("isUserVisible", false);
                    Toast.makeText(SettingsActivity.this, "Users Visibility disabled", Toast.LENGTH_SHORT).show();
                }
                // apply() saves both pending puts together, writing to disk asynchronously.
                editor.apply();
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(SettingsActivity.this, Chat_Section.class);
                startActivity(intent);
                finish();
            }
        });

        binding.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(SettingsActivity.this, ChangePassword.class);
                intent.putExtra("ActivityName","settings");
                startActivity(intent);
                finish();
            }
        });

        // Created here because onStart, which always follows onCreate, shows and dismisses it.
        progressDialog = new ProgressDialog(SettingsActivity.this);
        progressDialog.setTitle("Data Checking");
        progressDialog.setMessage("We are setting your data, Please wait");

        binding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(SettingsActivity.this, About_Developer.class);
                // The "S" tag identifies this screen as the caller to the next activity.
                intent.putExtra("activityName", "S");
                finish();
                startActivity(intent);
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "This Is Let's Talk Application \n" +
                                "Chat with me on LET'S TALK! It lets us message privately with friends and family and allow us to share our live location.... \n" +
                                "IT WILL EASILY AVAILABLE ON PLAY STORE .AND IF U WANT TO DOWNLOAD GO THROUGH LINK \n" +
                                "https://play.google.com/store/apps/details?id=com.galvino.letstalk&pcampaignid=web_share");
                // The MIME type is set again after the extras; it is the same value as before.
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share Using");
                startActivity(shareIntent);
            }
        });

        binding.checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                String url = "https://play.google.com/store/apps/details?id=com.galvino.letstalk";
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setData(uri);
                // NEW_TASK starts the viewer, such as the store app or a browser, in its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        binding.help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                String recipient = "support@letstalk.example";
                String subject = "Query for Let's talk application";

                String[] TO = {recipient}; //recipient
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
                Toast.makeText(SettingsActivity.this, "Email server only", Toast.LENGTH_SHORT).show();
            }
        });

        binding.recoveryEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(SettingsActivity.this, Recovery_options.class);
                // In Recovery_options, "S" shows its back button, and its back() leads back to
                // SettingsActivity.
                intent.putExtra("activityName", "S");
                startActivity(intent);
                finish();
            }
        });

        binding.logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Signing out happens before SignIn starts, so that screen sees no current user.
                auth.signOut();
                Intent intent = new Intent(SettingsActivity.this, SignIn.class);
                finish();
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed () {
        // super.onBackPressed finishes this activity, and Chat_Section is then started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(SettingsActivity.this, Chat_Section.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart () {
        super.onStart();
        // show() and dismiss() run in the same synchronous call, and Picasso loads asynchronously,
        // so the dialog closes before the image arrives.
        progressDialog.show();
        if (new ASH_db(SettingsActivity.this).Connected(SettingsActivity.this)) {
            // An empty picture path is replaced with a placeholder string and saved back, so
            // load() below is not given an empty string. If load() throws, the catch falls back to
            // the logo.
            if (helper.getCurrentUser().getProfilePic().isEmpty()) {
                Users user = helper.getCurrentUser();
                user.setProfilePic("image not found");
                helper.setCurrentUser(user);
            }
            try {
                Picasso.get().load(helper.getCurrentUser().getProfilePic())
                        .placeholder(R.drawable.logo).into(binding.userProfileImage);
            } catch (Exception e) {
                binding.userProfileImage.setImageResource(R.drawable.logo);
            }
            // The name comes from the locally cached user, not from the database.
            binding.userName.setText(helper.getCurrentUser().getUserName());
        } else {
            Toast.makeText(SettingsActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }
}
