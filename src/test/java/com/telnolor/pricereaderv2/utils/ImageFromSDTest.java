/*
 * Checks that ImageFromSD.getImageFromSD loads a PNG from external storage, named by folder and
 * base name, into an ImageView. When no such file exists, the view is left without a drawable.
 */
package com.telnolor.pricereaderv2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFromSDTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void anImageOfThatNameInThatFolderShows() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "imagenes");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "logo.png"))) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView imageView = new ImageView(activity);
        // The name is given without an extension: "logo" finds logo.png, while "otro" has no file
        // and leaves the view empty.
        ImageFromSD.getImageFromSD("imagenes", "otro", imageView);
        assertNull(imageView.getDrawable());
        ImageFromSD.getImageFromSD("imagenes", "logo", imageView);
        assertEquals(30, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
    }
}
