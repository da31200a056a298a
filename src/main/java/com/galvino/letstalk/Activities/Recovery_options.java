/*
 * Lets the signed-in user add or change a recovery email or phone number, then hands the chosen
 * value to LoginOtpActivity for verification. On create it records the current user through ASH_db
 * and reads that user's ForgetPasswordContent node once, to show a stored email or prefill the
 * phone field. The email and phone sections expand one at a time, and whichever is open decides
 * what the getOtp button does. The "activityName" extra picks which exit button appears and where
 * back() returns. Both getOtp success paths finish this screen before starting the OTP screen,
 * tagging the value with "e" or "p".
 */
package com.galvino.letstalk.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.Database.ASH_db;
import com.galvino.letstalk.R;
import com.galvino.letstalk.constructor.ForgetOption;
import com.galvino.letstalk.databinding.ActivityRecoveryOptionsBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class Recovery_options extends AppCompatActivity {

    ActivityRecoveryOptionsBinding binding;
    /**
     * Caller code from the launching intent: "M" sends back() to Chat_Section and any other value
     * to SettingsActivity. It starts empty so the equals checks below never run on null.
     */
    String activityName = "";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecoveryOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The try block and the null check together ensure activityName is non-null before it is
        // compared here and in back().
        try {
            activityName = getIntent().getStringExtra("activityName");
        } catch (Exception e) {
            activityName = "";
        }
        if (activityName == null) {
            activityName = "";
        }
        // requireNonNull throws a NullPointerException if no user is signed in, so this screen
        // assumes an authenticated session whenever a connection is reported.
        if (new ASH_db(getApplicationContext()).Connected(getApplicationContext())) {
            new ASH_db(getApplicationContext()).insertCurrentUserInfoForForgetPassword(
                    Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid()
            );
            // This is a single read rather than a live listener. The callback runs asynchronously
            // after onCreate has returned, so the views set here may change after the user has
            // already started interacting.
            FirebaseDatabase.getInstance().getReference().child("ForgetPasswordContent")
                    .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser().getUid()))
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange (@NonNull DataSnapshot snapshot) {
                            // getValue returns null when the user has no stored recovery node, and
                            // that case falls through to showing the editable email field.
                            ForgetOption forgetOption = snapshot.getValue(ForgetOption.class);
                            // A stored email is shown as read-only text, and the edit field
                            // appears only when there is none. A stored phone number is only
                            // prefilled, because its section visibility is controlled by the phone
                            // arrow.
                            if (forgetOption != null) {
                                if (forgetOption.getEmail() != null) {
                                    binding.emailTextView.setText(forgetOption.getEmail());
                                    binding.emailTextView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emailEditText.setVisibility(View.VISIBLE);
                                }
                                if (forgetOption.getPhoneNo() != null) {
                                    binding.phoneNo.setText(forgetOption.getPhoneNo());
                                }
                            } else {
                                binding.emailEditText.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onCancelled (@NonNull DatabaseError error) { }
                    });
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

        // "M" (chat) and "S" (settings) callers get a back button. Any other value, including
        // empty, gets the do-it-later button instead.
        if (activityName.equals("M") || activityName.equals("S")) {
            binding.back.setVisibility(View.VISIBLE);
        } else {
            binding.doItLater.setVisibility(View.VISIBLE);
        }
        // start working on email content

        binding.emailArrowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                TransitionManager.beginDelayedTransition(binding.linearLayoutOfEmail, new AutoTransition());
                // Opening or closing the email section always collapses the phone section. This
                // keeps at most one section visible, which getOtp depends on to choose its branch.
                binding.phoneLayout.setVisibility(View.GONE);
                binding.phoneArrowImg.setImageResource(R.drawable.ic_down_arrow_black);
                // Collapsing clears both inputs, including a prefilled phone number. If a stored
                // email is displayed, the view returns to the read-only text; otherwise the empty
                // edit field stays ready for the next expand.
                if (binding.emailLayout.getVisibility() == View.VISIBLE) {
                    binding.emailLayout.setVisibility(View.GONE);
                    binding.getOtp.setVisibility(View.GONE);
                    if (binding.emailTextView.getText().toString().isEmpty()) {
                        binding.emailEditText.setText("");
                        binding.emailEditText.setVisibility(View.VISIBLE);
                    } else {
                        binding.emailTextView.setVisibility(View.VISIBLE);
                        binding.emailEditText.setText("");
                        binding.emailEditText.setVisibility(View.GONE);
                    }
                    binding.phoneNo.setText("");
                    binding.emailArrowImg.setImageResource(R.drawable.ic_down_arrow_black);
                } else {
                    binding.emailLayout.setVisibility(View.VISIBLE);
                    binding.getOtp.setVisibility(View.VISIBLE);
                    binding.emailArrowImg.setImageResource(R.drawable.ic_up_arrow_black);
                }
            }
        });

        binding.emailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // With a stored email on screen, the user must confirm before the text view is
                // swapped for the edit field. With empty text, the swap happens immediately.
                if (!binding.emailTextView.getText().toString().isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Recovery_options.this);
                    builder.setMessage("Your recovery email is " + binding.emailTextView.getText().toString() + "\nAre you sure?, you want to update your recovery email. ").setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick (DialogInterface dialog, int which) {
                                    binding.emailTextView.setVisibility(View.GONE);
                                    binding.emailEditText.setVisibility(View.VISIBLE);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick (DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Alert");
                    // requireNonNull throws if the dialog has no window. windowAnimations is set
                    // before show() so the opening animation applies.
                    Objects.requireNonNull(alert.getWindow()).getAttributes().windowAnimations = R.style.MyDialogAnimationToOpen;
                    alert.show();
                }else{
                    binding.emailTextView.setVisibility(View.GONE);
                    binding.emailEditText.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.doItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Forcing "M" makes back() open Chat_Section whatever the original caller was.
                activityName = "M";
                back();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                back();
            }
        });
        // start working on phone content
        binding.phoneArrowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // This mirrors the email arrow, but the transition is started only when the
                // section opens, so collapsing is not animated.
                binding.emailLayout.setVisibility(View.GONE);
                binding.emailArrowImg.setImageResource(R.drawable.ic_down_arrow_black);
                if (binding.phoneLayout.getVisibility() == View.VISIBLE) {
                    binding.getOtp.setVisibility(View.GONE);
                    binding.phoneLayout.setVisibility(View.GONE);
                    binding.emailEditText.setText("");
                    binding.phoneNo.setText("");
                    binding.phoneArrowImg.setImageResource(R.drawable.ic_down_arrow_black);
                } else {
                    TransitionManager.beginDelayedTransition(binding.linearLayoutOfPhone, new AutoTransition());
                    binding.phoneLayout.setVisibility(View.VISIBLE);
                    binding.getOtp.setVisibility(View.VISIBLE);
                    binding.phoneArrowImg.setImageResource(R.drawable.ic_up_arrow_black);
                }
            }
        });

        // start working on Getting otp Buttons
        binding.getOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The email is captured at tap time. The async callback below uses this copy, not
                // the live field.
                String emailData = binding.emailEditText.getText().toString().trim();
                Intent intent = new Intent(Recovery_options.this, LoginOtpActivity.class);
                // The email section is checked first. If neither section is open, the tap does
                // nothing.
                if (binding.emailLayout.getVisibility() == View.VISIBLE) {
                    // A hidden edit field means the stored email is showing and the user has not
                    // asked to replace it.
                    if (binding.emailEditText.getVisibility() == View.VISIBLE) {
                        if (emailData.isEmpty()) {
                            binding.emailEditText.setError("Please enter email");
                        } else {
                            if (new ASH_db(getApplicationContext()).Connected(getApplicationContext())) {
                                // The stored record is read again so the typed email is compared
                                // with the server value, not only with what the screen shows.
                                FirebaseDatabase.getInstance().getReference().child("ForgetPasswordContent")
                                        .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser().getUid()))
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange (@NonNull DataSnapshot snapshot) {
                                                boolean edit = false;
                                                ForgetOption forgetOption = snapshot.getValue(ForgetOption.class);
                                                if (forgetOption != null && forgetOption.getEmail() != null) {
                                                    binding.emailTextView.setText(forgetOption.getEmail());
                                                    binding.emailTextView.setVisibility(View.VISIBLE);
                                                    if (emailData.equals(forgetOption.getEmail())) {
                                                        Toast.makeText(Recovery_options.this, "This email is already registered", Toast.LENGTH_SHORT).show();
                                                        edit = true;
                                                    }
                                                }
                                                if (!edit) {
                                                    // The empty case was already rejected before the
                                                    // read, so the pattern match decides here.
                                                    if (!Patterns.EMAIL_ADDRESS.matcher(emailData).matches() || emailData.isEmpty()) {
                                                        binding.emailEditText.setError("Please enter valid email");
                                                    } else {
                                                        intent.putExtra("email", emailData);
                                                        intent.putExtra("forgetOption", "e");
                                                        intent.putExtra("ActivityName", "recoveryOption");
                                                        // finish() comes before startActivity, so this
                                                        // screen is not left on the back stack behind the
                                                        // OTP screen.
                                                        finish();
                                                        startActivity(intent);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancelled (@NonNull DatabaseError error) { }
                                        });
                            } else {
                                Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(Recovery_options.this, "You have already added your recovery content", Toast.LENGTH_SHORT).show();
                    }
                } else if (binding.phoneLayout.getVisibility() == View.VISIBLE) {
                    // This links the picker to the phoneNo field, so the validity check and
                    // getFullNumberWithPlus read that field together with the selected country
                    // code. The link is registered again on every tap.
                    binding.loginCountryCode.registerCarrierNumberEditText(binding.phoneNo);
                    if (binding.loginCountryCode.isValidFullNumber()) {
                        intent.putExtra("phone", binding.loginCountryCode.getFullNumberWithPlus());
                        intent.putExtra("ActivityName", "recoveryOption");
                        intent.putExtra("forgetOption", "p");
                        finish();
                        startActivity(intent);
                    } else {
                        binding.phoneNo.setError("Phone number not valid");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed () {
        back();
    }

    /**
     * The next screen is chosen from activityName: "M" gives Chat_Section and anything else gives
     * SettingsActivity. This activity is finished first, so it is not returned to.
     */
    public void back () {
        Intent intent;
        if (activityName.equals("M")) {
            intent = new Intent(Recovery_options.this, Chat_Section.class);
        } else {
            intent = new Intent(Recovery_options.this, SettingsActivity.class);
        }
        finish();
        startActivity(intent);
    }

}
