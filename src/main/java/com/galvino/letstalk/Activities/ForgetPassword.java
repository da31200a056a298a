/*
 * Password-recovery screen that finds a user's account in the Firebase "Users" tree, loads that
 * account's stored recovery contacts from "ForgetPasswordContent", and lets the user pick an email
 * or phone option to hand to LoginOtpActivity. The "activityName" intent extra chooses how the
 * account is found: "CP" uses the signed-in user's uid, "FE" takes a "uId" extra, and anything
 * else shows an email field whose submit handler scans all users for a match. Each path ends in
 * setValuesOfForgetContent, which reads the id held in userForForgetPassword, so that id must be
 * set before the call.
 */
package com.galvino.letstalk.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.Database.SharedPreferences.SharedPreferencesHelper;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.ForgetOption;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityForgetPasswordBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Objects;

public class ForgetPassword extends AppCompatActivity {

    ActivityForgetPasswordBinding binding;
    ASH_db ashDb;
    InputMethodManager inputMethodManager;
    ArrayList<Users> usersList;
    ProgressDialog progressDialog;
    /**
     * Reassigned by the submit handler and then read inside its asynchronous database callback to
     * pick the matching account.
     */
    String emailData = "";
    String userName = "";
    /**
     * Routing code from the launching screen; it is forced to "" when absent so the later equals
     * calls cannot throw.
     */
    String activityName = "";
    /**
     * Only its userId is used; every lookup path writes it and setValuesOfForgetContent reads it.
     */
    Users userForForgetPassword = new Users();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ashDb = new ASH_db(getApplicationContext());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        usersList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Data Checking");
        progressDialog.setMessage("We are checking your data, Please wait");
        try {
            // getStringExtra returns null when the extra is missing, which the check below turns
            // into "".
            activityName = getIntent().getStringExtra("activityName");
        } catch (Exception e) {
            activityName = "";
        }
        if (activityName == null)
            activityName = "";

        // When returning from ForgetEmail, prefill the account-email button with the address that
        // screen passed back.
        if (activityName.equals("FE")) {
            String email = getIntent().getStringExtra("email");
            if (email != null && !email.isEmpty()) {
                binding.mEmail.setText(email);
            }
        }

        binding.forgetEmail.setOnClickListener(v -> {
            Intent intent = new Intent(ForgetPassword.this, ForgetEmail.class);
            finish();
            startActivity(intent);
        });

        // Read at creation, before the user can type, so the submit handler reads the field again.
        emailData = binding.email.getText().toString();

