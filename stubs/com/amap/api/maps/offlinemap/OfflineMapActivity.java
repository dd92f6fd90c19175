// Plain stand-in for the map SDK's offline-map screen (the SDK, a map renderer with its tile
// server, is not served): a screen that says what it stands for.
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("离线地图");
        setContentView(text);
    }
}
