package com.taldator.halfbrick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity {
    private long exitTime = 0;

	public static final String USER_EMAIL = "com.jetpack.email";
	public static final String USER_COINS = "com.jetpack.coins";

	private Button btn_Generate;

	private SeekBar seekBar_Coins;
	private TextView tvPokeCoins;

	private String email;
	private String coins_value;
	private String keys_value;
	private EditText et_email;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        prepareAds();

		seekBar_Coins = findViewById(R.id.seekbar_coins);
		tvPokeCoins = findViewById(R.id.tvPokeCoins);

		btn_Generate = findViewById(R.id.btnGenerate);

		et_email = findViewById(R.id.et_email);

		seekBar_Coins.setOnSeekBarChangeListener(new SeekBarCoinsListener());

		btn_Generate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				email = et_email.getText().toString();
				int seekCoinsValue = seekBar_Coins.getProgress();

				coins_value = Integer.toString(seekCoinsValue);

				if(email.trim().equals("") || email.trim() == null){
					Toast.makeText(MainActivity.this.getApplicationContext(), getString(R.string.required_nickname),
							Toast.LENGTH_SHORT).show();
				}else if(seekCoinsValue == 0){
					Toast.makeText(MainActivity.this.getApplicationContext(), getString(R.string.required_coins),
							Toast.LENGTH_SHORT).show();
				}else{
					Intent i = new Intent(getApplicationContext(), LoadingActivity.class);
					i.putExtra(USER_EMAIL, email);
					i.putExtra(USER_COINS, coins_value);
					showInterstitial();
					startActivity(i);
				}


			}
		});
		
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

    public void doExitApp() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, R.string.press_again_exit_app, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        doExitApp();
    }

	private class SeekBarCoinsListener implements
			SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(final SeekBar seekBar,
				final int progress, final boolean fromUser) {
			Log.d("DEBUG", "Progress Coins is: " + progress);
            tvPokeCoins.setText("Selected Coins : (" + progress
                    + ")" + " [img src=coins_small/]");
        }

	    @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {

        }

		@Override
		public void onStopTrackingTouch(final SeekBar seekBar) {

		}

		
	}
}
