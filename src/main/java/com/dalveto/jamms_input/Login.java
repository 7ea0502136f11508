/*
 * Signs the user in. On launch, a stored login skips straight to Dashboard; otherwise userLogin
 * checks that both fields are filled. A background thread then posts them form-encoded through
 * post and parses the JSON answer. Back on the UI thread, a parsed user is saved with
 * SharedPrefManager before Dashboard opens, and any failure shows the server's message or a fixed
 * one in a toast.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.dalveto.jamms_input.helper.SharedPrefManager;
import com.dalveto.jamms_input.helper.URLs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Launcher screen. A stored user goes straight to Dashboard; otherwise the username and password
 * are posted to URLs.URL_LOGIN off the main thread, and the user in the answer is stored.
 */
public class Login extends AppCompatActivity {
    EditText editTextUsername, editTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a stored login never shows the form, and the EditText
        // fields stay null in that case.
        if (SharedPrefManager.getInstance(this).isLoggedIn()) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_login);
        editTextUsername = findViewById(R.id.editTextUsername);
        editTextPassword = findViewById(R.id.editTextPassword);
        findViewById(R.id.buttonLogin).setOnClickListener(view -> userLogin());
    }

    private void userLogin() {
        final String username = editTextUsername.getText().toString().trim();
        // Both values are trimmed, so spaces around a password are dropped before sending.
        final String password = editTextPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            editTextUsername.setError("Please enter your username");
            editTextUsername.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            editTextPassword.setError("Please enter your password");
            editTextPassword.requestFocus();
            return;
        }
        // The network call runs off the main thread, where Android would throw
        // NetworkOnMainThreadException.
        new Thread(() -> {
            User user = null;
            String message;
            try {
                // URLEncoder escapes each value, so a password "a&b" is sent as "a%26b" and cannot
                // split into another field.
                JSONObject obj = new JSONObject(post(URLs.URL_LOGIN, "username=" + URLEncoder.encode(username, "UTF-8")
                        + "&password=" + URLEncoder.encode(password, "UTF-8")));
                // The message is read before the error flag, so an answer without "message" ends
                // in the fixed text even when the login itself succeeded.
                message = obj.getString("message");
                if (!obj.getBoolean("error")) {
                    JSONObject userJson = obj.getJSONObject("user");
                    // A successful answer must carry all four user fields; a missing one throws
                    // JSONException and ends in the fixed message.
                    user = new User(userJson.getString("username"), userJson.getString("email"),
                            userJson.getString("id"), userJson.getString("type"));
                }
            } catch (IOException | JSONException e) {
                // Covers network failures and answers that are not valid JSON.
                message = "No answer from the server";
            }
            // Copied to finals because the lambda below can only capture effectively final locals.
            final User loggedIn = user;
            final String shown = message;
            runOnUiThread(() -> {
                if (loggedIn != null) {
                    SharedPrefManager.getInstance(getApplicationContext()).userLogin(loggedIn);
                    openDashboard();
                } else {
                    Toast.makeText(getApplicationContext(), shown, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void openDashboard() {
        startActivity(new Intent(this, Dashboard.class));
        // Finishing removes the login screen, so Back from Dashboard does not return to it.
        finish();
    }

    /**
     * Sends the form body by POST and gives back the answer's body, an error body included.
     */
    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Both waits are 10 seconds; a timeout throws an IOException, which userLogin turns
            // into the fixed message.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            // Status 400 and above reads the error stream, so a JSON error body from the server
            // still reaches the parser.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            return answer.toString("UTF-8");
        } finally {
            // Runs whether reading succeeded or threw.
            connection.disconnect();
        }
    }
}
