/*
 * Shows a rate-us AlertDialog whose picture and two texts follow the star rating, and opens a
 * store listing when the user taps the rate text. The constructor reads every string once, creates
 * the dialog, finds the views and wires the rating listener. showDialog shows the dialog, resets
 * it to the one-star state and then attaches the click handler. userRrating is the shared state
 * between these parts: the listener and setDefault write it, and the click handler reads it.
 */
package com.example.sadiarao.filters.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.lomographic.vintage.camera.filters.R
import per.wsj.library.AndRatingBar

class NewRateUsDialog(  activity: Activity) {
    /**
     * Starts at 0, but init sets it to 1 and then calls setDefault, so a new dialog begins at one
     * star.
     */
    var userRrating: Float = 0f
    lateinit var  customDialog: AlertDialog
    lateinit var mainRateUsRoot: ConstraintLayout
    lateinit var mainIamge: ImageView
    lateinit var firstText:TextView
    lateinit var secondText:TextView
    lateinit var  rateUs:TextView
    lateinit var  ratingBar: AndRatingBar
    /**
     * This holds the same Activity as mactivity. getImage uses this one and the click handler uses
     * mactivity.
     */
    var activity = activity;

    lateinit  var  mactivity: Activity
    lateinit      var  tvFirst: String
    lateinit      var  tvSecond: String
    lateinit      var  tvTopDislike: String
    lateinit      var  tvToplike: String
    lateinit      var  tvThanks: String
    lateinit      var  tvFour: String
    lateinit      var  tvFive: String
      init {
        // The three strings are joined with newlines into the default second text that setDefault
        // shows.
        tvFirst=activity.getString(R.string.we_are_working_hard_for_a_better) +
                "\n" +
                activity.getString(R.string.user_experience_we_d_greatly)+
                "\n"+
                activity.getString(R.string.appreciate_if_you_can_rate_us)

        tvSecond = activity.getString(R.string.please_leave_us_some_feedback)
         tvTopDislike = activity.getString(R.string.oh_no)
        tvToplike=activity.getString(R.string.we_like_you_to)
        tvThanks = activity.getString(R.string.thanks_for_your_feedback)
        tvFour = activity.getString(R.string.please_encourage_us_with_5_stars)
        tvFive = activity.getString(R.string.thank_you_for_liking_our_app)

        userRrating =1.0f;

        // The dialog is created before the view is set so its window can be styled first. The
        // window can be null, hence the checks below.
        customDialog =  AlertDialog.Builder(activity).create()
         var alertLayout = LayoutInflater.from(activity).inflate(R.layout.new_rete_us, null)

           if (customDialog.window!=null) {
             var  wind= customDialog.window
               if(wind!=null)
               // A transparent window background lets the inflated layout's own background show
               // instead of the default dialog frame.
               wind.setBackgroundDrawableResource(android.R.color.transparent)
               var wnd= customDialog.window
               if(wnd!=null) {
                   var attr = wnd.attributes
                   if (attr != null)
                       attr.windowAnimations = R.style.DialogAnimation5
               }

           }
        customDialog.setView(alertLayout)
        mactivity = activity;
        mainRateUsRoot = alertLayout.findViewById(R.id.mainRateUsRoot)
        mainIamge      = alertLayout.findViewById(R.id.imageView32)
         firstText     = alertLayout.findViewById(R.id.textView17)
         secondText     = alertLayout.findViewById(R.id.textView19)
        rateUs         = alertLayout.findViewById(R.id.textView20)
        ratingBar       = alertLayout.findViewById(R.id.ratingBar);
        // This must come after all findViewById calls. Reading an unset lateinit view would throw
        // UninitializedPropertyAccessException.
        setDefault()

        // Picture and texts follow the number of selected stars
        ratingBar.setOnRatingChangeListener(object:AndRatingBar.OnRatingChangeListener{
            override fun onRatingChanged(bar: AndRatingBar?, rating: Float) {
                Log.e("ratingBar","rating:" + rating +  " -- " + bar)
                // The image and text changes made below in this callback are animated as one
                // transition.
                TransitionManager.beginDelayedTransition(mainRateUsRoot as ViewGroup);
                userRrating = rating;
                // The bands have inclusive upper bounds. For example, 2.5 stars match only the
                // band above 2 and up to 3, which shows the third drawable with the thanks text. A
                // value outside 0 to 5 updates userRrating but leaves the views as they are.
                if(rating>=0.0f && rating<=1f)
                {
                    setDefault()
                }
                if(rating >1f && rating<=2.0f)
                {

                    mainIamge.setBackgroundResource(R.drawable.second)
                    secondText.setText(tvSecond)
                    firstText.setText(tvTopDislike)
                }

                if(rating>2.0f && rating<=3.0f)
                {

                    mainIamge.setBackgroundResource(R.drawable.third)
                    secondText.setText(tvThanks)
                    firstText.setText(tvToplike)
                }

                if(rating> 3.0f && rating<=4f)
                {

                    mainIamge.setBackgroundResource(R.drawable.forth)
                    secondText.setText(tvFour)
                    firstText.setText(tvToplike)
                }

                if(rating> 4f && rating<=5f)
                {

                    mainIamge.setBackgroundResource(R.drawable.fifth)
                    secondText.setText(tvFive)
                    firstText.setText(tvToplike)
                }

            }

        })

    }

    private fun setDefault() {
        mainIamge.setBackgroundResource(R.drawable.first)
        // Moves the bar back to one star so it matches the default picture and texts.
        ratingBar.setRating(1f)
        userRrating = 1.0f
        secondText.setText(tvFirst)
        firstText.setText(tvTopDislike)
    }

    fun showDialog() {

        customDialog.show()
         // Running after show resets the dialog every time it is reopened, whatever rating was
         // chosen before.
         setDefault()
         // Each call to showDialog replaces the earlier click listener rather than adding a second
         // one.
         rateUs.setOnClickListener(object : View.OnClickListener {
             override fun onClick(view: View?) {
                 try {
                     // A rating above 0.1 dismisses the dialog and opens the store. A rating of
                     // 0.1 or less only dismisses it.
                     if (userRrating > 0.1) {
                         customDialog.dismiss()
                         // If no app handles the market URI, startActivity throws. The catch below
                         // logs that exception, and the dialog has already been dismissed.
                         mactivity.startActivity(Intent(Intent.ACTION_VIEW,
                             Uri.parse("market://details?id=com.lomographic.vintage.camera.filters")))
                     }else
                         customDialog.dismiss()
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }

             }

         })

    }

    fun getImage(imageName: String): Int {

        // getIdentifier returns 0 when the package has no drawable with this name, and the caller
        // receives that 0.
        val drawableResourceId: Int = activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName())

        return drawableResourceId
    }

}
