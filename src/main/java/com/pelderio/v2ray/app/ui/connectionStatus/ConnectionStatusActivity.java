/*
 * Shows one connect or disconnect result, read entirely from the launching intent's extras. A
 * boolean picks the status string, and three string extras fill the server, country and ping
 * labels. Nothing is loaded or stored, and the close button only finishes the screen.
 */
package com.pelderio.v2ray.app.ui.connectionStatus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.limmooovpn.mehdi.R;

/** The result screen after connecting or disconnecting: the server, its country and ping. */
public final class ConnectionStatusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_status);
        // A missing isConnected extra reads as false, which shows not connected. Missing string
        // extras leave their labels empty.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_status)).setText(intent.getBooleanExtra("isConnected", false)
                ? R.string.connected : R.string.connection_not_connected);
        ((TextView) findViewById(R.id.tv_server_name)).setText(intent.getStringExtra("serverName"));
        ((TextView) findViewById(R.id.tv_country_name)).setText(intent.getStringExtra("countryName"));
        ((TextView) findViewById(R.id.tv_server_ping)).setText(intent.getStringExtra("serverPing"));
        findViewById(R.id.btn_close).setOnClickListener(view -> finish());
    }
}
