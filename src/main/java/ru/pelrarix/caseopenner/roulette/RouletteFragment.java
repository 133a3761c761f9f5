/*
 * A roulette betting screen. A 15-second countdown runs while the player builds an amount in the
 * input field with the buttons and places it on red, green or black, and each stake is deducted
 * from the stored balance at once. When the countdown ends, the wheel list is smooth-scrolled by a
 * random distance. When scrolling stops, the item under the screen centre decides the payout. The
 * timer's onFinish and the scroll listener share spinOffset, winningPosition, spinning and the
 * bets map. After each result the bets are cleared and a new countdown starts 1.5 seconds later.
 */
package ru.pelrarix.caseopenner.roulette;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.custom.views.UnTouchableRecyclerView;
import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.MyCustomLayoutManager;
import ru.pelrarix.caseopenner.utils.RouletteAdapter;

public class RouletteFragment extends Fragment implements View.OnClickListener {

    /**
     * Keyed "Red", "Green" and "Black"; resetBets fills all three keys, so the get calls in
     * onClick and showResult find a Balance once onCreate has run.
     */
    private HashMap<String, Balance> bets = new HashMap<>();

    /**
     * Each id is looked up in rootView in onCreateView and routed to onClick, so each must exist
     * in the fragment_roulette layout.
     */
    private int[] buttonIds = {R.id.divideBet, R.id.multiplyBet, R.id.clearBet, R.id.plusOneBet,
            R.id.plusTenBet, R.id.plusOneHundredBet, R.id.plusOneThousandBet, R.id.maxBet,
            R.id.buttonSetOnRed, R.id.buttonSetOnGreen, R.id.buttonSetOnBlack};

    private UnTouchableRecyclerView rouletteList;
    private UnTouchableRecyclerView lastItemsList;
    private EditText betInput;
    private ProgressBar progressBar;
    private TextView balanceText;
    private TextView timerText;

    private CountDownTimer spinTimer;

    private RouletteAdapter rouletteAdapter;

    /**
     * Re-parsed from betInput on every click, then changed by the pressed button.
     */
    private Balance currentBet;

    private MediaPlayer soundPlayer;

    private View rootView;

    /**
     * Fifteen entries at 100 units each make the 1500-unit turn used by the scroll listener;
     * showResult treats 1 to 7 as red, 8 to 14 as black and 0 as green.
     */
    private int[] wheelNumbers = new int[]{2, 13, 3, 12, 4, 0, 11, 5, 10, 6, 9, 7, 8, 1, 14};
    /**
     * Running scroll distance in dp units, 100 per item; the idle listener reduces it below 1500.
     */
    private int spinOffset = 0;
    private int winningPosition;

