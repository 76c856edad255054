/*
 * Shows settings where the user saves an email for rewards, toggles sound and opens the FAQ or
 * debug options. Stored values in SettingManager drive the UI: onStart fills the email field, the
 * sound icon and the debug button's visibility from them. Each click handler writes its change
 * back and then updates its own view. Save checks the email with Utils.isValidEmail before storing
 * it, except for one special address that flips the debug flag instead.
 */
package com.dravetra.yeellss.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.ui.faq.FaqActivity;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;
import com.dravetra.yeellss.utils.Utils;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {

    @Inject
    SettingManager settingManager;

    @Inject
    ToastManager toastManager;

    @BindView(R.id.debug_options_button)
    Button debugButton;

    @BindView(R.id.email_text)
    EditText emailText;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.sound_button)
    ImageView soundButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of settingManager or toastManager.
        Application.getAppComponent().inject(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("");
        // The toolbar's own title is blanked, and the custom title TextView shows the text
        // instead.
        title.setText("SETTINGS");
    }

    @OnClick
    void onDebugClick() {
        startActivity(new Intent(this, DebugOptionsActivity.class));
    }

    @OnClick
    void onFaqClick() {
        startActivity(new Intent(this, FaqActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }

    @OnClick
    void onSaveClick() {
        String email = emailText.getText().toString();

        // Entering this address toggles the debug options
        if (email.equals("toggle@mail.example")) {
            // Flips the stored flag, then reads it back to set the debug button's visibility.
            settingManager.setDebug(!settingManager.isDebug());

            if (settingManager.isDebug()) {
                debugButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                debugButton.setVisibility(View.INVISIBLE);
            }
            // The toggle address is not the user's reward email, so it is not saved.
            return;
        }

        // Invalid input leaves the stored email unchanged and only shows an info toast.
        if (!Utils.isValidEmail(email)) {
            toastManager.printToast(this, "Please enter the valid email.", ToastManager.ToastType.INFO);
        } else {
            settingManager.setEmail(email);
            toastManager.printToast(this, "Great! You've confirmed an email to receive a Reward.", ToastManager.ToastType.SUCCESS);
        }
    }

    @OnClick
    void onSoundClick() {
        // Toggles by writing the negation of the current value, then picks the icon from the value
        // read back.
        settingManager.setSoundEnable(!settingManager.isSoundOn());

        if (settingManager.isSoundOn()) {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_on));
        } else {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_off));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // An empty stored email leaves the field's current text untouched.
        String email = settingManager.getEmail();

        if (!email.isEmpty()) {
            emailText.setText(email);
        }

        // These checks run on every onStart, so the icon and the debug button match the stored
        // values each time the screen becomes visible, such as after returning from another
        // screen.
        if (settingManager.isSoundOn()) {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_on));
        } else {
            soundButton.setImageDrawable(getResources().getDrawable(R.drawable.button_sound_off));
        }

        if (settingManager.isDebug()) {
            debugButton.setVisibility(View.VISIBLE);
        } else {
            debugButton.setVisibility(View.INVISIBLE);
        }
    }
}
