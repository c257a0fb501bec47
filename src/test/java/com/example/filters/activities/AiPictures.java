package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** Pictures for the AI screens' tests: a photo picked in the system's gallery, the pictures saved. */
final class AiPictures {
    private AiPictures() {
    }

    /**
     * Taps the screen's pick button with a gallery on the device, and hands back as the gallery's
     * result a small PNG "photo.png" of the given size, written into the app's cache.
     */
    static void pickPhoto(Activity screen, View pickButton, int width, int height) throws IOException {
        Screens.installGallery();

        pickButton.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        Screens.nextIntent();

        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 120, 200));
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(screen, "com.example.filters.provider", file);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A PNG of the given size put on the stand-in server, as an AI service's result; its URL. */
    static String onServer(String name, int width, int height) throws IOException {
        File file = new File(StandInServer.uploadsFolder(), "aitest/" + name);
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 150, 60));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return StandInServer.baseUrl() + "aitest/" + name;
    }

    /**
     * Stops the stand-in server and answers the requests on its port in turn: in full with the
     * given bodies, but where a body is null or past the last one with the start of a body that
     * breaks off, as a dropped connection does. Closing the socket ends it.
     */
    static ServerSocket answerCutOff(String... answers) throws IOException {
        StandInServer.stop();
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), StandInServer.port()));
        Thread answering = new Thread(() -> {
            for (int n = 0; !server.isClosed(); n++) {
                try (Socket client = server.accept()) {
                    InputStream in = client.getInputStream();
                    StringBuilder head = new StringBuilder();
                    for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) >= 0; ) {
                        head.append((char) c);
                    }
                    Matcher length = Pattern.compile("(?i)content-length: *(\\d+)").matcher(head);
                    in.readNBytes(length.find() ? Integer.parseInt(length.group(1)) : 0);
                    String answer = n < answers.length ? answers[n] : null;
                    String body = answer != null ? answer : "{\"status\"";
                    int promised = answer != null ? body.length() : 100;
                    client.getOutputStream().write(("HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Length: "
                            + promised + "\r\n\r\n" + body).getBytes());
                } catch (IOException e) {
                    return;
                }
            }
        });
        answering.setDaemon(true);
        answering.start();
        return server;
    }

    /** A result list's item, once Glide has shown its picture (R.id.imageItem). */
    static View shownItem(RecyclerView list, int position) {
        View item = list.getChildAt(position);
        ImageView image = item.findViewById(R.id.imageItem);
        Screens.waitFor(() -> image.getDrawable() != null);
        return item;
    }

    /** The picture a content Uri the app handed on names. */
    static Bitmap decode(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The pictures in the media store's DCIM/Lomographic album. */
    static List<Bitmap> savedInDcim(Context context) throws IOException {
        List<Bitmap> saved = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor rows = context.getContentResolver().query(images, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?", new String[]{"DCIM/Lomographic%"}, null)) {
            while (rows.moveToNext()) {
                try (InputStream in = context.getContentResolver().openInputStream(ContentUris.withAppendedId(images, rows.getLong(0)))) {
                    saved.add(BitmapFactory.decodeStream(in));
                }
            }
        }
        return saved;
    }
}
