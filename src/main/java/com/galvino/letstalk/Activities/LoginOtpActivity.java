/*
 * Proves control of a phone number or email with a one-time code, then either saves it as the
 * signed-in user's recovery option or continues the forgot-password path. The forgetOption extra
 * picks the channel. With "p", the code travels through Firebase phone auth and is checked by the
 * server in verifyPhone; with any other value, a six-digit code is made locally, mailed on a
 * background thread and compared in memory. Both channels end in verified(), which branches on the
 * ActivityName extra: "recoveryOption" writes the value under ForgetPasswordContent and returns to
 * settings, and any other value signs in as the account held by ASH_db and opens ChangePassword
 * with "forgetPassword".
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.constructor.Users;
import com.galvino.letstalk.databinding.ActivityLoginOtpBinding;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class LoginOtpActivity extends AppCompatActivity {
    ActivityLoginOtpBinding binding;
    FirebaseAuth auth;
    /**
     * code holds the latest locally generated email code; verificationId and resendingToken are
     * filled by onCodeSent and used by the next check or resend.
     */
    String email, phone, activityName, code, verificationId;
    /**
     * True only when forgetOption is exactly "p"; null or any other value means the email channel.
     */
    boolean byPhone;
    PhoneAuthProvider.ForceResendingToken resendingToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        auth = FirebaseAuth.getInstance();
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        byPhone = Objects.equals(getIntent().getStringExtra("forgetOption"), "p");
        activityName = getIntent().getStringExtra("ActivityName");
        // A code goes out as soon as the screen opens; the resend link calls the same method
        // again.
        sendOtp();

        binding.resendOtpTextview.setOnClickListener(v -> sendOtp());
        binding.loginNextBtn.setOnClickListener(v -> {
            // Trimmed so spaces around a pasted code do not break the comparison.
            String otp = binding.loginOtp.getText().toString().trim();
            if (otp.isEmpty()) {
                binding.loginOtp.setError("Please enter OTP");
            } else if (byPhone) {
                binding.loginProgressBar.setVisibility(View.VISIBLE);
                // The credential pairs the typed code with the verificationId stored by the most
                // recent onCodeSent.
                verifyPhone(PhoneAuthProvider.getCredential(verificationId, otp));
            } else if (otp.equals(code)) {
                verified();
            } else {
                Toast.makeText(LoginOtpActivity.this, "Wrong OTP", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void sendOtp() {
        if (byPhone) {
            binding.loginProgressBar.setVisibility(View.VISIBLE);
            // The 60-second timeout limits how long the SDK waits for auto-retrieval, and
            // setActivity ties the verification flow to this activity.
            PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phone)
                    .setTimeout(60L, TimeUnit.SECONDS).setActivity(this)
                    .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        @Override
                        public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                            // Reached when the SDK verifies without the user typing, so it goes to
                            // the same credential step as a typed code; verifyPhone then hides the
                            // progress bar that is still showing.
                            verifyPhone(credential);
                        }

                        @Override
                        public void onVerificationFailed(@NonNull FirebaseException e) {
                            binding.loginProgressBar.setVisibility(View.GONE);
                            Toast.makeText(LoginOtpActivity.this, "OTP not sent, try again", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCodeSent(@NonNull String id, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                            verificationId = id;
                            resendingToken = token;
                            binding.loginProgressBar.setVisibility(View.GONE);
                            Toast.makeText(LoginOtpActivity.this, "OTP sent", Toast.LENGTH_SHORT).show();
                        }
                    });
            // After the first onCodeSent a token exists, so a resend forces a new SMS instead of
            // waiting on the pending one.
            if (resendingToken != null) {
                builder.setForceResendingToken(resendingToken);
            }
            PhoneAuthProvider.verifyPhoneNumber(builder.build());
            // The phone channel ends here and never generates the local code below.
            return;
        }
        // Email: a random code mailed as ContactUs mails the feedback
        code = String.valueOf(new Random().nextInt(900000) + 100000);
        try {
            Properties properties = System.getProperties();
            properties.put("mail.smtp.host", "smtp.gmail.com");
            properties.put("mail.smtp.port", "465");
            // Port 465 with ssl.enable opens the connection over TLS from the start, and smtp.auth
            // makes the session ask the Authenticator below for credentials.
            properties.put("mail.smtp.ssl.enable", "true");
            properties.put("mail.smtp.auth", "true");

            Session session = Session.getInstance(properties, new javax.mail.Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication("feedback-sender@example.com", "YOUR_APP_PASSWORD");
                }
            });
            MimeMessage mimeMessage = new MimeMessage(session);
            mimeMessage.addRecipient(Message.RecipientType.TO, new InternetAddress(email));
            mimeMessage.setSubject("Let's Talk OTP");
            mimeMessage.setText("Your Let's Talk OTP is " + code);
            // Transport.send blocks on the network, which Android does not allow on the main
            // thread, so it runs on its own thread and posts each toast back through
            // runOnUiThread.
            new Thread(() -> {
                try {
                    Transport.send(mimeMessage);
                    runOnUiThread(() -> Toast.makeText(LoginOtpActivity.this, "OTP sent", Toast.LENGTH_SHORT).show());
                } catch (MessagingException e) {
                    runOnUiThread(() -> Toast.makeText(LoginOtpActivity.this, "OTP not sent, try again", Toast.LENGTH_SHORT).show());
                }
            }).start();
        } catch (Exception e) {

        }
    }

    void verifyPhone(PhoneAuthCredential credential) {
        // Signed in (recovery option): the number joins the account; else it signs in
        Task<?> task = Objects.equals(activityName, "recoveryOption")
                ? Objects.requireNonNull(auth.getCurrentUser()).updatePhoneNumber(credential)
                : auth.signInWithCredential(credential);
        // The progress bar is hidden before the branch so it does not stay up after a wrong code.
        task.addOnCompleteListener(t -> {
            binding.loginProgressBar.setVisibility(View.GONE);
            if (t.isSuccessful()) {
                verified();
            } else {
                Toast.makeText(LoginOtpActivity.this, "Wrong OTP", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void verified() {
        // The child name follows the channel, phoneNo for phone and email otherwise, and the value
        // saved is the same extra the code was sent to.
        if (Objects.equals(activityName, "recoveryOption")) {
            FirebaseDatabase.getInstance().getReference().child("ForgetPasswordContent")
                    .child(Objects.requireNonNull(auth.getUid())).child(byPhone ? "phoneNo" : "email")
                    .setValue(byPhone ? phone : email).addOnCompleteListener(t -> {
                        Toast.makeText(LoginOtpActivity.this, "Recovery option saved", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(LoginOtpActivity.this, SettingsActivity.class);
                        // finish first keeps this screen out of the back stack.
                        finish();
                        startActivity(intent);
                    });
        } else {
            // Forgot password: sign in as the account ForgetPassword cached, then set a new password
            Users user = new ASH_db(getApplicationContext()).getRecordOfCurrentUserInfoForForgetPassword();
            // The device keeps no password: it is read from the account's record here
            FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Users account = snapshot.getValue(Users.class);
                    auth.signInWithEmailAndPassword(user.getEmail(), account == null ? "" : account.getPassword()).addOnCompleteListener(t -> {
                        if (t.isSuccessful()) {
                            // Passes null to updateProfileDetails after the sign-in, as SignIn
                            // does after its own.
                            new ASH_db(getApplicationContext()).updateProfileDetails(null);
                            Intent intent = new Intent(LoginOtpActivity.this, ChangePassword.class);
                            // With this value ChangePassword hides its current-password field and
                            // skips the stored-password comparison.
                            intent.putExtra("ActivityName", "forgetPassword");
                            finish();
                            startActivity(intent);
                        } else {
                            Toast.makeText(LoginOtpActivity.this, "Account not found, try again", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                // A cancelled read leaves the user on this screen without a message.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }
    }
}
