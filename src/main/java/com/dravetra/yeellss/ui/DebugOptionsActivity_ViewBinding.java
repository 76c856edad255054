/*
 * Connects DebugOptionsActivity's annotated fields and handlers to its inflated layout. The
 * constructor looks up each required view and casts it to the declared field type. It stores the
 * four switches into the target and gives each a checked-change listener that forwards to
 * onOffersSwitchClick. The apply button gets a click listener that calls onApplyClick. unbind()
 * drops the references held here and may run only once.
 */
package com.dravetra.yeellss.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetra.yeellss.R;

public class DebugOptionsActivity_ViewBinding<T extends DebugOptionsActivity> implements Unbinder {
    protected T target;

    /**
     * The view fields keep the views that carry listeners, apart from the target's own fields, so
     * that unbind can clear them.
     */
    private View switchAppNextView;

    private View switchVungelView;

    private View switchAppLovinView;

    private View switchAdColonyView;

    private View buttonApplyView;

    public DebugOptionsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing. The description string
        // names the field and method, so the error points at the binding that broke.
        view = Utils.findRequiredView(source, R.id.switchAppNext, "field 'switchAppNext' and method 'onOffersSwitchClick'");
        target.switchAppNext = Utils.castView(view, R.id.switchAppNext, "field 'switchAppNext'", Switch.class);
        switchAppNextView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The listener's boolean is not passed on. castParam turns the CompoundButton into
                // the handler's Switch parameter, and the handler reads isChecked() itself.
                target.onOffersSwitchClick(Utils.castParam(button, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.switchVungel, "field 'switchVungel' and method 'onOffersSwitchClick'");
        target.switchVungel = Utils.castView(view, R.id.switchVungel, "field 'switchVungel'", Switch.class);
        switchVungelView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onOffersSwitchClick(Utils.castParam(button, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.switchAppLovin, "field 'switchAppLovin' and method 'onOffersSwitchClick'");
        target.switchAppLovin = Utils.castView(view, R.id.switchAppLovin, "field 'switchAppLovin'", Switch.class);
        switchAppLovinView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onOffersSwitchClick(Utils.castParam(button, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.switchAdColony, "field 'switchAdColony' and method 'onOffersSwitchClick'");
        target.switchAdColony = Utils.castView(view, R.id.switchAdColony, "field 'switchAdColony'", Switch.class);
        switchAdColonyView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onOffersSwitchClick(Utils.castParam(button, "onCheckedChanged", 0, "onOffersSwitchClick", 0));
            }
        });

        // editText has no listener, so it is fetched and type-checked in one call and no extra
        // view reference is kept for it.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);

        // buttonApply has no field in the activity, so only this local reference and
        // buttonApplyView hold it.
        view = Utils.findRequiredView(source, R.id.buttonApply, "method 'onApplyClick'");
        buttonApplyView = view;
        // The debouncing listener ignores a second click until the main thread re-enables clicks,
        // so a quick double tap applies the amount once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onApplyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        switchAppNextView = null;


        switchVungelView = null;


        switchAppLovinView = null;


        switchAdColonyView = null;


        target.editText = null;

        buttonApplyView = null;

        // target is cleared last because the editText line above still dereferences it, and its
        // null value is what the check at the top detects.
        target = null;
    }
}
