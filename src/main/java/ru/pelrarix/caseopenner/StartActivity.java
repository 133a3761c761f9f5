/*
 * Holds the app-wide games client, rank manager and rewarded-ad instance in static fields.
 * onCreate fills them and other screens read them through the static getters. A rewarded ad works
 * in two steps: a caller stores what the ad should grant with setPendingReward, then
 * showRewardedAdStatic loads the ad. The listener shows the ad once it has loaded, and on reward
 * applyPendingReward grants money or shortens the ban, then clears the pending value.
 */
package ru.pelrarix.caseopenner;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import ru.pelrarix.caseopenner.csgodouble.CSGODoubleActivity;
import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.fragments.ChooseCaseFragment;
import ru.pelrarix.caseopenner.inventory.InventoryFragment;
import ru.pelrarix.caseopenner.roulette.RouletteFragment;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.DpConverter;
import ru.pelrarix.caseopenner.utils.Prefs;
import ru.pelrarix.caseopenner.utils.RankManager;
import ru.pelrarix.caseopenner.utils.Reward;
import ru.pelrarix.caseopenner.utils.dialogs.CoinsDialog;

/**
 * Main screen: the balance and rank in the action bar, a menu to every game screen, the ban line,
 * and the fragment container that starts on the case list.
 */
public class StartActivity extends MenuActivity {

    /**
     * Coins one watched ad gives before the rank multiplier.
     */
    private static final float AD_REWARD = 10f;

    /**
     * Static, so it outlives this activity; it is null until the first onCreate and is replaced by
     * every later one.
     */
    private static GoogleApiClient gamesClient;
    private static RankManager rankManager;
    private static RewardedVideoAd rewardedVideoAd;
    /**
     * What the next finished ad grants. It is read when the reward arrives, not when the ad is
     * requested, so a setPendingReward call in between changes the grant.
     */
    private static Reward pendingReward = Reward.NOTHING;

    private TextView banText;
    private SoundPool soundPool;
    private int goodSoundId, scrollSoundId;

    public static GoogleApiClient getGamesClient() {
        return gamesClient;
    }

    public static RankManager getRankManager() {
        return rankManager;
    }

    public static void setPendingReward(Reward reward) {
        pendingReward = reward;
    }

