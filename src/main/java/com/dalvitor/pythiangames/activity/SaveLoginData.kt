package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.Intent
import com.dalvitor.pythiangames.data.modal.LoginData

/**
 * The same activity is passed as both activity and context; preferences and navigation use either
 * interchangeably.
 */
suspend fun saveLoginData(data: LoginData, activity: LoginActivity, context: LoginActivity) {
    val loginData = LoginData(
        access_token = data.access_token,
        refresh_token = data.refresh_token,
        userid = data.userid,
        name = data.name,
        gender = data.gender,
        noLocationMessage = data.noLocationMessage,
        profileimage = data.profileimage,
        emailid = data.emailid,
        contactno = data.contactno,
        apihit = data.apihit,
        gamedata = data.gamedata
    )
    // 1) Save user data in the local data source
    activity.localDataSource.save(loginData)

    // 2) Save isLoggedIn flag in SharedPreferences
    context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("isLoggedIn", true)
        .apply()

    // 3) Set API client based on apihit value
    if (data.apihit == "Staging") {
        // Any apihit other than exactly "Staging", including null or different case, selects
        // "prod".
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("api_client", "dev")
            .apply()
    } else {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("api_client", "prod")
            .apply()
    }

    // 4) Move user to MainActivity and clear the back stack
    val intent = Intent(activity, MainActivity::class.java).apply {
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot return to
        // login.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Lets MainActivity tell a fresh login apart from other launches.
        putExtra("comeFromLogin", true)
    }
    // apply() writes asynchronously, so the preferences may not be on disk when MainActivity
    // starts, though in-memory reads already see them.
    activity.startActivity(intent)
    // Finish current LoginActivity so user can't press back to it
    activity.finish()
}
