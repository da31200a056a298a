/*
 * Changes the signed-in user's password in two places. It first compares the entered current
 * password with the password field of the user's record under Users, then updates the Firebase
 * Auth password, and only after that succeeds writes the new value back to the record. When
 * launched with ActivityName "forgetPassword", as LoginOtpActivity does after a verified code, the
 * current-password field and its check are skipped. back() picks the next screen from the same
 * extra, and every branch of the listeners hides the progress bar shown during the work.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.databinding.ActivityChangePasswordBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class ChangePassword extends AppCompatActivity {
    ActivityChangePasswordBinding binding;
    FirebaseAuth auth;
    String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        auth = FirebaseAuth.getInstance();
        // The key read here is "ActivityName"; the values the code tests are "forgetPassword" and
        // "settings".
        activityName = getIntent().getStringExtra("ActivityName");
        // After the OTP of "forgot password" the current password is not asked
        boolean forgotten = Objects.equals(activityName, "forgetPassword");
        if (forgotten) {
            binding.currentPasswordLayout.setVisibility(View.GONE);
        }

        binding.forgetPassword.setOnClickListener(v -> {
            Intent intent = new Intent(ChangePassword.this, ForgetPassword.class);
            // Marks the caller as "CP" under the lowercase activityName key when handing over to
            // ForgetPassword.
            intent.putExtra("activityName", "CP");
            finish();
            startActivity(intent);
        });

        binding.upDate.setOnClickListener(v -> {
            String current = binding.currentPassword.getText().toString();
            String newPassword = binding.newPassword.getText().toString();
            // Checks run in order and stop at the first failure, so one tap shows at most one
            // error; the confirmation is compared exactly, with no trimming.
            if (!forgotten && current.isEmpty()) {
                binding.currentPassword.setError("Please enter current password");
            } else if (newPassword.isEmpty()) {
                binding.newPassword.setError("Please enter new password");
            } else if (binding.conformPassword.getText().toString().isEmpty()) {
                binding.conformPassword.setError("Please confirm new password");
            } else if (!newPassword.equals(binding.conformPassword.getText().toString())) {
                binding.conformPassword.setError("Passwords do not match");
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("Users")
                        .child(Objects.requireNonNull(auth.getUid())).child("password");
                // A single read, so later changes to the stored value do not re-run this flow.
                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // If the record has no password field, getValue gives null, equals returns
                        // false, and any attempt that needs the current password stops here with
                        // the error.
                        if (!forgotten && !current.equals(snapshot.getValue(String.class))) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.currentPassword.setError("Current password is wrong");
                            return;
                        }
                        // Auth is updated first; when that fails the stored record is left as it
                        // was and the user stays on this screen.
                        Objects.requireNonNull(auth.getCurrentUser()).updatePassword(newPassword).addOnCompleteListener(task -> {
                            if (!task.isSuccessful()) {
                                binding.progressBar.setVisibility(View.GONE);
                                Toast.makeText(ChangePassword.this, "Password not changed, try again", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            reference.setValue(newPassword).addOnCompleteListener(t -> {
                                binding.progressBar.setVisibility(View.GONE);
                                Toast.makeText(ChangePassword.this, "Password changed", Toast.LENGTH_SHORT).show();
                                // Runs once the write completes, because t is not inspected.
                                back();
                            });
                        });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Only ActivityName "settings" leads to SettingsActivity; null, "forgetPassword" or any other
     * value leads to Chat_Section.
     */
    public void back() {
        Intent intent = new Intent(ChangePassword.this,
                Objects.equals(activityName, "settings") ? SettingsActivity.class : Chat_Section.class);
        finish();
        startActivity(intent);
    }
}
