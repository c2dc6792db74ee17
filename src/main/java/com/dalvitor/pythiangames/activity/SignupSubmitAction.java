/*
 * Submit action for the signup form. It runs every validator on each call and writes each message,
 * or null, into its error state, so all messages refresh together instead of stopping at the first
 * failure. Only when all four error states are null does it start OtpActivity, passing on the
 * entered number.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class SignupSubmitAction implements Function0<Unit> {
    /**
     * The form hands in its state holders; this action reads the input states and writes only the
     * four error states.
     */
    public final SignupActivity $activity;
    public final MutableState $confirmPasswordError;
    public final MutableState $confirmPasswordState;
    public final MutableState $emailOrPhoneState;
    public final MutableState $nameError;
    public final MutableState $nameState;
    public final MutableState $passwordError;
    public final MutableState $passwordState;
    public final MutableState $phoneError;

    public SignupSubmitAction(SignupActivity signupActivity, MutableState nameState, MutableState nameError, MutableState emailOrPhoneState, MutableState phoneError, MutableState passwordState, MutableState passwordError, MutableState confirmPasswordState, MutableState confirmPasswordError) {
        this.$activity = signupActivity;
        this.$nameState = nameState;
        this.$nameError = nameError;
        this.$emailOrPhoneState = emailOrPhoneState;
        this.$phoneError = phoneError;
        this.$passwordState = passwordState;
        this.$passwordError = passwordError;
        this.$confirmPasswordState = confirmPasswordState;
        this.$confirmPasswordError = confirmPasswordError;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String phone;
        String validateName = SignupActivityKt.validateName((String) this.$nameState.getValue());
        this.$nameError.setValue(validateName);
        String emailOrPhone = (String) this.$emailOrPhoneState.getValue();
        // The mobile-number check is done here rather than by a SignupActivityKt validator. An
        // empty value gets its own message; otherwise the whole value must be exactly ten ASCII
        // digits. For example, "0123456789" passes, while "012345678" and "+10123456789" fail.
        if (emailOrPhone.length() == 0) {
            phone = "Mobile number cannot be empty";
        } else {
            phone = new Regex("^[0-9]{10}$").matches(emailOrPhone) ? null : "Mobile number must be 10 digits";
        }
        this.$phoneError.setValue(phone);
        String validatePassword = SignupActivityKt.validatePassword((String) this.$passwordState.getValue());
        this.$passwordError.setValue(validatePassword);
        // The current password and its confirmation are read together, so the comparison uses the
        // values as they are at this moment.
        String validateConfirmPassword = SignupActivityKt.validateConfirmPassword((String) this.$passwordState.getValue(), (String) this.$confirmPasswordState.getValue());
        this.$confirmPasswordError.setValue(validateConfirmPassword);
        // The errors are read back from the states just written, so navigation depends on exactly
        // what the form now shows.
        if (((String) this.$nameError.getValue()) == null && ((String) this.$phoneError.getValue()) == null && ((String) this.$passwordError.getValue()) == null && ((String) this.$confirmPasswordError.getValue()) == null) {
            SignupActivity signupActivity = this.$activity;
            Intent intent = new Intent(signupActivity, OtpActivity.class);
            // The raw input is passed under the "EmailOrPhone" key, which the receiving activity
            // must read by that exact name.
            intent.putExtra("EmailOrPhone", (String) this.$emailOrPhoneState.getValue());
            signupActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