    /**
     * Loads a rewarded ad, which shows once loaded; its reward applies the pending reward.
     */
    public static void showRewardedAdStatic(Activity activity) {
        // Callers must come after onCreate has set rewardedVideoAd. Each call requests a fresh ad,
        // and nothing is shown until onRewardedVideoAdLoaded fires.
        rewardedVideoAd.loadAd(activity.getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // CaseListAdapter sizes its cells from this width in dp.
        SafeSaver.putInt(AppHelper.KEY_WIDTH_SCREEN,
                (int) MyApp.getInstance().getDpConverter().pxToDp(DpConverter.getScreenWidth(this)));

        // Re-created on every onCreate, so after a recreation the statics point at objects built
        // for the newest activity.
        gamesClient = new GoogleApiClient(this);
        rankManager = new RankManager(this);
        // Computed before the options menu is built, since onCreateOptionsMenu reads the rank
        // title and icon.
        rankManager.updateRank();

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Set again on every onCreate, so rewards update the newest activity's title and ban line.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                rewardedVideoAd.show();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                applyPendingReward();
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }
        });

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        goodSoundId = soundPool.load(this, R.raw.good, 1);
        scrollSoundId = soundPool.load(this, R.raw.scroll, 1);

        banText = findViewById(R.id.banText);
        banText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap spends a rewarded ad to shorten the ban; the shortening happens only if
                // the ad's reward fires.
                setPendingReward(Reward.UNBAN);
                showRewardedAdStatic(StartActivity.this);
            }
        });

        updateMoneyStatus();
        // Only on a fresh start: after recreation the fragment manager restores the screen that
        // was showing, and a replace here would throw it away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ChooseCaseFragment()).commit();
        }
    }

    private void applyPendingReward() {
        // For MONEY the credit is AD_REWARD times the rank multiplier, so a multiplier of 1.5
        // gives 15 coins; NOTHING grants nothing.
        switch (pendingReward) {
            case MONEY:
                SafeSaver.creditBalance(new Balance(AD_REWARD * rankManager.getRankMultiplier()));
                updateMoneyStatus();
                break;
            case UNBAN:
                AppHelper.reduceTacTime();
                updateBanState();
                break;
            default:
                break;
        }
        // Reset after each reward so a repeated onRewarded grants nothing more.
        pendingReward = Reward.NOTHING;
    }

    public void showRewardedVideo() {
        setPendingReward(Reward.MONEY);
        showRewardedAdStatic(this);
    }

    public void showMessage(String title, String content) {
        showMenuDialog(title, content);
    }

    public void updateMoneyStatus() {
        // Locale.ENGLISH keeps a dot as the decimal separator in every locale, so a stored 12.5
        // shows as 12.50$.
        getSupportActionBar().setTitle(String.format(Locale.ENGLISH, "%.2f$", SafeSaver.getFloat("kYm")));
    }

    /**
     * Shows the ban reason and end while access is blocked, and hides the line otherwise.
     */
    public void updateBanState() {
        // The end time is treated as epoch milliseconds and shown in the device's date-time
        // format.
        if (SafeSaver.getBoolean("TAC")) {
            banText.setText(getString(R.string.ban_line, SafeSaver.getString("TAC_REASON"),
                    DateFormat.getDateTimeInstance().format(new Date(SafeSaver.getLong("TAC_TIME")))));
            banText.setVisibility(View.VISIBLE);
        } else {
            banText.setVisibility(View.GONE);
        }
    }

    public void onMenuRefresh() {
        // Recomputes the rank first; the invalidation then makes onCreateOptionsMenu run again
        // with the new title and icon.
        rankManager.updateRank();
        supportInvalidateOptionsMenu();
    }

    public void showToolbar() {
        getSupportActionBar().show();
    }

    public void hideToolbar() {
        getSupportActionBar().hide();
    }

    public void playOpenSound() {
        soundPool.play(goodSoundId, 1, 1, 1, 0, 1);
    }

    public void playScrollSound() {
        soundPool.play(scrollSoundId, 1, 1, 1, 0, 1);
    }

    /**
     * Plays the drop sound, higher for a higher grade.
     */
    public void playCaseSound(int grade) {
        // The rate grows by 1/8 per grade and is capped at 2: grade 4 plays at 1.5, grade 7 at
        // 1.875, grade 8 or more at 2, and negative grades at 1.
        soundPool.play(goodSoundId, 1, 1, 1, 0, Math.min(2f, 1f + Math.max(0, grade) / 8f));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_start, menu);
        MenuItem rank = menu.findItem(R.id.action_rank);
        rank.setTitle(rankManager.getRankTitle());
        // An icon of 0 means none, so the item keeps whatever icon the menu resource gives it.
        if (rankManager.getRankIcon() != 0) {
            rank.setIcon(rankManager.getRankIcon());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Screens replace the container through showFragment; the coins item opens a dialog
            // and the double item opens a separate activity.
            case R.id.action_coins:
                new CoinsDialog().show(getSupportFragmentManager(), "coins");
                return true;
            case R.id.action_cases:
                showFragment(new ChooseCaseFragment());
                return true;
            case R.id.action_inventory:
                showFragment(new InventoryFragment());
                return true;
            case R.id.action_roulette:
                showFragment(new RouletteFragment());
                return true;
            case R.id.action_double:
                startActivity(new Intent(this, CSGODoubleActivity.class));
                return true;
            case R.id.action_options:
                showFragment(new OptionsFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // Back asks first only at the root, with no back stack entries, and when exitMenu is on
        // (its default); otherwise it pops a screen or closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0
                && Prefs.getPreferences().getBoolean("exitMenu", true)) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }
}
