/*
 * Entry screen that skips itself when Firebase Auth already has a user, and otherwise signs in
 * with email and password. After a successful sign-in it calls ASH_db.updateProfileDetails(null),
 * reads the user's record under Users once, caches it through SharedPreferencesHelper with the uid
 * filled in, and only then opens Chat_Section.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivitySignInBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SignIn extends AppCompatActivity {
    ActivitySignInBinding binding;
    FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        // Already signed in: straight to the chats
        if (auth.getCurrentUser() != null) {
            openChats();
            // Returning before inflating means an already signed-in user gets no layout or
            // listeners, since the activity is already finishing.
            return;
        }
        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.signIn.setOnClickListener(v -> {
            String email = binding.email.getText().toString().trim();
            // The email is trimmed but the password is kept exactly as typed, spaces included.
            String password = binding.password.getText().toString();
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(SignIn.this, "Please enter email and password", Toast.LENGTH_SHORT).show();
                return;
            }
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Toast.makeText(SignIn.this, "Wrong email or password", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ASH_db(SignIn.this).updateProfileDetails(null);
                FirebaseDatabase.getInstance().getReference().child("Users").child(auth.getUid())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                Users user = snapshot.getValue(Users.class);
                                if (user != null) {
                                    // The uid comes from the snapshot key and is set on the object
                                    // before it is cached.
                                    user.setUserId(snapshot.getKey());
                                    new SharedPreferencesHelper(SignIn.this).setCurrentUser(user);
                                }
                                // Chats open even when the record is missing, in which case
                                // nothing is cached.
                                openChats();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                            }
                        });
            });
        });

        binding.forgetPassword.setOnClickListener(v -> {
            Intent intent = new Intent(SignIn.this, ForgetPassword.class);
            finish();
            startActivity(intent);
        });
    }

    /**
     * finish before start, so back from Chat_Section does not return here.
     */
    void openChats() {
        Intent intent = new Intent(SignIn.this, Chat_Section.class);
        finish();
        startActivity(intent);
    }
}
