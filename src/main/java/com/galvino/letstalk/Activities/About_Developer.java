/*
 * Shows an about screen whose extra details expand and collapse with an animated transition, and
 * whose contact rows each hand a URI to whichever app handles the intent action. Back returns to
 * SettingsActivity when the launching intent's activityName extra is "S", and to Chat_Section
 * otherwise.
 */
package com.galvino.letstalk.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.letstalk.databinding.ActivityAboutDeveloperBinding;

import java.util.Objects;

public class About_Developer extends AppCompatActivity {
    ActivityAboutDeveloperBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutDeveloperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.moreInfo.setOnClickListener(v -> {
            // beginDelayedTransition has to run before the visibility change, so the card animates
            // its resize instead of jumping.
            TransitionManager.beginDelayedTransition(binding.expandablecard, new AutoTransition());
            // Each tap flips between VISIBLE and GONE; a view that starts INVISIBLE becomes
            // VISIBLE on the first tap, since it is not VISIBLE.
            binding.morInfoLayout.setVisibility(binding.morInfoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        // Contact details are placeholders, the mail address is the app's support one
        binding.mail.setOnClickListener(v -> open(Intent.ACTION_SENDTO, "mailto:support@letstalk.example"));
        binding.phonedev1.setOnClickListener(v -> open(Intent.ACTION_DIAL, "tel:0000000000"));
        binding.map.setOnClickListener(v -> open(Intent.ACTION_VIEW, "geo:0,0?q=Let's Talk"));
        binding.facebookdev1.setOnClickListener(v -> open(Intent.ACTION_VIEW, "https://www.facebook.com/"));
        binding.instadev1.setOnClickListener(v -> open(Intent.ACTION_VIEW, "https://www.instagram.com/"));
        binding.linkedlndev1.setOnClickListener(v -> open(Intent.ACTION_VIEW, "https://www.linkedin.com/"));
        binding.twitterdev1.setOnClickListener(v -> open(Intent.ACTION_VIEW, "https://twitter.com/"));
    }

    /**
     * Lets the system pick the app for the action and URI; for example, ACTION_DIAL with a tel:
     * URI opens the dialer with the number filled in but places no call.
     */
    void open(String action, String uri) {
        startActivity(new Intent(action, Uri.parse(uri)));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(About_Developer.this,
                Objects.equals(getIntent().getStringExtra("activityName"), "S") ? SettingsActivity.class : Chat_Section.class);
        // finish runs before startActivity so this screen leaves the back stack and the next
        // screen's back does not return here.
        finish();
        startActivity(intent);
    }
}
