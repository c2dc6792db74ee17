/*
 * Resets parts of the main activity's Compose state when run, with the index choosing how much.
 * Index 0 clears the tracking and service-running flags and then asks the view model to reload the
 * user's challenges. Index 1 only clears those two flags, and any other index resets the timer
 * text to 00:00.
 */
package com.dalvitor.pythiangames.activity;

import com.dalvitor.pythiangames.data.modal.LoginData;
import com.dalvitor.pythiangames.data.modal.MainViewModel;

public final class MainActivityResetRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public MainActivityResetRunnable(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.activity.isTrackingState.setValue(false);
                this.activity.isServiceRunningState.setValue(false);
                MainViewModel mainViewModel = this.activity.getMainViewModel();
                LoginData loginData = (LoginData) this.activity.loginDataState.getValue();
                String accessToken;
                // Missing login data or a null token both fall back to an empty token string, and
                // missing login data gives user id 0. The request is therefore still made when no
                // one is logged in.
                if (loginData == null || (accessToken = loginData.getAccess_token()) == null) {
                    accessToken = "";
                }
                LoginData loginData2 = (LoginData) this.activity.loginDataState.getValue();
                mainViewModel.getYourChallenges(
                        this.activity,
                        accessToken,
                        loginData2 != null ? loginData2.getUserid() : 0);
                return;
            case 1:
                this.activity.isTrackingState.setValue(false);
                this.activity.isServiceRunningState.setValue(false);
                return;
            default:
                this.activity.timerTextState.setValue("00:00");
                return;
        }
    }
}