        if (Objects.equals(activityName, "CP")) {
            progressDialog.show();
            if (ashDb.Connected(getApplicationContext())) {
                // requireNonNull throws if nobody is signed in, so the "CP" path needs an active
                // session; the single-value listener reads the node once and detaches.
                FirebaseDatabase.getInstance().getReference().child("Users").child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                Users user = snapshot.getValue(Users.class);
                                if (user != null) {
                                    // Only a non-empty stored email is copied to the account-email
                                    // button; getEmail() must not be null here.
                                    if (!user.getEmail().isEmpty()){
                                        binding.mEmail.setText(user.getEmail());
                                    }
                                    // The query targeted Users/<uid>, so the snapshot key is the
                                    // uid used for the recovery lookup.
                                    userForForgetPassword.setUserId(snapshot.getKey());
                                    setValuesOfForgetContent();
                                } else {
                                    // A missing node deserialises to null, so there is no account
                                    // to recover.
                                    progressDialog.dismiss();
                                    Toast.makeText(ForgetPassword.this, "There is no forget content to recover your account", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                            }
                        });
            } else {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        } else if (Objects.equals(activityName, "FE")) {
            progressDialog.show();
            // The caller supplies the uid directly, so no account search is needed before loading
            // recovery content.
            userForForgetPassword.setUserId(getIntent().getStringExtra("uId"));
            setValuesOfForgetContent();
        } else {
            // Default path: show the email entry form and wait for submit before querying
            // anything.
            binding.getEmailLayout.setVisibility(View.VISIBLE);
        }

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed address is also offered as a recovery target; it is copied before
                // trimming.
                if (!binding.email.getText().toString().isEmpty()) {
                    binding.mEmail.setText(binding.email.getText().toString());
                }
                new SharedPreferencesHelper(getApplicationContext()).hideKeyboard(v);
                emailData = binding.email.getText().toString().trim();
                // Invalid input only shows an inline error and sends no database query.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailData).matches()) {
                    binding.email.setError("Please enter valid email");
                } else {
                    progressDialog.show();
                    // Reads the whole Users tree once and matches on the client, so the work grows
                    // with the number of users.
                    FirebaseDatabase.getInstance().getReference().child("Users").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                Users user = dataSnapshot.getValue(Users.class);
                                if (user != null) {
                                    // The child key is the uid; storing it on the object lets the
                                    // matched entry supply its id later.
                                    user.setUserId(dataSnapshot.getKey());
                                    // usersList is a field that is never cleared, so each submit
                                    // appends another copy of every user; the scan still stops at
                                    // the first match.
                                    usersList.add(user);
                                }
                            }
                            // Connectivity is checked only after the data has already arrived.
                            if (ashDb.Connected(getApplicationContext())) {
                                for (Users users : usersList) {
                                    if (users.getEmail().equals(emailData)) {
                                        userForForgetPassword.setUserId(users.getUserId());
                                        setValuesOfForgetContent();
                                        // Returning skips the not-registered toast and leaves the
                                        // progress dialog for setValuesOfForgetContent to dismiss.
                                        return;
                                    }
                                }
                                progressDialog.dismiss();
                                Toast.makeText(ForgetPassword.this, "This email is not registered", Toast.LENGTH_SHORT).show();
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                }
            }
        });

        binding.emailForgetOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored recovery email, not the typed one, to the OTP screen.
                forgetPassword(binding.emailForgetOption.getText().toString(), userName);
            }
        });
        binding.mEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the account email, taken from the user record or typed in, as an
                // alternative recovery target.
                forgetPassword(binding.mEmail.getText().toString(), userName);
            }
        });

        binding.phoneForgetOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetPassword.this, LoginOtpActivity.class);
                intent.putExtra("phone", binding.phoneForgetOption.getText().toString());
                intent.putExtra("UserName", userName);
                // "p" selects phone verification in LoginOtpActivity, where forgetPassword sends
                // "e" for email.
                intent.putExtra("forgetOption", "p");
                intent.putExtra("ActivityName", "forgetPassword");
                // Finishing first removes this screen from the back stack, so back from the OTP
                // screen does not return here.
                finish();
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the email-based OTP flow for the given address and username, closing this screen.
     */
    public void forgetPassword(String data, String username) {
        Intent intent = new Intent(ForgetPassword.this, LoginOtpActivity.class);
        intent.putExtra("email", data);
        intent.putExtra("UserName", username);
        intent.putExtra("forgetOption", "e");
        intent.putExtra("ActivityName", "forgetPassword");
        finish();
        startActivity(intent);
    }

    /**
     * Records the uid locally, then reads ForgetPasswordContent/<uid> and reveals a button for
     * each stored email or phone; any exception thrown inside is swallowed.
     */
    public void setValuesOfForgetContent() {
        try {
            // The local record is written before the connectivity check, so it is stored even when
            // offline.
            ashDb.insertCurrentUserInfoForForgetPassword(userForForgetPassword.getUserId());
            if (ashDb.Connected(getApplicationContext())) {
                FirebaseDatabase.getInstance().getReference().child("ForgetPasswordContent").child(userForForgetPassword.getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Set when at least one recovery contact exists; stays false when the node
                        // is absent or both fields are null.
                        boolean multiChoices = false;
                        ForgetOption forgetOption = snapshot.getValue(ForgetOption.class);
                        if (forgetOption != null && forgetOption.getEmail() != null) {
                            multiChoices = true;
                            binding.getEmailLayout.setVisibility(View.GONE);
                            binding.chooseForgetOptionLayout.setVisibility(View.VISIBLE);
                            binding.emailForgetOption.setText(forgetOption.getEmail().trim());
                            binding.emailForgetOption.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        }
                        if (forgetOption != null && forgetOption.getPhoneNo() != null) {
                            multiChoices = true;
                            binding.getEmailLayout.setVisibility(View.GONE);
                            binding.chooseForgetOptionLayout.setVisibility(View.VISIBLE);
                            binding.phoneForgetOption.setText(forgetOption.getPhoneNo().trim());
                            binding.phoneForgetOption.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        }
                        if (!binding.email.getText().toString().equals(binding.emailForgetOption.getText().toString()))
                            binding.mEmail.setVisibility(View.VISIBLE);

                        // No recovery content stored for this user
                        if (!multiChoices) {
                            // The choice layout is shown even with no options, replacing the email
                            // entry form.
                            binding.getEmailLayout.setVisibility(View.GONE);
                            binding.chooseForgetOptionLayout.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                            // Only the signed-in "CP" path gets the dialog; other paths just see
                            // the empty choice layout.
                            if (activityName.equals("CP")) {
                                AlertDialog dialog;
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ForgetPassword.this);
                                // setCancelable(false) forces the user to pick one of the two
                                // buttons.
                                alertDialogBuilder.setMessage("You haven't added any recovery content.\nif you have an access of your account, So please add it otherwise contact to admin or developer. ").setCancelable(false).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Exit goes to the chat screen if a session still exists,
                                        // otherwise to sign-in.
                                        if (FirebaseAuth.getInstance().getCurrentUser() != null){
                                            Intent intent = new Intent(ForgetPassword.this, Chat_Section.class);
                                            finish();
                                            startActivity(intent);
                                        }else {
                                            Intent intent = new Intent(ForgetPassword.this, SignIn.class);
                                            finish();
                                            startActivity(intent);
                                        }
                                    }
                                }).setNegativeButton("add email", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(ForgetPassword.this, Recovery_options.class);
                                        // "M" tells Recovery_options which screen launched it.
                                        intent.putExtra("activityName", "M");
                                        startActivity(intent);
                                        finish();
                                        dialog.dismiss();
                                    }
                                });
                                dialog = alertDialogBuilder.create();
                                dialog.setTitle("Alert");
                                // getWindow() can return null, hence requireNonNull; the animation
                                // style must be set before show().
                                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.MyDialogAnimationToOpen;
                                dialog.show();
                            }

                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            } else {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onBackPressed() {
        // Reads the extra again instead of the field: "CP" returns to the chat screen, every other
        // value, including "FE", goes to SignIn.
        if (Objects.equals(getIntent().getStringExtra("activityName"), "CP")){
            Intent intent = new Intent(getApplicationContext(), Chat_Section.class);
            finish();
            startActivity(intent);
        }else {
            Intent intent = new Intent(getApplicationContext(), SignIn.class);
            finish();
            startActivity(intent);
        }

    }
}
