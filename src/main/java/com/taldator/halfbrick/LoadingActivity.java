package com.taldator.halfbrick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldator.halfbrick.data.Tools;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class LoadingActivity extends Activity {

    private  TextView tv_console, tv_progress, tv_coins;
    private  Button btn_share;
    private ProgressBar progressBar;
    private int progressStatus = 0;
    private LinearLayout linearResult;

    private  String console = "";
    private int p = 0;
    private Handler handler = new Handler();
    private String u_email, u_coins;
    private ScrollView scrollv1;
    private String[] txt={"", ">Preparing Generator!", ">Importing Packets!", ">@JetpackJoyride_Server -Imported.",
    ">@JetpackJoyride_Server_2015 -Imported.", ">@JetpackJoyride_Server_v1.27 -Imported.", ">@REQUIRE, @JetpackJoyride_SERVER*!",
    ">._Server.authenticate", ">Response:  Authenticated.", ">@NEXT, WAIT SERVER",
    ">JetpackJoyride_Server@COMUNICATE!", ">@REQUIRE, @JetpackJoyride_SERVER*!",
    ">._Server.authenticate()", ">USER IS CONNECTED!", ">SERVER RESPONSE IS OK.",
    ">ACCESS POINT: #FFx0554", ">MEMORY LOADED CORRECTLY", ">PREARING PACKETS #JetpackJoyride_SERVER_v1.27",
    ">C_ CONTAINS 15900 PACKETS", ">C_ LISTENING ON PORT 44", ">C_ IS COLLECTING TOKENS", ">C_ IS BACK WITH 80 TOKENS",
    ">C_ WAIT 50ms", ">C_ PACKING", ">C_ IS calculating x0x FOR KEYS", ">C_ IS calculating x0x FOR COINS",
    ">C_.plot_twist(x0x,x0x,x0x)", ">C_FINISHED", ">@SAVE FOR C_!", ">#MEMORY IS FREE", ">ACCESS TO SERVER!", ">SERVER RESPONSE IS READY.",
        ">ACCESS POINT: #ffX104", ">MEMORY LOADED CORRECTLY", ">PREPRARING TO INJECT #JetpackJoyride_SERVER_v1.27.C_", ">GENERATOR IS IN WAITING MODE", ">NOTES: CAN NOT VERIFY SESSION", ">WAITING FOR USER",
        "Congratulations! You have generated unlimited Coins", ""};
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_layout);
        prepareAds();
        tv_console = findViewById(R.id.tv_console);

        scrollv1 = findViewById(R.id.scrollv1);
        progressBar = findViewById(R.id.progressBar1);
        tv_progress = findViewById(R.id.tv_progress);
        linearResult = findViewById(R.id.linearResult);
        tv_coins = findViewById(R.id.tv_coins);
        btn_share = findViewById(R.id.btnShare);

        Intent intent = getIntent();

        u_email = intent.getStringExtra(MainActivity.USER_EMAIL);
        u_coins = intent.getStringExtra(MainActivity.USER_COINS);


        scrollv1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        //start progressbar
        new Thread(new Runnable() {
            public void run() {
                int step = 0;
                while (step < 39 && !isDestroyed()) {
                    final int status = ++step;

                    handler.post(new Runnable() {
                        public void run() {

                            progressStatus = status;
                            progressBar.setVisibility(View.VISIBLE);
                            showProgressText();
                            showConsoleText();

                        }
                    });
                    try {
                        Thread.sleep(500); // TIME IN MILISECOND
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start();

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.methodShare(LoadingActivity.this, u_coins);
            }
        });
    }

    private void showProgressText() {
        if(progressStatus == 5){
            tv_progress.setText("WORKING...");
        }else if(progressStatus == 10){
            tv_progress.setText("Requesting Servers...");
        }
        else if(progressStatus == 15){
            tv_progress.setText("Attemping Connection for " + u_email + "...");
        }
        else if(progressStatus == 20){
            tv_progress.setText("Waiting for Server...");
        }
        else if(progressStatus == 23){
            tv_progress.setText("Connection established");
        }
        else if(progressStatus == 26){
            tv_progress.setText("Connected to: " + u_email + " Generating: " + u_coins + " Coins");
        }
        else if(progressStatus == 32){
            tv_progress.setText("Generating resources...");
        }
        else if(progressStatus == 36){
            tv_progress.setText("User verification : Success");
        }
        else if(progressStatus == 39){
            tv_progress.setText("Congratulations!");
            progressBar.setVisibility(View.GONE);
            tv_coins.setText(String.format(getResources().getString(R.string.tv_coins), u_coins));
            linearResult.setVisibility(View.VISIBLE);
            showInterstitial();
        }
    }

    private void showConsoleText(){
        console=tv_console.getText().toString();
        tv_console.setText( console + " " +  txt[progressStatus]+" \n \n");
        scrollv1.fullScroll(View.FOCUS_DOWN);// Scroll down automatically
    }

    private void prepareAds(){
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
