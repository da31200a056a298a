/*
 * Helps a user find the accounts linked to a recovery email. onStart loads two Firebase lists once
 * each: recovery entries from ForgetPasswordContent and account records from Users, each tagged
 * with its key as the user id. Pressing find validates the typed email, collects the recovery
 * entries with that exact email, maps each one's id to the first account record with the same id,
 * and shows those accounts in a list. Any edit to the email hides the list and shows the find
 * button again. Back goes to SignIn.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvino.letstalk.Adapters.UserAdapter;
import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityForgetEmailBinding;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Objects;

public class ForgetEmail extends AppCompatActivity {

    ActivityForgetEmailBinding binding;
    /**
     * usersList holds recovery entries, matched by email; usersAccountInfoList holds account
     * records, matched by user id. Both are filled asynchronously in onStart.
     */
    ArrayList<Users> usersList, usersAccountInfoList;
    UserAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForgetEmailBinding.inflate(getLayoutInflater());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(binding.getRoot());
        binding.message.setText("Enter your email which is connected with your account as a recovery email.");

        usersList = new ArrayList<>();
        usersAccountInfoList = new ArrayList<>();

        binding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the text makes earlier results stale, so the list is hidden and
                // the button and prompt come back.
                binding.find.setVisibility(View.VISIBLE);
                binding.chatRecyclerView.setVisibility(View.GONE);
                binding.message.setText("Enter your email which is connected with your account as a recovery email.");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.find.setOnClickListener(view -> {

            SharedPreferencesHelper preferencesHelper = new SharedPreferencesHelper(getApplicationContext());

            preferencesHelper.hideKeyboard(view);

            // The input is trimmed, so leading or trailing spaces do not cause the pattern check
            // to fail.
            String email = binding.email.getText().toString().trim();

            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {


                ASH_db db = new ASH_db(getApplicationContext());

                if (db.Connected(getApplicationContext())) {

                    // If the recovery list has not loaded yet, because the reads are still pending
                    // or were cancelled, the press does nothing and shows no message.
                    if (!usersList.isEmpty()) {
                        ArrayList<Users> thisEmailActivatedAccounts = new ArrayList<>();

                        for (int i = 0; i < usersList.size(); i++) {
                            // The exact String.equals comparison is case-sensitive, so an email
                            // typed with different capitals finds no match.
                            if (email.equals(usersList.get(i).getEmail())) {
                                thisEmailActivatedAccounts.add(usersList.get(i));
                            }
                        }
                        if (!thisEmailActivatedAccounts.isEmpty()) {

                            ArrayList<Users> users = new ArrayList<>();

                            // For each matching recovery id, only the first account record with
                            // that id is taken; ids that have no account record are dropped, and
                            // if none remain nothing is shown.
                            for (int i = 0; i < thisEmailActivatedAccounts.size(); i++) {
                                for (int j = 0; j < usersAccountInfoList.size(); j++) {
                                    if (thisEmailActivatedAccounts.get(i).getUserId().equals(usersAccountInfoList.get(j).getUserId())) {
                                        users.add(usersAccountInfoList.get(j));
                                        break;
                                    }
                                }
                            }

                            if (!users.isEmpty()) {
                                binding.find.setVisibility(View.GONE);
                                binding.message.setText("Choose your account which you want to recover");

                                adapter = new UserAdapter(users, ForgetEmail.this, 4);

                                binding.chatRecyclerView.setAdapter(adapter);
                                binding.chatRecyclerView.setVisibility(View.VISIBLE);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ForgetEmail.this);
                                binding.chatRecyclerView.setLayoutManager(linearLayoutManager);
                            }
                        } else {
                            Toast.makeText(this, "This email is not connected with any account, Please check your recovery email", Toast.LENGTH_LONG).show();
                        }


                    }
                }
            } else {
                binding.email.setError("Please enter valid email");
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();

        usersList = new ArrayList<>();
        usersAccountInfoList = new ArrayList<>();

        ASH_db db = new ASH_db(getApplicationContext());

        if (db.Connected(getApplicationContext())) {


            //for getting all the recover_email list
            FirebaseDatabase.getInstance().getReference().child("ForgetPasswordContent").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        Users users = snapshot1.getValue(Users.class);
                        // requireNonNull throws if a child cannot be converted to a Users object.
                        Objects.requireNonNull(users).setUserId(snapshot1.getKey());
                        usersList.add(users);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            //for getting all the account info list
            FirebaseDatabase.getInstance().getReference().child("Users").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        Users users = snapshot1.getValue(Users.class);
                        users.setUserId(snapshot1.getKey());
                        usersAccountInfoList.add(users);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SignIn.class);
        finish();
        startActivity(intent);
    }
}
