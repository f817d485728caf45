/*
 * Drives a full-screen kiosk. At creation it either asks for the server address or, when one is
 * stored, loads the server's settings, adverts and logo. After that, each Enter in the barcode
 * field passes the trimmed code to checkCode. checkCode asks for a product first and falls back to
 * a loyalty-card lookup; showProduct or showCustomer then reads the static fields once the api
 * callbacks run. show keeps only one of the product, customer and empty layouts visible. The
 * options menu reopens the address dialog, behind a password dialog when a pass is stored on the
 * device.
 */
package com.telnolor.pricereaderv2.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageRequest;
import com.telnolor.pricereaderv2.R;
import com.telnolor.pricereaderv2.adapters.UnitAdapter;
import com.telnolor.pricereaderv2.data_access.api.AdvertApi;
import com.telnolor.pricereaderv2.data_access.api.ApiUrl;
import com.telnolor.pricereaderv2.data_access.api.ProductApi;
import com.telnolor.pricereaderv2.data_access.api.ResponseApi;
import com.telnolor.pricereaderv2.data_access.api.SettingsApi;
import com.telnolor.pricereaderv2.data_access.crud.DeviceSettingCrud;
import com.telnolor.pricereaderv2.data_access.crud.GlobalSettingsCrud;
import com.telnolor.pricereaderv2.databinding.ActivityFullscreenBinding;
import com.telnolor.pricereaderv2.models.Advert;
import com.telnolor.pricereaderv2.models.DeviceSetting;
import com.telnolor.pricereaderv2.models.Product;
import com.telnolor.pricereaderv2.models.Response;
import com.telnolor.pricereaderv2.models.Settings;
import com.telnolor.pricereaderv2.utils.IpDialog;
import com.telnolor.pricereaderv2.utils.PasswordDialog;
import com.telnolor.pricereaderv2.volley.BaseVolley;

import java.text.DecimalFormat;

/**
 * The kiosk's screen: a scanned code shows its product's price, or its loyalty card's points, as
 * the server at the stored address answers; the server's adverts play above.
 */
public class FullscreenActivity extends AppCompatActivity {
    /** What the server sent last, put here by the api/ classes. */
    public static Settings settings;
    /**
     * The loyalty card's answer, read by showCustomer after ResponseApi's callback.
     */
    public static Response response;
    /**
     * checkCode's callback tests this for null to choose between showing a product and asking
     * about a loyalty card.
     */
    public static Product product;
    /**
     * Null or empty makes playAdvert return at once, so no video plays.
     */
    public static Advert[] adverts;

