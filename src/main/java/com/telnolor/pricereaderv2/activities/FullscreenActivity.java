package com.telnolor.pricereaderv2.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.telnolor.pricereaderv2.models.Advert;
import com.telnolor.pricereaderv2.models.Product;
import com.telnolor.pricereaderv2.models.Response;
import com.telnolor.pricereaderv2.models.Settings;

public class FullscreenActivity extends AppCompatActivity {
    /** What the server sent last, put here by the api/ classes. */
    public static Settings settings;
    public static Response response;
    public static Product product;
    public static Advert[] adverts;
}
