/*
 * Screen that edits four ad-network flags and a click amount, all held by the injected
 * SettingManager. onStart copies the stored values into the switches and the text field. Each
 * switch change writes back through onOffersSwitchClick, and the apply button parses the field
 * into setClickAmount. Views are bound in BaseActivity.onCreate before injection, so
 * settingManager can only be used once onCreate has returned.
 */
package com.dravetra.yeellss.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.utils.SettingManager;

import javax.inject.Inject;

public class DebugOptionsActivity extends BaseActivity {

    @Inject
    SettingManager settingManager;

    @BindView(R.id.switchAppNext)
    Switch switchAppNext;
    @BindView(R.id.switchVungel)
    Switch switchVungel;
    @BindView(R.id.switchAppLovin)
    Switch switchAppLovin;
    @BindView(R.id.switchAdColony)
    Switch switchAdColony;
    @BindView(R.id.editText)
    EditText editText;

    @Override
    protected int getContentView() {
        return R.layout.activity_debug_options;
    }

    /**
     * The field must hold a decimal integer; empty or other text keeps the stored amount.
     */
    @OnClick
    void onApplyClick() {
        try {
            // Integer.valueOf also accepts a leading sign, so "-5" is passed on. Text beyond int
            // range throws NumberFormatException and is dropped like any other bad input.
            settingManager.setClickAmount(Integer.valueOf(editText.getText().toString()));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the views are already bound but settingManager
        // stays null until this line.
        Application.getAppComponent().inject(this);
    }

    @OnCheckedChanged
    void onOffersSwitchClick(Switch view) {
        boolean status = view.isChecked();
        // All four switches share this handler, and the view id picks the setter. A switch whose
        // id is not listed here changes nothing.
        switch (view.getId()) {
            case R.id.switchAppNext:
                settingManager.setAppNextEnable(status);
                break;
            case R.id.switchVungel:
                settingManager.setVungleEnable(status);
                break;
            case R.id.switchAppLovin:
                settingManager.setAppLovinEnable(status);
                break;
            case R.id.switchAdColony:
                settingManager.setAdColonyEnable(status);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setChecked notifies the change listener only when the state actually differs, so
        // restoring a value also calls onOffersSwitchClick, which writes the same value back.
        switchAppNext.setChecked(settingManager.isAppNextEnable());
        switchVungel.setChecked(settingManager.isVungleEnable());
        switchAppLovin.setChecked(settingManager.isAppLovinEnable());
        switchAdColony.setChecked(settingManager.isAdColonyEnable());
        editText.setText(String.valueOf(settingManager.getClickAmount()));
    }
}