    /**
     * True from the end of the countdown until the wheel stops; isBetValid rejects bets while it
     * is set.
     */
    private boolean spinning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hideToolbar is only reached when the host is StartActivity; any other host just logs.
        try {
            ((StartActivity) getActivity()).hideToolbar();
        } catch (ClassCastException e) {
            Log.i("FragmentRouletteGame", "Начальник, бля! НАЧАЛЬНИК! Этот пидорас обосрался, блять! " +
                    "Идите исправляйте код, я с ним здесь программировать не буду блять!");
        }
        // One player per fragment instance, released in onDestroy.
        soundPlayer = MediaPlayer.create(getActivity(), R.raw.good);
        // Runs before any click or result can read the map.
        resetBets();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_roulette, container, false);

        rouletteList = rootView.findViewById(R.id.rouletteRecyclerView);
        lastItemsList = rootView.findViewById(R.id.rouletteRecyclerViewLastItems);
        betInput = rootView.findViewById(R.id.editBetGame);
        progressBar = rootView.findViewById(R.id.progressBar);
        balanceText = rootView.findViewById(R.id.textViewBalance);
        timerText = rootView.findViewById(R.id.txtProgress);

        for (int buttonId : buttonIds) {
            rootView.findViewById(buttonId).setOnClickListener(this);
        }

        // Matches the 15000 ms countdown, whose onTick sets the remaining milliseconds so the bar
        // drains.
        progressBar.setMax(15000);

        // restartTimer writes the status texts through rootView, so it must follow the inflate and
        // view lookups.
        restartTimer();

        updateBalance();

        LinearLayoutManager manager = new MyCustomLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rouletteList.setLayoutManager(manager);

        rouletteAdapter = new RouletteAdapter(getContext(), wheelNumbers);
        rouletteList.setAdapter(rouletteAdapter);

        // nextInt(14) + 1 gives 1 to 14, so the wheel never starts on position 0.
        winningPosition = new Random().nextInt(14) + 1;
        rouletteList.scrollToPosition(winningPosition);
        // Keeps the offset aligned with the start item, e.g. position 7 gives 700.
        spinOffset = winningPosition * 100;
        rouletteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // One full turn of the wheel is 15 items of 100 units each
                    while (spinOffset >= 1500) {
                        spinOffset -= 1500;
                    }
                    // An offset that wraps to exactly 0 keeps the previous winningPosition.
                    // Example: 700 + 6000 = 6700, reduced to 700; on a 360 dp wide screen, (700 +
                    // 180) / 100 = 8.
                    if (spinOffset != 0) {
                        // The winning item is the one under the centre of the screen
                        winningPosition = (int) (spinOffset + MyApp.getInstance().getDpConverter().pxToDp(getScreenWidth()) / 2.0F) / 100;
                    }

                    Log.i("FragmentRouletteGame", "Выиграл номер: " + rouletteAdapter.getNumber(winningPosition));

                    // Must run before resetBets, since showResult reads the stakes that resetBets
                    // clears.
                    showResult(rouletteAdapter.getNumber(winningPosition));

                    spinning = false;

                    resetBets();

                    // The delay keeps the result labels visible; restartTimer overwrites them with
                    // the default texts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A round that ends as the screen is left starts no new countdown.
                            if (getView() != null) restartTimer();
                        }
                    }, 1500);

                    // Shows the balance after showResult has credited any payout.
                    updateBalance();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return rootView;
    }

    @SuppressLint("SetTextI18n")
    private void updateBalance() {
        // Read from SafeSaver under "kYm" on each call rather than cached.
        balanceText.setText("Balance: " + String.format(Locale.ENGLISH, "%.2f", new Balance(SafeSaver.getFloat("kYm")).getBalance()) + "$");
        // The field is only refilled for a positive bet, so a zero or unparsable amount leaves its
        // text as typed.
        if (currentBet != null && currentBet.getBalance() > 0) {
            betInput.setText(String.format(Locale.ENGLISH, "%.2f", currentBet.getBalance()));
        }
    }

    private void restartTimer() {
        // Cancelling first stops two countdowns from running and spinning the wheel twice.
        if (spinTimer != null) {
            spinTimer.cancel();
        }

        ((TextView) rootView.findViewById(R.id.statusRedBet)).setText("Red (1 to 7) X2");
        ((TextView) rootView.findViewById(R.id.statusGreenBet)).setText("Green X14");
        ((TextView) rootView.findViewById(R.id.statusBlackBet)).setText("Black (8 to 14) X2");

        // A 1 ms interval makes onTick fire as often as the main thread allows.
        spinTimer = new CountDownTimer(15000, 1) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                if (progressBar != null) {
                    progressBar.setProgress((int) millisUntilFinished);
                }
                if (timerText != null) {
                    // Integer division truncates, so 14999 ms shows "14s".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000) + "s");
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                progressBar.setProgress(0);
                timerText.setText("0s");
                // Gives 4975 to 8714 units, about 3.3 to 5.8 turns. It is added to spinOffset
                // before the scroll so the idle listener sees the total, and dpToPx converts it to
                // pixels for smoothScrollBy.
                int randomScroll = new Random().nextInt(3740) + 4975;
                spinOffset += randomScroll;
                rouletteList.smoothScrollBy((int) MyApp.getInstance().getDpConverter().dpToPx(randomScroll), 0);

                soundPlayer.start();

                // Set once the scroll has started; new bets stay blocked until the wheel is idle.
                spinning = true;

                updateBalance();
            }
        };
        spinTimer.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        try {
            // Empty or non-numeric text throws and is caught below, giving a bet of 0.
            currentBet = new Balance(Float.parseFloat(betInput.getText().toString()));
        } catch (Exception e) {
            Log.e("FragmentRouletteGame", "Пидорас, а! Насрал, в поле для цифр, символами! Ой мудень блять!");
            e.printStackTrace();
            currentBet = new Balance(0);
        }

        switch (v.getId()) {
            case R.id.divideBet:
                // A changed amount only reaches the field through updateBalance, and only when it
                // is positive.
                currentBet = new Balance(currentBet.getBalance() / 2);
                break;
            case R.id.multiplyBet:
                currentBet = new Balance(currentBet.getBalance() * 2);
                break;
            case R.id.plusOneBet:
                currentBet = new Balance(currentBet.getBalance() + 1);
                break;
            case R.id.plusTenBet:
                currentBet = new Balance(currentBet.getBalance() + 10);
                break;
            case R.id.plusOneHundredBet:
                currentBet = new Balance(currentBet.getBalance() + 100);
                break;
            case R.id.plusOneThousandBet:
                currentBet = new Balance(currentBet.getBalance() + 1000);
                break;
            case R.id.clearBet:
                currentBet = new Balance(0);
                betInput.setText("0");
                break;
            case R.id.maxBet:
                // Uses the whole stored balance as the amount.
                currentBet = new Balance(SafeSaver.getFloat("kYm"));
                break;
            case R.id.buttonSetOnRed:
                // The stake is added to the colour's total, shown on its label and deducted from
                // the balance right away, so showResult only has to credit winnings.
                if (isBetValid(currentBet)) {
                    // A second bet on the same colour adds to the stored one.
                    bets.put("Red", Balance.add(bets.get("Red"), currentBet));
                    ((TextView) rootView.findViewById(R.id.statusRedBet)).setText(String.format(Locale.ENGLISH, "%.2f", bets.get("Red").getBalance()) + "$");
                    SafeSaver.deductBalance(currentBet);
                }
                break;
            case R.id.buttonSetOnGreen:
                if (isBetValid(currentBet)) {
                    bets.put("Green", Balance.add(bets.get("Green"), currentBet));
                    ((TextView) rootView.findViewById(R.id.statusGreenBet)).setText(String.format(Locale.ENGLISH, "%.2f", bets.get("Green").getBalance()) + "$");
                    SafeSaver.deductBalance(currentBet);
                }
                break;
            case R.id.buttonSetOnBlack:
                if (isBetValid(currentBet)) {
                    bets.put("Black", Balance.add(bets.get("Black"), currentBet));
                    ((TextView) rootView.findViewById(R.id.statusBlackBet)).setText(String.format(Locale.ENGLISH, "%.2f", bets.get("Black").getBalance()) + "$");
                    SafeSaver.deductBalance(currentBet);
                }
                break;
        }

        updateBalance();
    }

    private boolean isBetValid(Balance bet) {
        // Rejects amounts above the stored balance, zero or negative amounts, and any bet while
        // spinning.
        return !((bet.getBalance() > SafeSaver.getFloat("kYm")) || (bet.getBalance() <= 0) || spinning);
    }

    @SuppressLint("SetTextI18n")
    private void showResult(int number) {
        Balance payout;
        // Losing stakes were taken at bet time, so only the winning colour pays. Example: 10 on
        // red and 5 on green, number 3: 20 is credited, net +5.
        if (number >= 1 && number <= 7) {
            payout = new Balance(bets.get("Red").getBalance() * 2);
            ((TextView) rootView.findViewById(R.id.statusRedBet)).setText("+" + String.valueOf(bets.get("Red").getBalance() * 2) + "$");
            ((TextView) rootView.findViewById(R.id.statusGreenBet)).setText("-" + String.valueOf(bets.get("Green").getBalance()) + "$");
            ((TextView) rootView.findViewById(R.id.statusBlackBet)).setText("-" + String.valueOf(bets.get("Black").getBalance()) + "$");
        } else if (number >= 8 && number <= 14) {
            payout = new Balance(bets.get("Black").getBalance() * 2);
            ((TextView) rootView.findViewById(R.id.statusRedBet)).setText("-" + String.valueOf(bets.get("Red").getBalance()) + "$");
            ((TextView) rootView.findViewById(R.id.statusGreenBet)).setText("-" + String.valueOf(bets.get("Green").getBalance()) + "$");
            ((TextView) rootView.findViewById(R.id.statusBlackBet)).setText("+" + String.valueOf(bets.get("Black").getBalance() * 2) + "$");
        } else {
            payout = new Balance(bets.get("Green").getBalance() * 14);
            ((TextView) rootView.findViewById(R.id.statusRedBet)).setText("-" + String.valueOf(bets.get("Red").getBalance()) + "$");
            ((TextView) rootView.findViewById(R.id.statusGreenBet)).setText("+" + String.valueOf(bets.get("Green").getBalance() * 14) + "$");
            ((TextView) rootView.findViewById(R.id.statusBlackBet)).setText("-" + String.valueOf(bets.get("Black").getBalance()) + "$");
        }

        // With no stake on the winning colour the payout is 0 and goes to deductBalance.
        if (payout.getBalance() > 0) {
            SafeSaver.creditBalance(payout);
        } else {
            SafeSaver.deductBalance(payout);
        }
    }

    /**
     * Replaces all three stakes with zero; called in onCreate and after each result.
     */
    private void resetBets() {
        bets.put("Red", new Balance(0));
        bets.put("Green", new Balance(0));
        bets.put("Black", new Balance(0));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The countdown belongs to this view; onCreateView starts a new one when the screen is shown
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        spinTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        soundPlayer.release();
    }

    /**
     * Pixel width of the default display; the scroll listener converts it to dp before halving.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
