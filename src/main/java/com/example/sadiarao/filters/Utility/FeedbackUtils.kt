/*
 * Opens an email-app chooser for a feedback message whose subject carries the app version and
 * whose body ends with device details. startFeedbackEmail is the only public entry, and it calls
 * emailSubject and getDeviceInfo, which each read the package info and fall back quietly if the
 * lookup fails.
 */
package com.example.sadiarao.filters.Utility

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.lomographic.vintage.camera.filters.R
import java.util.Locale

object FeedbackUtils {
    /**
     * Get a user-readable string describing the app version, device and country
     */
    private fun getDeviceInfo(context: Context): String {
        val androidAPI = Build.VERSION.SDK_INT
        val deviceName = Build.MODEL
        val deviceManufacturer = Build.BRAND
        val country: String
        // On API 24 and up the country comes from the first configured locale as returned, while
        // older devices lowercase the default locale's country, so "US" may appear as "us".
        country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.getResources().getConfiguration().locales.get(0).getCountry()
        } else {
            Locale.getDefault().getCountry().toLowerCase(Locale.ROOT)
        }
        // If the package lookup fails, the version line is simply left out and the text starts at
        // "Brand:".
        var infoText = ""
        try {
            val pinfo = context.packageManager.getPackageInfo(context.packageName, 0)
            infoText = "Application Version: " + pinfo.versionName + "\n"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The result looks like "Application Version: 1.2\nBrand: brand (model)\nAndroid API: 30",
        // with a country line added only when one exists.
        infoText += "Brand: " + deviceManufacturer + " (" +
                deviceName + ")" + "\n" +
                "Android API: " + androidAPI
        if (country.isNotEmpty()) {
            infoText += "\nCountry: $country"
        }
        return infoText
    }

    /**
     * Get a title string for the feedback email
     */
    private fun emailSubject(context: Context): String {
        return try {
            "Lomographic" + " - " +
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the version cannot be read, the subject falls back to the app_name resource
            // alone.
            context.getString(R.string.app_name)
        }
    }
    @JvmStatic
    fun startFeedbackEmail(context: Context) {
        // Opens an email intent to start a feedback email
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle the mailto
        // scheme.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject(context))
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "\n\n--Please write your question above this--\n" + getDeviceInfo(
                context
            )
        )
        context.startActivity(Intent.createChooser(emailIntent, "Email via..."))
    }
}
