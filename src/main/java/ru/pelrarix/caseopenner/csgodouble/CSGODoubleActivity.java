/*
 * Runs one timed roulette game at a time. A 15-second CountDownTimer drives the progress bar and
 * timer text, then scrolls the wheel RecyclerView by a random distance. When scrolling stops, the
 * scroll listener works out the winning slot from scrollOffset and shows each colour's gain or
 * loss on its button. If spinEnabled is set, it also queues resetRound and a new countdown 3750 ms
 * later. Bets are built in the shared bet field and added to a colour in onClick once validateBet
 * checks them against the balance loaded by updateBalance.
 */
package ru.pelrarix.caseopenner.csgodouble;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.Date;
import java.util.Locale;
import java.util.Random;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.MyCustomLayoutManager;
import ru.pelrarix.caseopenner.utils.RouletteAdapter;

public class CSGODoubleActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String LOG_TAG = CSGODoubleActivity.class.getSimpleName();


    private Random random = new Random();

    private CountDownTimer countDownTimer;
    private Handler handler;

    /**
     * Lets a stopped spin schedule the next round; it turns true only near the end of onCreate,
     * after the scroll listener is attached.
     */
    private boolean spinEnabled = false;

    private RecyclerView rouletteView;
    private RouletteAdapter adapter;
    private TextView timerText;
    private RoundCornerProgressBar progressBar;
    private EditText betInput;
    private TextView balanceText;
    private SoundPool soundPool;
    private Button redButton, zeroButton, blackButton;

    /**
     * bet follows the input box, redBet/zeroBet/blackBet hold what was placed on each field this
     * round and are zeroed by resetRound, and balance is refreshed from storage by updateBalance.
     */
    private float balance, bet, redBet, zeroBet, blackBet;
    /**
     * Wheel position in dp at 100 per slot, so one full turn of the 15 slots is 1500; the idle
     * handler folds it back into 0..1499.
     */
    private int scrollOffset;

    private MediaPlayer goodSound;
    private MediaPlayer endSound;

    private int scrollSoundId;

    private int winningIndex = 0;

    /**
     * Slot order on the wheel: 15 entries, each of 0..14 once. updatePayoutLabels treats 1..7 as
     * red, 8..14 as black and anything else as zero.
     */
    private int[] wheelNumbers = {2, 13, 3, 12, 4, 0, 11, 5, 10, 6, 9, 7, 8, 1, 14};

    /**
     * Bet-adjust buttons handled in onClick; they are re-enabled in onCreate, after each spin and
     * in resetRound.
     */
    private int[] betButtonIds = {
            R.id.divideBet, R.id.multiplyBet, R.id.clearBet,
            R.id.plusOneBet, R.id.plusTenBet, R.id.plusOneHundredBet,
            R.id.plusOneThousandBet, R.id.maxBet
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csgodouble_game);

        goodSound = MediaPlayer.create(this, R.raw.good);

        // SoundPool.Builder exists only from API 21; older devices use the constructor with the
        // same 5 streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }

        // Loading is asynchronous; the listener below only logs the sample id and status.
        scrollSoundId = soundPool.load(this, R.raw.scroll, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.i(LOG_TAG, "Загрузка завершена: sampleId: " + sampleId + " status: " + status);
            }
        });

        rouletteView = findViewById(R.id.recyclerGameVIew);
        progressBar = findViewById(R.id.progressGameBar);
        timerText = findViewById(R.id.textGameTimeView);
        betInput = findViewById(R.id.editBetGame);

        betInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Keeps bet in step with the text: "12.5" gives 12.5, while empty or
                    // unparsable text gives 0. onClick's setText calls land here too and re-parse
                    // String.valueOf(bet).
                    bet = Float.parseFloat(s.toString());
                } catch (Exception e) {
                    bet = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        balanceText = findViewById(R.id.textGameMoney);
        updateBalance();

        redButton = findViewById(R.id.RedGame);
        if (redButton != null) {
            redButton.setOnClickListener(this);
        }

        zeroButton = findViewById(R.id.ZeroGame);
        if (zeroButton != null) {
            zeroButton.setOnClickListener(this);
        }

        blackButton = findViewById(R.id.BlackGame);
        if (blackButton != null) {
            blackButton.setOnClickListener(this);
        }

        for (int buttonId : betButtonIds) {
            View button = findViewById(buttonId);
            // Every id in betButtonIds must exist in this layout, because the next line
            // dereferences the view.
            assert button != null;
            button.setEnabled(true);
            button.setOnClickListener(this);
        }

        // The max equals the 15000 ms countdown, so the remaining milliseconds can be written
        // straight into the bar.
        progressBar.setMax(15000);
        countDownTimer = new CountDownTimer(15000, 1) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {

                progressBar.setProgress(millisUntilFinished);
                // With 12345 ms left, seconds is "12" and millis is "345", so the text ends
                // "12:345...".
                String seconds = String.format("%02d", (millisUntilFinished / 1000));
                String millis = String.format("%03d", millisUntilFinished % 1000);

                Date date = new Date();
                date.setTime(millisUntilFinished);

                timerText.setText(getString(R.string.rolling_in) + " " + seconds + ":" + millis + "...");
            }

            @Override
            public void onFinish() {
                // nextInt(3250) gives 0..3249, so the spin covers 5750..8999 dp, about 3.8 to 6
                // turns of the 1500-dp wheel. The same dp amount is added to scrollOffset and
                // converted to px for the scroll.
                int spinDistanceDp = 5750 + random.nextInt(+3250);
                scrollOffset += spinDistanceDp; // Add random offset
                progressBar.setProgress(0);
                rouletteView.smoothScrollBy((int) MyApp.getInstance().getDpConverter().dpToPx(spinDistanceDp), 0);
                goodSound.start();
                timerText.setText(getString(R.string.rolling));

                // Colour bets stay locked while the wheel moves; resetRound enables them again.
                redButton.setEnabled(false);
                zeroButton.setEnabled(false);
                blackButton.setEnabled(false);
            }
        };
        countDownTimer.start();

        adapter = new RouletteAdapter(this, wheelNumbers);

        // Use LinearLayoutManager with HORIZONTAL orientation
        LinearLayoutManager layoutManager = new MyCustomLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rouletteView.setLayoutManager(layoutManager);

        if (rouletteView != null) rouletteView.setAdapter(adapter);

        // nextInt(14) + 1 gives 1..14. scrollOffset starts at index × 100 so it matches the slot
        // scrolled to, for example 6 gives 600.
        winningIndex = random.nextInt(14) + 1; // Start at a random position
        rouletteView.scrollToPosition(winningIndex);
        scrollOffset = winningIndex * 100;

        rouletteView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Folds the accumulated spin distance into one turn, for example 7350 becomes
                    // 7350 − 4 × 1500 = 1350.
                    while (scrollOffset >= 1500) {
                        scrollOffset -= 1500;
                    }
                    // If the folded offset is exactly 0, winningIndex keeps its previous value.
                    // Otherwise half the screen width in dp is added before dividing by 100:
                    // offset 1200 and a 360-dp screen give (1200 + 180) / 100 = 13.
                    if (scrollOffset != 0) {
                        // Item under the middle of the screen, each item being 100 units wide
                        winningIndex = (int) (scrollOffset + MyApp.getInstance().getDpConverter().pxToDp(getScreenWidth()) / 2.0F) / 100;
                    }
                    Log.i(LOG_TAG, "Выиграл номер: " + adapter.getNumber(winningIndex));
                    timerText.setText(getString(R.string.winning_number) + " " + adapter.getNumber(winningIndex));

                    int resultNumber = adapter.getNumber(winningIndex);
                    // Relabels the three colour buttons with the outcome, then reloads the
                    // balance.
                    updatePayoutLabels(resultNumber);

                    for (int buttonId : betButtonIds) {
                        View button = findViewById(buttonId);
                        assert button != null;
                        button.setEnabled(true);
                    }

                    // The restart delay and the bar's refill animation both last 3750 ms, so the
                    // bar is full again just as the next countdown starts from 15000.
                    if (spinEnabled) {
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // onDestroy sets the timer to null, so a restart still pending
                                // after the activity is destroyed does nothing.
                                if (countDownTimer != null) {
                                    resetRound();
                                    countDownTimer.start();
                                }
                            }
                        }, 3750);
                        // Any exception from the end sound is printed and ignored, so the bar
                        // animation below still runs.
                        try {
                            endSound.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Animates the primary progress from its current value (0 after onFinish)
                        // up to 15000.
                        RoundProgressAnimation animation = new RoundProgressAnimation(progressBar, progressBar.getProgress(), 15000, false);
                        animation.setDuration(3750);
                        progressBar.startAnimation(animation);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        spinEnabled = true;

        // Sets the default button labels and zeroed bets before the first countdown ends.
        resetRound();
        for (int buttonId : betButtonIds) {
            View button = findViewById(buttonId);
            assert button != null;
            button.setEnabled(true);
        }
    }

    /**
     * Red pays double on 1..7 and black pays double on 8..14; any other number pays zero ×14.
     * Losing fields show their stake with a minus. For example, redBet 10 and result 5 give
     * "+20.0" in green on the red button.
     */
    private void updatePayoutLabels(int resultNumber) {
        if (resultNumber >= 1 && resultNumber <= 7) {
            redButton.setText("+" + redBet * 2);
            redButton.setTextColor(Color.GREEN);

            zeroButton.setText("-" + zeroBet);
            zeroButton.setTextColor(Color.RED);

            blackButton.setText("-" + blackBet);
            blackButton.setTextColor(Color.RED);
        } else if (resultNumber >= 8 && resultNumber <= 14) {
            redButton.setText("-" + redBet);
            redButton.setTextColor(Color.RED);

            zeroButton.setText("-" + zeroBet);
            zeroButton.setTextColor(Color.RED);

            blackButton.setText("+" + blackBet * 2);
            blackButton.setTextColor(Color.GREEN);
        } else {
            redButton.setText("-" + redBet);
            redButton.setTextColor(Color.RED);

            zeroButton.setText("+" + zeroBet * 14);
            zeroButton.setTextColor(Color.GREEN);

            blackButton.setText("-" + blackBet);
            blackButton.setTextColor(Color.RED);
        }
        updateBalance();
    }

    /**
     * Clears the three stakes, re-enables the colour and adjust buttons, and restores the default
     * labels in black. It runs at the end of onCreate and before each later countdown.
     */
    private void resetRound() {
        redButton.setEnabled(true);
        zeroButton.setEnabled(true);
        blackButton.setEnabled(true);
        ((Button) findViewById(R.id.RedGame)).setText(getString(R.string.one_to_seven));
        ((Button) findViewById(R.id.RedGame)).setTextColor(Color.parseColor("#000000"));

        ((Button) findViewById(R.id.ZeroGame)).setText(getString(R.string.zero));
        ((Button) findViewById(R.id.ZeroGame)).setTextColor(Color.parseColor("#000000"));

        ((Button) findViewById(R.id.BlackGame)).setText(getString(R.string.eight_to_fourteen));
        ((Button) findViewById(R.id.BlackGame)).setTextColor(Color.parseColor("#000000"));

        redBet = 0;
        blackBet = 0;
        zeroBet = 0;

        for (int buttonId : betButtonIds) {
            View button = findViewById(buttonId);
            assert button != null;
            button.setEnabled(true);
        }
        updateBalance();
    }

    @Override
    protected void onDestroy() {
        // Nulling countDownTimer after cancel makes a restart that is still queued in the handler
        // skip resetRound and start.
        super.onDestroy();
        goodSound.release();
        if (endSound != null) {
            endSound.release();
        }
        soundPool.release();
        countDownTimer.cancel();
        countDownTimer = null;
        rouletteView = null;
    }

    /**
     * Returns the width in pixels; the idle handler converts it to dp before using it with the
     * 100-dp slot width.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * The adjust buttons change bet and write it back into betInput, which re-parses it through
     * the TextWatcher. For example, bet 10 and multiply give 20 and the text "20.0". The colour
     * buttons add bet to that colour's running total, so two clicks with 50 on red leave redBet at
     * 100.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.divideBet:
                bet /= 2;
                betInput.setText(String.valueOf(bet));
                break;
            case R.id.multiplyBet:
                bet *= 2;
                betInput.setText(String.valueOf(bet));
                break;
            case R.id.plusOneBet:
                bet += 1;
                betInput.setText(String.valueOf(bet));
                break;
            case R.id.plusTenBet:
                bet += 10;
                betInput.setText(String.valueOf(bet));
                break;
            case R.id.plusOneHundredBet:
                bet += 100;
                betInput.setText(String.valueOf(bet));
                break;
            case R.id.plusOneThousandBet:
                bet += 1000;
                betInput.setText(String.valueOf(bet));
                break;
            case R.id.clearBet:
                bet = 0;
                betInput.setText("");
                break;
            // Sets the bet to the whole balance as last loaded by updateBalance.
            case R.id.maxBet:
                bet = balance;
                betInput.setText(String.valueOf(balance));
                break;
            case R.id.RedGame:
                if (validateBet()) {
                    redBet += bet;
                    Toast.makeText(this, "Вы поставили " + redBet + " на красное", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ZeroGame:
                if (validateBet()) {
                    zeroBet += bet;
                    Toast.makeText(this, "Вы поставили " + zeroBet + " на зеленое", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.BlackGame:
                if (validateBet()) {
                    blackBet += bet;
                    Toast.makeText(this, "Вы поставили " + blackBet + " на черное", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Reloads the balance after every click, whichever button was pressed.
        updateBalance();
    }

    /**
     * Reads the balance from SafeSaver on each call. Locale.ROOT keeps a dot as the separator, so
     * 1234.5 is shown as "1234.50$".
     */
    private void updateBalance() {
        balance = SafeSaver.getFloat("kYm");
        if (balanceText != null)
            balanceText.setText(getString(R.string.your_balance) + " " + String.format(Locale.ROOT, "%.2f", balance) + "$");
    }

    /**
     * Rejects empty text. A bet equal to the balance passes; only a larger one is refused, with a
     * toast.
     */
    private boolean validateBet() {
        if (!betInput.getText().toString().equals("")) {
            if (bet > balance) {
                Toast.makeText(this, "Ваша ставка превышает Ваш баланс", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        Toast.makeText(this, "Нельзя поставить пустую ставку!", Toast.LENGTH_SHORT).show();
        return false;
    }
}
