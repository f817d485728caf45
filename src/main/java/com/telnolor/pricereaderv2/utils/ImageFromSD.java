package com.telnolor.pricereaderv2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

public class ImageFromSD {

    public static void getImageFromSD(String folderSDcard, String fileName, ImageView imageView) {
        boolean setImg = false;
        File dirToGet = new File(Environment.getExternalStorageDirectory(), folderSDcard);

        // If the folder is missing or no file matches, the ImageView keeps whatever image it
        // already had.
        if (dirToGet.exists()) {
            // File.list gives no guaranteed order, so which duplicate name wins depends on the
            // file system.
            String files[] = dirToGet.list();
            if (files != null)
                for (String f : files) {
                    // The name is matched exactly, with a .jpg or .png extension.
                    if (!setImg)
                        if (f.equals(fileName + ".jpg") || f.equals(fileName + ".png")) {
                            Bitmap bm = BitmapFactory.decodeFile(dirToGet.getPath() + "/" + f);
                            imageView.setImageBitmap(bm);
                            setImg = true;//Debo poner esta bandera porque puede existir más de una imagen con el mismo nombre
                            //Entonces cada que detecte una imagen le pondré ese tag, para que no le ponga a todas las del foreach la imagen que quiero
                        }
                }
        }
    }
}
