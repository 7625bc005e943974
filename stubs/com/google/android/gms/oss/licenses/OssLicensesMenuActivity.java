/*
 * Stand-in for the oss-licenses plugin's menu activity (oss-licenses is not served here). It shows
 * a plain list of the libraries the plugin's raw resources name ("third_party_license_metadata"),
 * each with its licence from "third_party_licenses", when the app has them.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static final String TITLE = "Open source licenses";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TITLE);
        ListView listView = new ListView(this);
        // Each row holds a library's name and its whole licence text. The library's activity lists
        // names only and opens a licence on a tap.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readLicences()));
        setContentView(listView);
    }

    /** Each library with its licence, as the plugin writes them: third_party_license_metadata's
     * lines "start:length name" name the span of third_party_licenses that holds the licence. */
    private List<String> readLicences() {
        List<String> entries = new ArrayList<>();
        byte[] licences = read("third_party_licenses");
        for (String line : new String(read("third_party_license_metadata"), StandardCharsets.UTF_8).split("\n")) {
            int colon = line.indexOf(':');
            int space = line.indexOf(' ');
            if (colon < 0 || space < colon) {
                continue;
            }
            int start = Integer.parseInt(line.substring(0, colon));
            int length = Integer.parseInt(line.substring(colon + 1, space));
            entries.add(line.substring(space + 1) + "\n" + new String(licences, start, length, StandardCharsets.UTF_8));
        }
        return entries;
    }

    private byte[] read(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) {
            return new byte[0];
        }
        try (InputStream in = getResources().openRawResource(id)) {
            return in.readAllBytes();
        } catch (IOException e) {
            // an unreadable resource leaves the list empty
            return new byte[0];
        }
    }
}