    private ActivityFullscreenBinding binding;
    private UnitAdapter unitAdapter;
    /**
     * Index into adverts of the video playing now; the completion listener asks for advert + 1,
     * and playAdvert wraps it round.
     */
    private int advert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the status and navigation bars; with immersive sticky a swipe shows them only for
        // a moment before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Tapping a unit puts that unit's price in the price field in place of the product's
        // price; the name and description stay.
        unitAdapter = new UnitAdapter(unit -> binding.productLayout.productPrice.setText(price(unit.getPrice_to_use())));
        binding.productLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.productLayout.recyclerView.setAdapter(unitAdapter);
        // A scanner ends its code with Enter, which comes down and up; the keyboard's action has no event.
        binding.barcodeEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Only the up half of a key event passes, so one scanner Enter checks the code once,
            // not twice.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP)
                checkCode(binding.barcodeEditText.getText().toString().trim());
            // Returning true consumes the action, so the field does not handle Enter itself.
            return true;
        });
        // Each finished video starts the next one, so the adverts loop for as long as the activity
        // runs.
        binding.videoView.setOnCompletionListener(player -> playAdvert(advert + 1));

        // An empty stored address means nothing is configured yet; the IP dialog is given
        // loadServerData to run.
        if (GlobalSettingsCrud.getIp(this).isEmpty())
            showIpDialog();
        else
            loadServerData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_ip)
            return super.onOptionsItemSelected(item);
        DeviceSetting deviceSetting = DeviceSettingCrud.getDeviceSetting(this);
        // With no device setting row, or an empty pass, the IP dialog opens without asking for a
        // password.
        if (deviceSetting == null || TextUtils.isEmpty(deviceSetting.getPass())) {
            showIpDialog();
        } else {
            PasswordDialog passwordDialog = new PasswordDialog();
            // The dialog checks against the pass kept on the device, which loadServerData copies
            // from the server's settings.
            passwordDialog.password = deviceSetting.getPass();
            passwordDialog.runnable = this::showIpDialog;
            passwordDialog.show(getFragmentManager(), "password");
        }
        return true;
    }

    private void showIpDialog() {
        IpDialog ipDialog = new IpDialog();
        // Every time the dialog runs this, the server's data loads again from the address it
        // holds.
        ipDialog.runnable = this::loadServerData;
        ipDialog.show(getFragmentManager(), "ip");
    }

    /** The settings' pass is kept on the device; then the adverts play and the logo shows. */
    private void loadServerData() {
        // Everything else waits inside this callback, so settings has a value before its pass is
        // stored and before the adverts and logo are fetched.
        SettingsApi.Get(this, () -> {
            // A count of zero means no pass row exists yet, so it is inserted; otherwise the
            // existing row is updated.
            if (DeviceSettingCrud.getCount(this) == 0)
                DeviceSettingCrud.setPass(this, settings.getPass());
            else
                DeviceSettingCrud.updatePass(this, settings.getPass());
            AdvertApi.GetAdverts(this, () -> playAdvert(0));
            // A max width and height of 0 loads the logo at its full size; with a null error
            // listener a failed logo load calls nothing back.
            new BaseVolley(this).addToQueue(new ImageRequest(new ApiUrl(this).getCompanyLogoUrl(),
                    binding.imgCompanyLogo::setImageBitmap, 0, 0, ImageView.ScaleType.FIT_CENTER,
                    Bitmap.Config.ARGB_8888, null));
        });
    }

    private void playAdvert(int index) {
        if (adverts == null || adverts.length == 0)
            return;
        // Wraps the index: with two adverts, index 2 gives 0, so the first advert plays again
        // after the second.
        advert = index % adverts.length;
        // The advert's file name is appended to the server's advert base URL.
        binding.videoView.setVideoURI(Uri.parse(new ApiUrl(this).getAdvertUrl() + adverts[advert].getAdvert_name()));
        binding.videoView.start();
    }

    /** A product shows its price; a code that is none is asked of the server as a loyalty card. */
    private void checkCode(String code) {
        // The field is cleared before anything else, so it is ready for the next scan even when
        // this code is empty.
        binding.barcodeEditText.setText("");
        // The listener trims the code, so a blank scan arrives here empty and sends no request.
        if (code.isEmpty())
            return;
        ProductApi.GetProductWithFunction(this, code, () -> {
            if (product != null) {
                showProduct();
            } else {
                // The empty layout shows while the card is looked up, and stays if the code is not
                // a card either.
                show(binding.emptyLayout.getRoot());
                ResponseApi.Get(this, code, this::showCustomer);
            }
        });
    }

    private void showProduct() {
        binding.productLayout.productName.setText(product.getProduct_name());
        binding.productLayout.productPrice.setText(price(product.getPrice_to_use()));
        binding.productLayout.productLongDescription.setText(product.getLong_description());
        // A flag of 1 shows the part; any other value hides it.
        binding.productLayout.productLongDescription.setVisibility(
                product.getShow_long_description() == 1 ? View.VISIBLE : View.GONE);
        binding.productLayout.recyclerView.setVisibility(product.getShow_units() == 1 ? View.VISIBLE : View.GONE);
        // The adapter is refilled only when the units list is visible.
        if (product.getShow_units() == 1)
            unitAdapter.set(product.getUnits());
        show(binding.productLayout.getRoot());
    }

    private void showCustomer() {
        // Up to two decimals, with trailing zeros dropped: 1250.5 shows as 1,250.5 and 35.0 as 35.
        DecimalFormat pointsFormat = new DecimalFormat("#,###.##");
        binding.customerLayout.loyaltyCardCode.setText(response.getLoyalty_card_code());
        binding.customerLayout.customerName.setText(response.getCustomer_name());
        binding.customerLayout.accumulatedPoints.setText(pointsFormat.format(response.getAccumulated_points()));
        binding.customerLayout.generatedPoints.setText(pointsFormat.format(response.getGenerated_points()));
        binding.customerLayout.availableBonus.setText(pointsFormat.format(response.getAvailable_bonus()));
        show(binding.customerLayout.getRoot());
    }

    /**
     * Hides all three layouts and then shows the given one, so after each call it is the only one
     * visible.
     */
    private void show(View layout) {
        binding.productLayout.getRoot().setVisibility(View.GONE);
        binding.customerLayout.getRoot().setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    private static String price(double price) {
        // Always two decimals with grouping: 245.5 becomes $245.50 and 2850 becomes $2,850.00.
        return "$" + new DecimalFormat("#,###.00").format(price);
    }
}
