package com.taldator.halfbrick.data;

import android.app.Activity;
import android.content.Intent;

import com.taldator.halfbrick.R;

public class Tools {



    public static void methodShare(Activity act, String coins) {
        String playStoreUrl = "https://play.google.com/store/apps/details?id=";
        String shareBody = "I get : " + coins + " Jetpack Joyride Coins for free Using app ' " + act.getString(R.string.app_name) + "'. \n" +
                        playStoreUrl + act.getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, act.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        act.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
    }

}
