/*
 * Lets the user type a promo code and redeems it against a remote server. The check button
 * URL-encodes the trimmed code, puts it and the app version into a query string, and starts a
 * PromoCodeTask. The task shows a progress dialog, sends a POST on a background thread and parses
 * the reply as JSON. Back on the main thread it reads the "result", "action" and "value" fields,
 * updates stored values through SafeSaver and refreshes the hosting StartActivity. The task's
 * context is cast to StartActivity for every message it shows.
 */
package ru.pelrarix.caseopenner.utils.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.AppHelper;

public class EnterCodeDialog extends DialogFragment implements View.OnClickListener {

    private EditText promoCodeField;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The no-title feature has to be requested before content is set, so it is done here on
        // the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with content height replaces the narrower default dialog width.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not applied and
        // the window size comes from onStart instead.
        View view = inflater.inflate(R.layout.dialog_enter_code, null);

        promoCodeField = view.findViewById(R.id.editTextPromoCode);

        view.findViewById(R.id.buttonCheck).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCheck:
                try {
                    // Only an exactly empty field is ignored. Text made only of spaces passes this
                    // check and is sent trimmed to an empty string.
                    if (!"".equals(promoCodeField.getText().toString()))
                        new PromoCodeTask(getContext(), promoCodeField.getText().toString().trim())
                                .execute("https://caseserver.example/cc.php?uc=" + URLEncoder.encode(promoCodeField.getText().toString().trim(), "UTF-8") + "&vc=" + AppHelper.VERSION_NAME);
                } catch (Exception e) {
                    // URLEncoder.encode declares UnsupportedEncodingException, and any failure
                    // while building or starting the request closes the dialog.
                    Log.e("DialogEnterPromoCode", "Ты понимаешь, что ты в тарелку насрал?! Единственная, блять, тарелка была и ты в нее насрал! Из чего мы теперь программировать будем, из чего, а?!");
                    getDialog().dismiss();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A static nested class, so it keeps only the context and code it is given. The request URL
     * arrives as the first execute argument.
     */
    public static class PromoCodeTask extends AsyncTask<String, Integer, JSONObject> {

        private Context context;
        private String promoCode;

        public PromoCodeTask(Context context, String promoCode) {
            this.context = context;
            this.promoCode = promoCode;
        }

        /**
         * Created only on the path in onPreExecute that proceeds, so it stays null when the task
         * cancels itself there.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The request goes ahead only when the stored "Lpe" value is non-empty and differs
            // from the entered code. Otherwise the task cancels itself, a toast is shown, and
            // onCancelled runs in place of onPostExecute.
            if (!"".equals(SafeSaver.getString("Lpe")) && !promoCode.equals(SafeSaver.getString("Lpe"))) {
                if (progressDialog == null)
                    progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Connecting to Server...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                cancel(true);
                Toast.makeText(context, "Вы уже вводили этот код!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected JSONObject doInBackground(String... urls) {
            HttpURLConnection conn = null;
            try {
                // Logs the whole request URL, including the encoded code.
                Log.i("CheckPromoCodeTask", urls[0]);
                URL url = new URL(urls[0]);

                // Progress values are fixed milestones, not byte counts. The value 70 repeats once
                // for each line read.
                publishProgress(5);

                conn = (HttpURLConnection) url.openConnection();

                publishProgress(10);

                // Timeouts of 3.5 s to connect and 5 s to read make a stalled server end in
                // SocketTimeoutException.
                conn.setConnectTimeout(3500);
                conn.setReadTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setUseCaches(false);
                conn.setDoOutput(true);

                // The output stream is opened and closed without writing, so the POST body is
                // empty and all parameters travel in the query string.
                DataOutputStream outputStream =
                        new DataOutputStream(conn.getOutputStream());
                publishProgress(20);

                outputStream.close();

                publishProgress(30);

                InputStream inputStream = conn.getInputStream();

                publishProgress(40);

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                publishProgress(50);

                StringBuffer buffer = new StringBuffer("");

                publishProgress(60);

                String line;
                // readLine strips line terminators, so lines are rejoined with a carriage return.
                // JSON parsing treats it as whitespace.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    publishProgress(70);
                    buffer.append('\r');
                }

                reader.close();

                publishProgress(80);

                // A body that is not a JSON object throws JSONException, which is caught below,
                // and the task returns null.
                JSONObject response = new JSONObject(String.valueOf(buffer));

                publishProgress(99);

                return response;

            } catch (SocketTimeoutException e) {
                // On a timeout the task cancels itself, so onPostExecute is skipped and
                // onCancelled dismisses the progress dialog.
                Log.e("CheckPromoCodeTask", "TimeoutException");
                ((StartActivity) context).showMessage(context.getString(R.string.error), "TimeoutException");
                cancel(true);
            } catch (Exception e) {
                // Any other failure returns null, which onPostExecute reports as a server
                // connection error.
                Log.e("CheckPromoCodeTask", "Can't connect to Server");
                e.printStackTrace();
            } finally {
                // Running in finally releases the connection on every path, including the normal
                // return.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // The task may be cancelled in onPreExecute before the dialog exists
            if (progressDialog != null)
                progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.i("CheckPromoCodeTask", String.valueOf(values[0]));
            // Shows the latest milestone; for example, 40 becomes "Connecting to Server (40%)".
            progressDialog.setMessage("Connecting to Server (" + values[0] + "%)");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            // The dialog is dismissed first, so every outcome below, including a null result, ends
            // with the progress dialog closed.
            if (progressDialog != null) progressDialog.dismiss();

            if (result == null) {
                ((StartActivity) context).showMessage(context.getString(R.string.error), context.getString(R.string.error_server_connection));
                return;
            }

            try {
                // The code is stored under "Lpe" only for a successful reply of type "public".
                // onPreExecute compares later entries against it, and each new store replaces the
                // old one.
                if (result.getString("result").equals("success") &&
                        result.getString("type").equals("public"))
                    SafeSaver.putString("Lpe", promoCode);

                // Each known error string picks a localized message. These checks are independent,
                // and the action branch below still runs after them.
                if (result.getString("result").equals("Error. Max Active code"))
                    ((StartActivity) context).showMessage(context.getString(R.string.error), context.getString(R.string.error_max_code_activation));

                if (result.getString("result").equals("Error. Code is incorrect."))
                    ((StartActivity) context).showMessage(context.getString(R.string.error), context.getString(R.string.error_code_entered_incorrectly));

                if (result.getString("result").equals("Error. Your version is too old."))
                    ((StartActivity) context).showMessage(context.getString(R.string.error), context.getString(R.string.error_check_version));


                // getString throws JSONException when "action" is absent, and the outer catch then
                // only prints the trace. An empty action shows the raw result text as the error.
                if (!result.getString("action").isEmpty()) {
                    switch (result.getString("action")) {
                        case "money":
                            // The value is parsed as a float, wrapped in Balance, and its
                            // getBalance() is added to the stored "kYm" amount. For example, a
                            // stored 100 and a value of "25" store 100 plus the getBalance() of
                            // Balance(25).
                            SafeSaver.putFloat("kYm", SafeSaver.getFloat("kYm") + new Balance(Float.parseFloat(result.getString("value"))).getBalance());
                            try {
                                ((StartActivity) context).showMessage(context.getString(R.string.success), context.getString(R.string.success_got_money, Float.parseFloat(result.getString("value"))));
                                ((StartActivity) context).updateMoneyStatus();
                            } catch (ClassCastException e) {
                                Log.e("DialogEnterPromoCode", "У тебя, пуделина, сработал ClassCastException, проверяй, откуда вызываешь диалог!");
                            }
                            break;
                        case "mcase":
                            // The value is parsed as an integer before anything is stored. A
                            // non-integer value throws NumberFormatException, so "kmm" stays
                            // unchanged and the outer catch takes over.
                            SafeSaver.putInt("kmm", SafeSaver.getInt("kmm") + Integer.parseInt(result.getString("value")));
                            ((StartActivity) context).showMessage(context.getString(R.string.success), context.getString(R.string.message_mistery_case, Integer.parseInt(result.getString("value"))));
                            break;
                        case "unban":
                            // Resets "TAC" to the string "false" and "TAC_TIME" to 0, then asks
                            // the activity to refresh its ban display.
                            SafeSaver.putString("TAC", "false");
                            SafeSaver.putInt("TAC_TIME", 0);
                            ((StartActivity) context).showMessage(context.getString(R.string.amnesty), context.getString(R.string.amnesty_message));
                            ((StartActivity) context).updateBanState();
                            break;
                        case "setba":
                            // Passes the integer value and a localized reason to
                            // AppHelper.blockAccess, then refreshes the activity's ban display.
                            AppHelper.blockAccess(Integer.parseInt(result.getString("value")), context.getString(R.string.tac_sa));
                            ((StartActivity) context).updateBanState();
                            break;
                        // Any action not listed above shows a generic error.
                        default:
                            ((StartActivity) context).showMessage(context.getString(R.string.error), context.getString(R.string.unknown_error));
                            break;
                    }
                } else
                    ((StartActivity) context).showMessage(context.getString(R.string.error), result.getString("result"));

            } catch (Exception e) {
                // Missing fields and unparsable numbers end here, with only the stack trace
                // printed.
                e.printStackTrace();
            }

        }
    }
}
